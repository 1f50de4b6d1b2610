// Part of the stand-in for the app's server (see Backend): balance, withdrawals and income records.
// Income is the served orders (2 to be rated, 6 done) of the artificer, as in getstatistics, dated
// by finishdate; the balance is that income less the withdrawals applied for (table cashouts).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class WalletApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/userinfo/queryassets", c -> {
            JsonObject u = c.user();
            if (u != null) {
                c.ok(money(balance(b, Backend.str(u, "id"))));
            }
        });
        b.on("/app/api/order/cashoutapply", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            String id = Backend.str(u, "id");
            long amount;
            try {
                amount = Math.round(Double.parseDouble(c.p("amount")) * 100);
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (isEmpty(c.p("name")) || isEmpty(c.p("zfb"))) {
                c.fail(1, "请填写姓名和支付宝账号");
            } else if (amount <= 0) {
                c.fail(1, "提现金额有误");
            } else if (amount > balance(b, id)) {
                c.fail(1, "可提现金额不足");
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("id", b.nextId("cashouts"));
                row.addProperty("userid", u.get("id").getAsInt());
                row.addProperty("name", c.p("name"));
                row.addProperty("zfb", c.p("zfb"));
                row.addProperty("amount", amount / 100.0);
                row.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                b.rows("cashouts").add(row);
                c.reply(0, "提现申请已提交", null);
            }
        });
        b.on("/app/api/finance/getmoneytotal", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            if (!"1".equals(c.p("type")) || c.p("searchtime") == null) {
                c.fail(1, "查询条件有误");
                return;
            }
            long total = 0;
            for (JsonObject o : income(b, Backend.str(u, "id"), c.p("searchtime"))) {
                total += cents(o);
            }
            c.ok(money(total));
        });
        b.on("/app/api/finance/getartfinance", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            // The older version sends no searchtime: then every month.
            List<JsonObject> orders = income(b, Backend.str(u, "id"), c.p("searchtime"));
            orders.sort((x, y) -> Backend.str(y, "finishdate").compareTo(Backend.str(x, "finishdate")));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject o : c.page(orders)) {
                JsonObject buyer = b.find("users", "id", Backend.str(o, "buyerid"));
                JsonObject r = new JsonObject();
                r.addProperty("imgurl", buyer == null ? null : Backend.str(buyer, "imgurl"));
                r.addProperty("nickname", buyer == null ? null : Backend.str(buyer, "nickname"));
                r.addProperty("createtime", Backend.str(o, "finishdate"));
                r.addProperty("money", cents(o) / 100.0);
                records.add(r);
            }
            c.ok(records);
        });
    }

    /** The artificer's served orders, of the month "yyyy-M" or "yyyy-MM" when one is given. */
    private static List<JsonObject> income(Backend b, String artificer, String searchtime) {
        String month = null;
        if (searchtime != null) {
            String[] ym = searchtime.split("-");
            month = String.format(Locale.ROOT, "%04d-%02d", Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : b.rows("orders")) {
            int status = o.get("status").getAsInt();
            if (artificer.equals(Backend.str(o, "artificerid")) && (status == 2 || status == 6)
                    && (month == null || String.valueOf(Backend.str(o, "finishdate")).startsWith(month))) {
                orders.add(o);
            }
        }
        return orders;
    }

    /** In cents. */
    private static long balance(Backend b, String artificer) {
        long sum = 0;
        for (JsonObject o : income(b, artificer, null)) {
            sum += cents(o);
        }
        for (JsonObject w : b.rows("cashouts")) {
            if (artificer.equals(Backend.str(w, "userid"))) {
                sum -= Math.round(w.get("amount").getAsDouble() * 100);
            }
        }
        return sum;
    }

    private static long cents(JsonObject order) {
        return Math.round(order.get("actualpay").getAsDouble() * 100);
    }

    private static String money(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
