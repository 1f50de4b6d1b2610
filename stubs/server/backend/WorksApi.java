// Part of the stand-in for the app's server (see Backend): works.
// A technician's works are the "works" rows {id, artificerid, title, content, imgs (comma-joined
// URLs), sex, hairlong, praise, browse, createtime}; the author's name, avatar and honor come from
// his user row.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

class WorksApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/works/getworks", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : b.rows("works")) {
                if (Objects.equals(Backend.str(w, "artificerid"), Backend.str(u, "id"))) {
                    list.add(0, shown(w, u));
                }
            }
            c.ok(c.page(list));
        });
        b.on("/app/api/works/addwork", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            if (empty(c.p("title"))) {
                c.fail(1, "请填写标题");
            } else if (empty(c.p("imgs"))) {
                c.fail(1, "请上传图片");
            } else if (!"1".equals(c.p("sex")) && !"2".equals(c.p("sex")) || !String.valueOf(c.p("hairlong")).matches("[123]")) {
                c.fail(1, "请选择性别和发长");
            } else {
                JsonObject w = new JsonObject();
                w.addProperty("id", b.nextId("works"));
                w.add("artificerid", u.get("id"));
                for (String key : new String[]{"title", "content", "imgs", "sex", "hairlong"}) {
                    w.addProperty(key, c.p(key));
                }
                w.addProperty("praise", 0);
                w.addProperty("browse", 0);
                w.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                b.rows("works").add(w);
                c.reply(0, "发布成功", null);
            }
        });
        b.on("/app/api/works/getworkdetail", c -> {
            if (c.user() == null) {
                return;
            }
            JsonObject w = b.find("works", "id", c.p("workid"));
            if (w == null) {
                c.fail(1, "作品不存在");
                return;
            }
            w.addProperty("browse", w.get("browse").getAsInt() + 1);
            JsonObject d = shown(w, b.find("users", "id", Backend.str(w, "artificerid")));
            JsonArray imgs = new JsonArray();
            for (String url : Backend.str(w, "imgs").split(",")) {
                JsonObject img = new JsonObject();
                img.addProperty("imgurl", url);
                imgs.add(img);
            }
            d.add("imgList", imgs);
            d.add("content", w.get("content"));
            d.addProperty("createtimetr", Backend.str(w, "createtime").substring(0, 16));
            c.ok(d);
        });
        b.on("/app/api/works/delwork", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject w = b.find("works", "id", c.p("workid"));
            if (w == null || !Objects.equals(Backend.str(w, "artificerid"), Backend.str(u, "id"))) {
                c.fail(1, "作品不存在");
            } else {
                b.rows("works").remove(w);
                c.reply(0, "删除成功", null);
            }
        });
    }

    /** A work as the lists show it: its cover is the first picture; author from the user row. */
    private static JsonObject shown(JsonObject w, JsonObject author) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "title", "praise", "browse"}) {
            d.add(key, w.get(key));
        }
        d.addProperty("imgurl", Backend.str(w, "imgs").split(",")[0]);
        d.addProperty("nickname", author == null ? "" : Backend.str(author, "nickname"));
        d.addProperty("headimg", author == null ? "" : Backend.str(author, "imgurl"));
        d.addProperty("hounr", author == null ? "" : Backend.str(author, "honor"));
        return d;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
