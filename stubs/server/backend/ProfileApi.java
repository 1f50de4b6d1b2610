// Part of the stand-in for the app's server (see Backend): profile, personal images and certification.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProfileApi implements Api {
    /** The user fields updUserinfo may change. */
    private static final String[] EDITABLE = {"imgurl", "nickname", "synopsis"};

    @Override
    public void register(Backend b) {
        b.on("/app/api/userinfo/updUserinfo", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            boolean changed = false;
            for (String key : EDITABLE) {
                if (c.p(key) != null) {
                    u.addProperty(key, c.p(key));
                    changed = true;
                }
            }
            if (changed) {
                c.ok(null);
            } else {
                c.fail(1, "没有要修改的信息");
            }
        });
        b.on("/app/api/artificer/getperimages", c -> {
            JsonObject u = c.user();
            if (u != null) {
                c.ok(imagesOf(b, Backend.str(u, "id")));
            }
        });
        b.on("/app/api/artificer/editperimages", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            String id = Backend.str(u, "id");
            b.rows("perimages").removeAll(imagesOf(b, id));
            for (String url : String.valueOf(c.p("images")).split(",")) {
                if (url.startsWith("http")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", b.nextId("perimages"));
                    row.addProperty("userid", u.get("id").getAsInt());
                    row.addProperty("imgurl", url);
                    b.rows("perimages").add(row);
                }
            }
            c.ok(null);
        });
        // The three certification steps fill the user's one record; the last puts it under review.
        b.on("/app/api/technician/firstcertification", c -> {
            JsonObject u = c.user();
            if (u != null && identity(c)) {
                copy(c, record(b, u), "name", "mobile", "idcard");
                c.ok(null);
            }
        });
        b.on("/app/api/technician/secondcertification", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject cert = b.find("certifications", "userid", Backend.str(u, "id"));
            if (cert == null) {
                c.fail(1, "请先填写身份信息");
                return;
            }
            copy(c, cert, "idcardfront", "idcardback", "handidcard");
            c.ok(null);
        });
        b.on("/app/api/technician/certification", c -> {
            JsonObject u = c.user();
            // A re-certification names the user's record by id and may leave out the identity it holds.
            if (u == null || !(c.p("name") == null && again(b, c, u)) && !identity(c)) {
                return;
            }
            JsonObject cert = record(b, u);
            copy(c, cert, "name", "mobile", "idcard", "idcardfront", "idcardback", "handidcard", "study", "work");
            cert.add("imglist", proofs(c));
            u.addProperty("isrealname", 1);
            c.ok(null);
        });
        // The practitioner part alone (study, work, proofs); no screen of either version calls these.
        Backend.Route employ = c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            if (c.path.endsWith("/reemploycertification") && !again(b, c, u)) {
                c.fail(1, "认证记录不存在");
            } else if (c.p("study") == null || c.p("study").trim().isEmpty() || c.p("work") == null || c.p("work").trim().isEmpty()) {
                c.fail(1, "请填写学习经历和工作经历");
            } else {
                JsonObject cert = record(b, u);
                copy(c, cert, "study", "work");
                cert.add("imglist", proofs(c));
                c.ok(null);
            }
        };
        b.on("/app/api/technician/employcertification", employ);
        b.on("/app/api/technician/reemploycertification", employ);
        b.on("/app/api/technician/queryemploycertification", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject cert = b.find("certifications", "userid", Backend.str(u, "id"));
            if (cert == null || Backend.str(cert, "study") == null) {
                c.fail(1, "您还没有进行从业认证");
            } else {
                c.ok(cert);
            }
        });
    }

    /** Whether the request's id names the user's certification record. */
    private static boolean again(Backend b, Call c, JsonObject u) {
        JsonObject cert = b.find("certifications", "userid", Backend.str(u, "id"));
        return cert != null && Backend.str(cert, "id").equals(c.p("id"));
    }

    /** The proof images of the comma-joined "imgstrs". */
    private static JsonArray proofs(Call c) {
        JsonArray imgs = new JsonArray();
        for (String url : String.valueOf(c.p("imgstrs")).split(",")) {
            if (url.startsWith("http")) {
                JsonObject img = new JsonObject();
                img.addProperty("imgurl", url);
                imgs.add(img);
            }
        }
        return imgs;
    }

    private static List<JsonObject> imagesOf(Backend b, String userid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : b.rows("perimages")) {
            if (userid.equals(Backend.str(row, "userid"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** Checks name, mobile and ID number, answering the first fault. */
    private static boolean identity(Call c) {
        if (c.p("name") == null || c.p("name").trim().isEmpty()) {
            c.fail(1, "请输入姓名");
        } else if (c.p("mobile") == null || !c.p("mobile").matches("1\\d{10}")) {
            c.fail(1, "手机号格式不正确");
        } else if (c.p("idcard") == null || !c.p("idcard").matches("\\d{15}|\\d{17}[\\dXx]")) {
            c.fail(1, "身份证号格式不正确");
        } else {
            return true;
        }
        return false;
    }

    /** The user's certification record, made on first use. */
    private static JsonObject record(Backend b, JsonObject u) {
        JsonObject cert = b.find("certifications", "userid", Backend.str(u, "id"));
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("id", b.nextId("certifications"));
            cert.addProperty("userid", u.get("id").getAsInt());
            cert.add("imglist", new JsonArray());
            b.rows("certifications").add(cert);
        }
        return cert;
    }

    private static void copy(Call c, JsonObject to, String... keys) {
        for (String key : keys) {
            if (c.p(key) != null) {
                to.addProperty(key, c.p(key));
            }
        }
    }
}
