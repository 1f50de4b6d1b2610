// Part of the stand-in for the app's server (see Backend): what starting, logging in and opening
// the home screen need in both versions (login, user info, statistics, certification state,
// version check).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

class StartApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/userinfo/login", c -> {
            JsonObject u = b.find("users", "mobile", c.p("name"));
            if (u == null || !Objects.equals(Backend.str(u, "usertype"), c.p("usertype")) || !Objects.equals(Backend.str(u, "password"), c.p("pwd"))) {
                c.fail(1, "账号或密码错误");
                return;
            }
            // The MVP version finds the user's object in the data string; the older one reads the top-level id.
            JsonObject r = c.reply(0, "登录成功", b.gson.toJson(shown(u)));
            r.addProperty("token", b.issueToken(u));
            r.add("id", u.get("id"));
        });
        Backend.Route info = c -> {
            JsonObject u = c.user();
            if (u != null) {
                c.ok(shown(u));
            }
        };
        b.on("/app/api/userinfo/selectinfo", info);
        b.on("/app/api/userinfo/selectuserinfo", info);
        b.on("/app/api/order/getstatistics", c -> {
            String id = c.p("id");
            if (b.find("users", "id", id) == null) {
                c.fail(1, "用户不存在");
                return;
            }
            // Income counts the orders served (2 to be rated, 6 done); the month is that of finishdate.
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            double price = 0;
            double mprice = 0;
            double scores = 0;
            int count = 0;
            int rated = 0;
            for (JsonObject o : b.rows("orders")) {
                int status = o.get("status").getAsInt();
                if (!id.equals(Backend.str(o, "artificerid")) || (status != 2 && status != 6)) {
                    continue;
                }
                double pay = o.get("actualpay").getAsDouble();
                count++;
                price += pay;
                if (String.valueOf(Backend.str(o, "finishdate")).startsWith(month)) {
                    mprice += pay;
                }
                if (o.has("score")) {
                    scores += o.get("score").getAsDouble();
                    rated++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("price", Math.round(price * 100) / 100.0);
            d.addProperty("mprice", Math.round(mprice * 100) / 100.0);
            d.addProperty("count", count);
            d.addProperty("score", String.format("%.1f", rated == 0 ? 0 : scores / rated));
            c.ok(d);
        });
        b.on("/app/api/technician/querycertification", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject cert = b.find("certifications", "userid", Backend.str(u, "id"));
            if (cert == null) {
                c.fail(1, "您还没有进行身份认证");
            } else {
                c.ok(cert);
            }
        });
        b.on("/app/api/userinfo/getauthentication", c -> {
            JsonObject u = c.user();
            if (u != null) {
                JsonObject d = new JsonObject();
                d.addProperty("isrealname", Backend.str(u, "isrealname"));
                c.ok(d);
            }
        });
        b.on("/app/api/versionupd/checkVersion", c -> {
            JsonObject newest = null;
            for (JsonObject v : b.rows("versions")) {
                if (newest == null || v.get("versioncode").getAsInt() > newest.get("versioncode").getAsInt()) {
                    newest = v;
                }
            }
            if (newest == null) {
                c.fail(1, "没有版本信息");
            } else {
                c.ok(newest);
            }
        });
    }

    /** The user as the app sees it: without the password. */
    private static JsonObject shown(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        return u;
    }
}
