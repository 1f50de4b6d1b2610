// Part of the stand-in for the app's server (see Backend): shared shops, shop pages and the service location.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class ShopApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/artificer/getshareshop", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject pos = b.find("serviceranges", "artificerid", Backend.str(u, "id"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject s : b.rows("shareshops")) {
                JsonObject shop = b.find("shops", "id", Backend.str(s, "shopid"));
                if (Backend.str(u, "id").equals(Backend.str(s, "artificerid")) && shop != null) {
                    shops.add(shown(shop, pos));
                }
            }
            c.ok(c.page(shops));
        });
        b.on("/app/api/artificer/getaroundshop", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject pos = b.find("serviceranges", "artificerid", Backend.str(u, "id"));
            String distance = c.p("distance") == null ? "" : c.p("distance");
            if (pos == null && !distance.isEmpty()) {
                c.fail(1, "请先设置服务位置");
                return;
            }
            String configure = c.p("configure") == null ? "" : c.p("configure");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : b.rows("shops")) {
                JsonObject s = shown(shop, pos);
                List<String> has = Arrays.asList(String.valueOf(Backend.str(shop, "configure")).split(","));
                if (joined(b, u, Backend.str(shop, "id")) == null
                        && (distance.isEmpty() || s.get("distance").getAsDouble() <= Double.parseDouble(distance))
                        && (configure.isEmpty() || has.containsAll(Arrays.asList(configure.split(","))))) {
                    shops.add(s);
                }
            }
            if (pos != null) {
                shops.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
            }
            c.ok(c.page(shops));
        });
        b.on("/app/api/artificer/addshareshop", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            if (b.find("shops", "id", c.p("shopid")) == null) {
                c.fail(1, "店铺不存在");
            } else if (joined(b, u, c.p("shopid")) != null) {
                c.fail(1, "已添加过该店铺");
            } else {
                JsonObject s = new JsonObject();
                s.addProperty("id", b.nextId("shareshops"));
                s.addProperty("artificerid", u.get("id").getAsInt());
                s.addProperty("shopid", Integer.parseInt(c.p("shopid")));
                b.rows("shareshops").add(s);
                c.reply(0, "添加成功", null);
            }
        });
        b.on("/app/api/artificer/delshareshop", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject s = joined(b, u, c.p("shopid"));
            if (s == null) {
                c.fail(1, "未添加该店铺");
            } else {
                b.rows("shareshops").remove(s);
                c.reply(0, "删除成功", null);
            }
        });
        b.on("/app/api/shop/getshopbyid", c -> {
            JsonObject shop = b.find("shops", "id", c.p("sid"));
            if (shop == null) {
                c.fail(1, "店铺不存在");
            } else {
                c.ok(shown(shop, null));
            }
        });
        b.on("/app/view/shop/shopdetail", c -> {
            JsonObject shop = b.find("shops", "id", c.p("id"));
            if (shop == null) {
                c.html = page("店铺不存在", "");
                return;
            }
            String body = "<p>" + Backend.str(shop, "provincename") + Backend.str(shop, "cityname") + Backend.str(shop, "areaname")
                    + Backend.str(shop, "street") + Backend.str(shop, "housenum") + "</p><p>电话：" + Backend.str(shop, "phone") + "</p>";
            try {
                JsonObject here = new JsonObject();
                here.addProperty("latitude", Double.parseDouble(c.p("latitude")));
                here.addProperty("longitude", Double.parseDouble(c.p("longitude")));
                body += String.format("<p>距您 %.2fKm</p>", km(here, shop));
            } catch (NullPointerException | NumberFormatException e) {
                // without a position the page shows no distance
            }
            c.html = page(Backend.str(shop, "shopname"), body);
        });
        b.on("/app/api/artificer/getservicerange", c -> {
            JsonObject u = c.user();
            if (u != null) {
                JsonObject data = c.ok(b.find("serviceranges", "artificerid", Backend.str(u, "id"))).getAsJsonObject("data");
                if (data != null) {
                    // The older version shows the country too.
                    data.addProperty("country", "中国");
                }
            }
        });
        b.on("/app/api/places/getplaces", c -> c.ok(b.rows("places")));
        b.on("/app/api/artificer/editservicerange", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject r = b.find("serviceranges", "artificerid", Backend.str(u, "id"));
            String id = c.p("id") == null ? "" : c.p("id");
            if (!id.isEmpty() && (r == null || !id.equals(Backend.str(r, "id")))) {
                c.fail(1, "服务位置不存在");
                return;
            }
            double lat;
            double lng;
            int range;
            try {
                lat = Double.parseDouble(c.p("latitude"));
                lng = Double.parseDouble(c.p("longitude"));
            } catch (NullPointerException | NumberFormatException e) {
                c.fail(1, "请选择所在位置");
                return;
            }
            try {
                range = Integer.parseInt(c.p("servicerange"));
            } catch (NumberFormatException e) {
                range = 0;
            }
            if (range < 1 || range > 9) {
                c.fail(1, "请选择服务范围");
                return;
            }
            if (r == null) {
                r = new JsonObject();
                r.addProperty("id", b.nextId("serviceranges"));
                r.addProperty("artificerid", u.get("id").getAsInt());
                b.rows("serviceranges").add(r);
            }
            for (String key : new String[]{"provincename", "cityname", "areaname", "street"}) {
                r.addProperty(key, c.p(key) == null ? "" : c.p(key));
            }
            r.addProperty("servicerange", range);
            r.addProperty("latitude", lat);
            r.addProperty("longitude", lng);
            c.reply(0, "保存成功", null);
        });
    }

    private static JsonObject joined(Backend b, JsonObject user, String shopid) {
        for (JsonObject s : b.rows("shareshops")) {
            if (Backend.str(user, "id").equals(Backend.str(s, "artificerid")) && String.valueOf(shopid).equals(Backend.str(s, "shopid"))) {
                return s;
            }
        }
        return null;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }

    /** A shop as the lists show it, with its distance in km from the position when one is given. */
    private static JsonObject shown(JsonObject shop, JsonObject pos) {
        JsonObject s = new JsonObject();
        s.add("shopid", shop.get("id"));
        for (String key : new String[]{"shopname", "phone", "provincename", "cityname", "areaname", "street", "housenum", "imgurl"}) {
            s.add(key, shop.get(key));
        }
        if (pos != null) {
            s.addProperty("distance", Math.round(km(pos, shop) * 100) / 100.0);
        }
        return s;
    }

    /** Great-circle distance in km between two rows with latitude and longitude. */
    private static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
