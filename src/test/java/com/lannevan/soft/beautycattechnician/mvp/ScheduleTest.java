package com.lannevan.soft.beautycattechnician.mvp;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.TimeManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends AppTest {

    private static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private JsonObject mark(String date, String time, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("id", backend.nextId("bespeaks"));
        r.addProperty("artificerid", 1);
        r.addProperty("date", date);
        r.addProperty("time", time);
        r.addProperty("status", status);
        backend.rows("bespeaks").add(r);
        return r;
    }

    /** The page of the day tab, once its slots show. */
    private static View page(TimeManagerActivity screen, int tab, int slots) {
        waitUntil(() -> {
            android.support.v4.app.Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab);
            return f != null && f.getView() != null && ((ViewGroup) f.getView().findViewById(R.id.daily_gv)).getChildCount() == slots;
        });
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab).getView();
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

    @Test
    public void showsTwoWeeksOfSlotsAndTogglesASlotAndTheWholeDay() {
        loginMvp("13800000001");
        String tomorrow = day(1, "yyyy-MM-dd");
        mark(tomorrow, "10:00", 1);
        mark(tomorrow, "11:00", 2);
        TimeManagerActivity screen = start(TimeManagerActivity.class);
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

        slot(page, "12:00").performClick();
        waitUntil(() -> "已设为不可预约".equals(snackbar(screen)));
        assertEquals("不可预约", state(page, "12:00"));
        assertEquals(2, backend.rows("bespeaks").get(2).get("status").getAsInt());
        assertEquals("12:00", Backend.str(backend.rows("bespeaks").get(2), "time"));
        slot(page, "11:00").performClick();
        waitUntil(() -> "已设为可预约".equals(snackbar(screen)));
        assertEquals("空闲", state(page, "11:00"));
        assertEquals(2, backend.rows("bespeaks").size());

        click(page, "全天休假");
        waitUntil(() -> "已设为全天休假".equals(snackbar(screen)) && "不可预约".equals(state(page(screen, 1, 13), "09:00")));
        assertNotNull(backend.find("vacations", "date", tomorrow));
        click(page, "取消休假");
        waitUntil(() -> "已取消休假".equals(snackbar(screen)) && "空闲".equals(state(page(screen, 1, 13), "09:00")));
        assertEquals("已预约", state(page, "10:00"));
        assertNull(backend.find("vacations", "date", tomorrow));
    }

    @Test
    public void pastHoursOfTodayAndADayOfLeaveStayLocked() {
        loginMvp("13800000001");
        backend.rows("systime").get(0).addProperty("begin", "00:00");
        backend.rows("systime").get(0).addProperty("end", "23:00");
        JsonObject leave = new JsonObject();
        leave.addProperty("id", 1);
        leave.addProperty("artificerid", 1);
        leave.addProperty("date", day(1, "yyyy-MM-dd"));
        backend.rows("vacations").add(leave);
        TimeManagerActivity screen = start(TimeManagerActivity.class);

        View today = page(screen, 0, 24);
        assertEquals("不可预约", state(today, "00:00"));
        slot(today, "00:00").performClick();
        waitUntil(() -> "该时段已开始，不能修改".equals(snackbar(screen)));
        assertEquals("不可预约", state(today, "00:00"));

        View off = page(screen, 1, 24);
        assertEquals("取消休假", ((TextView) off.findViewById(R.id.daily_btn)).getText().toString());
        assertEquals("不可预约", state(off, "12:00"));
        slot(off, "12:00").performClick();
        waitUntil(() -> "当天已休假".equals(snackbar(screen)));
        assertEquals("不可预约", state(off, "12:00"));
        assertEquals(0, backend.rows("bespeaks").size());
    }
}
