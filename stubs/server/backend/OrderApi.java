// Part of the stand-in for the app's server (see Backend): orders, order QR codes and scanning.
// Order status 8 waits for the technician's scan, 1 waits for service, 2 is served (to be rated).
// A technician's shops are the "shareshops" rows {id, artificerid, shopid}; follows are the
// "collects" rows {id, userid, artificerid}.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

class OrderApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/order/getartificerorder", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            boolean pending = "1".equals(c.p("status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : b.rows("orders")) {
                if (Objects.equals(Backend.str(o, "artificerid"), Backend.str(u, "id")) && pending == (o.get("status").getAsInt() == 1)) {
                    list.add(o);
                }
            }
            list.sort((x, y) -> Backend.str(y, "addorderdate").compareTo(Backend.str(x, "addorderdate")));
            c.ok(c.page(list));
        });
        b.on("/app/api/order/getorderdetail", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject o = b.find("orders", "id", c.p("orderid"));
            if (o == null || !Objects.equals(Backend.str(o, "artificerid"), Backend.str(u, "id"))) {
                c.fail(1, "订单不存在");
            } else {
                c.ok(o);
            }
        });
        b.on("/app/api/order/finishorder", c -> {
            JsonObject o = b.find("orders", "id", c.p("orderid"));
            if (o == null || !Objects.equals(Backend.str(o, "artificerid"), c.p("barberid"))
                    || !Objects.equals(Backend.str(o, "buyerid"), c.p("userid"))) {
                c.fail(1, "订单不存在");
            } else if (o.get("status").getAsInt() != 1) {
                c.fail(1, "订单不是待服务状态");
            } else {
                o.addProperty("status", 2);
                o.addProperty("finishdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                c.reply(0, "订单已完成", null);
            }
        });
        // The codes the technician scans: a customer's order (?orderid=<id>&barberid=) and a
        // customer's follow (?userid=<id>&barberid=); the app appends its user id.
        b.on("/app/api/order/scanorder", c -> {
            JsonObject o = b.find("orders", "id", c.p("orderid"));
            if (o == null || !Objects.equals(Backend.str(o, "artificerid"), c.p("barberid"))) {
                c.fail(1, "订单不存在");
            } else if (o.get("status").getAsInt() != 8) {
                c.fail(1, "订单已确认");
            } else {
                o.addProperty("status", 1);
                c.reply(0, "确认订单成功", null);
            }
        });
        b.on("/app/api/collect/collectbarber", c -> {
            String userid = c.p("userid");
            String barberid = c.p("barberid");
            if (b.find("users", "id", userid) == null || b.find("users", "id", barberid) == null) {
                c.fail(1, "用户不存在");
                return;
            }
            for (JsonObject f : b.rows("collects")) {
                if (userid.equals(Backend.str(f, "userid")) && barberid.equals(Backend.str(f, "artificerid"))) {
                    c.fail(1, "已经关注过了");
                    return;
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", b.nextId("collects"));
            f.addProperty("userid", Integer.parseInt(userid));
            f.addProperty("artificerid", Integer.parseInt(barberid));
            b.rows("collects").add(f);
            c.reply(0, "关注成功", null);
        });
        b.on("/app/api/shop/getshoplistbybarberid", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : b.rows("shareshops")) {
                JsonObject shop = b.find("shops", "id", Backend.str(s, "shopid"));
                if (shop != null && Objects.equals(Backend.str(s, "artificerid"), Backend.str(u, "id"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", shop.get("id"));
                    item.add("realname", shop.get("shopname"));
                    list.add(item);
                }
            }
            c.ok(list);
        });
        b.on("/app/api/artificer/getArtificerServiceList", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : b.rows("artificerservices")) {
                JsonObject service = b.find("services", "id", Backend.str(a, "serviceid"));
                if (service != null && Objects.equals(Backend.str(a, "artificerid"), Backend.str(u, "id"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", a.get("id"));
                    item.add("title", service.get("title"));
                    item.add("price", a.get("price"));
                    list.add(item);
                }
            }
            c.ok(list);
        });
        b.on("/app/api/artificer/upservice", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject a = b.find("artificerservices", "id", c.p("id"));
            String price = c.p("price");
            if (a == null || !Objects.equals(Backend.str(a, "artificerid"), Backend.str(u, "id"))) {
                c.fail(1, "服务不存在");
            } else if (price == null || !price.matches("\\d+(\\.\\d{1,2})?")) {
                c.fail(1, "请输入正确的价格");
            } else {
                a.addProperty("price", price);
                c.reply(0, "修改成功", null);
            }
        });
    }
}
