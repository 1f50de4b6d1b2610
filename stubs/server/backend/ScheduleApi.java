// Part of the stand-in for the app's server (see Backend): working hours and bookable times.
// The working day is the "systime" row {begin, end ("HH:00"), minute (slot step), maxdate}. A
// technician's marked slots are the "bespeaks" rows {id, artificerid, date, time "HH:mm", status}
// with the app's BespeakStatus codes (0 cancelled, 1 booked, 2 closed); an unmarked slot is free
// (-2), or past (-1) once it has ended. Whole-day leave is a "vacations" row {id, artificerid, date}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

class ScheduleApi implements Api {
    @Override
    public void register(Backend b) {
        b.on("/app/api/userinfo/getsystime", c -> c.ok(b.rows("systime").get(0)));
        b.on("/app/api/bespeak/getbespeak", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject hours = b.rows("systime").get(0);
            int step = hours.get("minute").getAsInt();
            Calendar at = Calendar.getInstance();
            at.setTime(slot(c.p("date"), Backend.str(hours, "begin")));
            Date end = slot(c.p("date"), Backend.str(hours, "end"));
            JsonArray times = new JsonArray();
            while (!at.getTime().after(end)) {
                String time = new SimpleDateFormat("HH:mm").format(at.getTime());
                JsonObject mark = find(b, "bespeaks", u, c.p("date"), time);
                at.add(Calendar.MINUTE, step);
                JsonObject slot = new JsonObject();
                slot.addProperty("yltime", time.replaceFirst("^0", ""));
                slot.addProperty("status", mark != null ? mark.get("status").getAsInt() : at.getTime().after(new Date()) ? -2 : -1);
                times.add(slot);
            }
            JsonObject d = new JsonObject();
            d.addProperty("status", find(b, "vacations", u, c.p("date"), null) == null ? 0 : 1);
            d.add("times", times);
            c.ok(d);
        });
        // Closes a free slot or reopens a closed one; a slot that has begun, is booked, or lies in a
        // day of leave stays as it is.
        b.on("/app/api/bespeak/editbespeak", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            String date = c.p("date");
            String time = new SimpleDateFormat("HH:mm").format(slot(date, c.p("time")));
            JsonObject mark = find(b, "bespeaks", u, date, time);
            if (!slot(date, time).after(new Date())) {
                c.fail(1, "该时段已开始，不能修改");
            } else if (find(b, "vacations", u, date, null) != null) {
                c.fail(1, "当天已休假");
            } else if (mark != null && mark.get("status").getAsInt() == 1) {
                c.fail(1, "该时段已有预约");
            } else if (mark != null && mark.get("status").getAsInt() == 2) {
                b.rows("bespeaks").remove(mark);
                c.reply(0, "已设为可预约", null);
            } else {
                if (mark == null) {
                    mark = row(b, "bespeaks", u, date);
                    mark.addProperty("time", time);
                    b.rows("bespeaks").add(mark);
                }
                mark.addProperty("status", 2);
                c.reply(0, "已设为不可预约", null);
            }
        });
        b.on("/app/api/bespeak/editvacation", c -> {
            JsonObject u = c.user();
            if (u == null) {
                return;
            }
            JsonObject leave = find(b, "vacations", u, c.p("date"), null);
            if (leave == null) {
                b.rows("vacations").add(row(b, "vacations", u, c.p("date")));
                c.reply(0, "已设为全天休假", null);
            } else {
                b.rows("vacations").remove(leave);
                c.reply(0, "已取消休假", null);
            }
        });
    }

    private static Date slot(String date, String time) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setLenient(false);
        return f.parse(date + " " + time);
    }

    /** The user's row of the table for the date (and time "HH:mm", unless null), or null. */
    private static JsonObject find(Backend b, String table, JsonObject user, String date, String time) {
        for (JsonObject r : b.rows(table)) {
            if (Objects.equals(Backend.str(r, "artificerid"), Backend.str(user, "id")) && Objects.equals(Backend.str(r, "date"), date)
                    && (time == null || Objects.equals(Backend.str(r, "time"), time))) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject row(Backend b, String table, JsonObject user, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("id", b.nextId(table));
        r.add("artificerid", user.get("id"));
        r.addProperty("date", date);
        return r;
    }
}
