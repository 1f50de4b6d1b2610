package com.lannevan.soft.beautycattechnician.old;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.DailyManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends AppTest {

    private static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private JsonObject row(String table, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("id", backend.nextId(table));
        r.addProperty("artificerid", 1);
        r.addProperty("date", date);
        backend.rows(table).add(r);
        return r;
    }

    private void mark(String date, String time, int status) {
        JsonObject r = row("bespeaks", date);
        r.addProperty("time", time);
        r.addProperty("status", status);
    }

    /** The page of the day tab, once its slots show. */
    private static View page(DailyManagementActivity screen, int tab, int slots) {
        String tag = "android:switcher:" + R.id.daily_vp + ":" + tab;
        waitUntil(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && ((ViewGroup) f.getView().findViewById(R.id.daily_gv)).getChildCount() == slots;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View slot(View page, String time) {
        ViewGroup grid = page.findViewById(R.id.daily_gv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (time.equals(((TextView) grid.getChildAt(i).findViewById(R.id.daily_time)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no slot " + time);
    }

    private static String state(View page, String time) {
        return ((TextView) slot(page, time).findViewById(R.id.daily_type)).getText().toString();
    }

    private static void tapAndWait(View view, String message) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        waitUntil(() -> message.equals(toast()));
    }

    @Test
    public void showsTwoWeeksAndTogglesASlotAndTheWholeDay() {
        String tomorrow = day(1, "yyyy-MM-dd");
        mark(tomorrow, "10:00", 1);
        mark(tomorrow, "11:00", 2);
        loginOld("13800000001");
        DailyManagementActivity screen = start(DailyManagementActivity.class);
        TabLayout tabs = screen.findViewById(R.id.daily_tab);
        waitUntil(() -> tabs.getTabCount() == 14);
        assertEquals("今天\n" + day(0, "MM/dd"), tabs.getTabAt(0).getText().toString());
        assertEquals("明天\n" + day(1, "MM/dd"), tabs.getTabAt(1).getText().toString());
        assertEquals(day(13, "EEEE") + "\n" + day(13, "MM/dd"), tabs.getTabAt(13).getText().toString());

        View page = page(screen, 1, 13);
        assertEquals("空闲", state(page, "09:00"));
        assertEquals("已预约", state(page, "10:00"));
        assertEquals("不可预约", state(page, "11:00"));
        assertEquals("空闲", state(page, "21:00"));

        tapAndWait(slot(page, "12:00"), "已设为不可预约");
        assertEquals("不可预约", state(page, "12:00"));
        assertEquals("12:00", Backend.str(backend.rows("bespeaks").get(2), "time"));
        tapAndWait(slot(page, "11:00"), "已设为可预约");
        assertEquals("空闲", state(page, "11:00"));
        assertEquals(2, backend.rows("bespeaks").size());

        tapAndWait(page.findViewById(R.id.daily_btn), "已设为全天休假");
        assertEquals("不可预约", state(page(screen, 1, 13), "09:00"));
        assertNotNull(backend.find("vacations", "date", tomorrow));
        tapAndWait(page.findViewById(R.id.daily_btn), "已取消休假");
        assertEquals("全天休假", ((TextView) page.findViewById(R.id.daily_btn)).getText().toString());
        assertEquals("已预约", state(page(screen, 1, 13), "10:00"));
        assertNull(backend.find("vacations", "date", tomorrow));
    }

    @Test
    public void pastAndCurrentHoursOfTodayAndADayOfLeaveStayLocked() {
        backend.rows("systime").get(0).addProperty("begin", "00:00");
        backend.rows("systime").get(0).addProperty("end", "23:00");
        row("vacations", day(1, "yyyy-MM-dd"));
        loginOld("13800000001");
        DailyManagementActivity screen = start(DailyManagementActivity.class);

        View today = page(screen, 0, 24);
        assertEquals("不可预约", state(today, day(0, "HH:00")));
        assertEquals("不可预约", state(today, "00:00"));
        tapAndWait(slot(today, "00:00"), "该时段已开始，不能修改");
        assertEquals("不可预约", state(today, "00:00"));

        View off = page(screen, 1, 24);
        assertEquals("取消休假", ((TextView) off.findViewById(R.id.daily_btn)).getText().toString());
        assertEquals("不可预约", state(off, "12:00"));
        tapAndWait(slot(off, "12:00"), "当天已休假");
        assertEquals("不可预约", state(off, "12:00"));
        assertEquals(0, backend.rows("bespeaks").size());
    }
}
