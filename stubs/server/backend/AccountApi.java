// Part of the stand-in for the app's server (see Backend): SMS codes, registration, passwords, the older
// version's user info changes, feedback, pages, invitations and fans.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;

class AccountApi implements Api {
    /** The public key in the app's code. Its RSA has no padding, so equal phones encrypt alike and a phone is found by encrypting each user's. */
    private static final String KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB";

    @Override
    public void register(Backend b) {
        b.on("/app/api/sms/sendnew", c -> {
            JsonObject u = encryptedPhone(b, c.p("ph"), c.p("type"));
            if (u == null) {
                c.fail(1, "该手机号未注册");
            } else {
                b.sendSms(Backend.str(u, "mobile"));
                c.reply(0, "验证码已发送", null);
            }
        });
        b.on("/app/api/sms/send", c -> {
            // smstype "0" registers the phone, so it must be new; the other kinds need a registered one.
            JsonObject u = b.find("users", "mobile", c.p("ph"));
            if (c.p("ph") == null || !c.p("ph").matches("1\\d{10}")) {
                c.fail(1, "手机号格式不正确");
            } else if ("0".equals(c.p("smstype")) != (u == null)) {
                c.fail(1, u == null ? "该手机号未注册" : "该手机号已注册");
            } else {
                b.sendSms(c.p("ph"));
                c.reply(0, "验证码已发送", null);
            }
        });
        b.on("/app/api/userinfo/register", c -> {
            String phone = c.p("mobile");
            if (phone == null || !phone.matches("1\\d{10}")) {
                c.fail(1, "手机号格式不正确");
            } else if (b.find("users", "mobile", phone) != null) {
                c.fail(1, "该手机号已注册");
            } else {
                JsonObject u = new JsonObject();
                u.addProperty("mobile", phone);
                // Sets the password only when it and the code pass.
                setPassword(b, c, u, c.p("password"));
                if (u.has("password")) {
                    u.addProperty("id", b.nextId("users"));
                    u.addProperty("usertype", "6");
                    for (String key : new String[]{"nickname", "imgurl", "synopsis", "honor", "email"}) {
                        u.addProperty(key, "");
                    }
                    u.addProperty("isrealname", 0);
                    b.rows("users").add(u);
                    c.reply(0, "注册成功", null);
                }
            }
        });
        b.on("/app/api/userinfo/updateuserinfo", c -> {
            // One of mobile (with the code sent to the current phone), email or nickname.
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            String phone = c.p("mobile");
            if (phone != null) {
                if (!phone.matches("1\\d{10}")) {
                    c.fail(1, "手机号格式不正确");
                } else if (b.find("users", "mobile", phone) != null) {
                    c.fail(1, "该手机号已注册");
                } else if (!b.checkSms(Backend.str(u, "mobile"), c.p("sms"))) {
                    c.fail(1, "验证码错误");
                } else {
                    u.addProperty("mobile", phone);
                    c.ok(null);
                }
            } else if (c.p("email") != null && !c.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                c.fail(1, "邮箱格式不正确");
            } else if (c.p("nickname") != null && c.p("nickname").trim().isEmpty()) {
                c.fail(1, "请输入昵称");
            } else if (c.p("email") != null || c.p("nickname") != null) {
                String key = c.p("email") != null ? "email" : "nickname";
                u.addProperty(key, c.p(key));
                c.ok(null);
            } else {
                c.fail(1, "没有要修改的信息");
            }
        });
        b.on("/app/api/userinfo/findpwd", c -> {
            JsonObject u = b.find("users", "mobile", c.p("mobile"));
            if (u == null || !String.valueOf(c.p("usertype")).equals(Backend.str(u, "usertype"))) {
                c.fail(1, "该手机号未注册");
            } else {
                setPassword(b, c, u, c.p("password"));
            }
        });
        Backend.Route update = c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            if (!Backend.str(u, "mobile").equals(c.p("mobile"))) {
                c.fail(1, "请输入当前登录手机号");
            } else {
                setPassword(b, c, u, c.p("pwd"));
            }
        };
        b.on("/app/api/userinfo/updatpwd", update);
        b.on("/app/api/userinfo/updatepwd", update);
        b.on("/app/api/feedback/addfeedback", c -> {
            // Feedback is taken from anyone; it is tied to the user when the token is known.
            JsonObject u = b.userOf(c.p("token"));
            if (c.p("content") == null || c.p("content").trim().isEmpty()) {
                c.fail(1, "请填写反馈内容");
                return;
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", b.nextId("feedbacks"));
            f.add("userid", u == null ? null : u.get("id"));
            f.addProperty("mobile", c.p("mobile"));
            f.addProperty("content", c.p("content"));
            f.addProperty("type", c.p("type"));
            f.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            b.rows("feedbacks").add(f);
            c.reply(0, "反馈成功，感谢您的建议", null);
        });
        b.on("/app/api/collect/getcollect", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject row : b.rows("collects")) {
                JsonObject fan = b.find("users", "id", Backend.str(row, "userid"));
                if (fan != null && Backend.str(u, "id").equals(Backend.str(row, "artificerid"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userid", Backend.str(fan, "id"));
                    f.addProperty("nikeName", Backend.str(fan, "nickname"));
                    f.addProperty("headImg", Backend.str(fan, "imgurl"));
                    fans.add(f);
                }
            }
            c.ok(c.page(fans));
        });
        b.on("/app/api/news/single", c -> {
            JsonObject n = b.find("news", "type", c.p("type"));
            c.html = n == null ? page("没有这篇文章", "") : page(Backend.str(n, "title"), Backend.str(n, "content"));
        });
        b.on("/app/view/disale", c -> invitation(b, c, "推广赚佣金", "%s 邀请您一起推广，好友下单您得佣金。",
                "<button onclick=\"share.share('一起来做发型', '%1$s 邀请您预约技师上门服务', '" + Backend.HOST + "/app/view/diusers?uid=%2$s&saleid=1')\">分享给好友</button>"));
        b.on("/app/view/ditech", c -> invitation(b, c, "技师招募", "%s 邀请您成为技师：线上管理，线下服务。", ""));
        b.on("/app/view/diusers", c -> invitation(b, c, "好友邀请", "%s 邀请您预约技师上门服务。", ""));
    }

    /** The user whose phone, encrypted with KEY, is the Base64 text ph; of the user type when one is given. */
    private static JsonObject encryptedPhone(Backend b, String ph, String usertype) throws Exception {
        BigInteger sent = new BigInteger(1, Base64.getMimeDecoder().decode(String.valueOf(ph)));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(KEY)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/NoPadding");
        for (JsonObject u : b.rows("users")) {
            rsa.init(Cipher.ENCRYPT_MODE, key);
            if (sent.equals(new BigInteger(1, rsa.doFinal(Backend.str(u, "mobile").getBytes(StandardCharsets.UTF_8))))
                    && (usertype == null || usertype.equals(Backend.str(u, "usertype")))) {
                return u;
            }
        }
        return null;
    }

    private static void setPassword(Backend b, Call c, JsonObject u, String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            c.fail(1, "密码长度为6-16位");
        } else if (!b.checkSms(Backend.str(u, "mobile"), c.p("sms"))) {
            c.fail(1, "验证码错误");
        } else {
            u.addProperty("password", password);
            c.reply(0, "密码已重置", null);
        }
    }

    /** A page naming the user of the "uid" parameter (the older version appends "/saleid=1" to it). */
    private static void invitation(Backend b, Call c, String title, String text, String button) {
        String uid = String.valueOf(c.p("uid")).replaceFirst("\\D.*", "");
        JsonObject u = b.find("users", "id", uid);
        c.html = u == null ? page("邀请已失效", "") : page(title, "<p>" + String.format(text, Backend.str(u, "nickname")) + "</p>"
                + String.format(button, Backend.str(u, "nickname"), uid));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }
}
