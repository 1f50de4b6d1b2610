// Part of the stand-in for the app's server (see Backend): the service catalogue and the technician's service items.
// The catalogue is the "services" table {id, title, imgurl}; a technician's priced items are the
// "artificerservices" rows {id, artificerid, serviceid, door, store, price} (door/store "1" = offered).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class ServiceApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/artificer/getallservice", c -> c.ok(b.rows("services")));
        b.on("/app/api/artificer/getservice", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : own(b, u)) {
                JsonObject item = a.deepCopy();
                item.add("title", b.find("services", "id", Backend.str(a, "serviceid")).get("title"));
                list.add(item);
            }
            c.ok(list);
        });
        // The list holds every priced item {id: his row or null, sid: the service, door, store, price};
        // it becomes his whole set: listed rows are kept (same id) or added, the others dropped.
        b.on("/app/api/artificer/addservice", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            List<JsonObject> rows = new ArrayList<>();
            int added = 0;
            for (JsonElement e : new JsonParser().parse(String.valueOf(c.p("list"))).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String sid = Backend.str(item, "sid");
                String price = Backend.str(item, "price");
                if (b.find("services", "id", sid) == null) {
                    c.fail(1, "服务项目不存在");
                    return;
                }
                if (price == null || !price.matches("\\d+(\\.\\d{1,2})?")) {
                    c.fail(1, "请输入正确的价格");
                    return;
                }
                JsonObject row = null;
                for (JsonObject a : own(b, u)) {
                    if (Objects.equals(Backend.str(a, "serviceid"), sid)) {
                        row = a.deepCopy();
                    }
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", b.nextId("artificerservices") + added++);
                    row.add("artificerid", u.get("id"));
                    row.add("serviceid", b.find("services", "id", sid).get("id"));
                }
                row.addProperty("door", "1".equals(Backend.str(item, "door")) ? "1" : "0");
                row.addProperty("store", "1".equals(Backend.str(item, "store")) ? "1" : "0");
                row.addProperty("price", price);
                rows.add(row);
            }
            b.rows("artificerservices").removeAll(own(b, u));
            b.rows("artificerservices").addAll(rows);
            c.reply(0, "保存成功", null);
        });
    }

    private static List<JsonObject> own(Backend b, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : b.rows("artificerservices")) {
            if (Objects.equals(Backend.str(a, "artificerid"), Backend.str(user, "id"))) {
                list.add(a);
            }
        }
        return list;
    }
}
