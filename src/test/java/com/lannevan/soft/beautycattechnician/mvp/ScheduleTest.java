/*
 * Tests for the time-manager screen: a tab for each of fourteen days, hourly slots per day shown
 * as free, booked or blocked, tapping a slot to block or free it, and whole-day leave. Results are
 * checked both on screen and in the backend's bespeaks and vacations rows. One test drives
 * DailyAdapter directly to check that an expired slot takes no tap.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BespeakStatus;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyDay;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.TimeManagerActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.DailyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends AppTest {

    @Test
    public void showsTwoWeeksOfSlotsAndTogglesASlotAndTheWholeDay() {
        loginMvp("13800000001");
        String tomorrow = day(1, "yyyy-MM-dd");
        // Status 1 shows as booked and status 2 as blocked, as the slot assertions below confirm.
        mark(tomorrow, "10:00", 1);
        mark(tomorrow, "11:00", 2);
        TimeManagerActivity screen = start(TimeManagerActivity.class);
        TabLayout tabs = screen.findViewById(R.id.daily_tab);
        // Day tabs arrive asynchronously, so the test waits until all fourteen, starting today,
        // are present.
        waitUntil(() -> tabs.getTabCount() == 14);
        assertEquals("今天\n" + day(0, "MM/dd"), tabs.getTabAt(0).getText().toString());
        assertEquals("明天\n" + day(1, "MM/dd"), tabs.getTabAt(1).getText().toString());
        // From the third tab on, the label is the weekday name instead of today or tomorrow.
        assertEquals(day(13, "EEEE") + "\n" + day(13, "MM/dd"), tabs.getTabAt(13).getText().toString());

        // The last argument tracks the number of hourly slots: 09:00 through 21:00 gives 13 here,
        // and 00:00 through 23:00 gives 24 in a later test.
        View page = page(screen, R.id.vp, 1, 13);
        assertEquals("空闲", state(page, "09:00"));
        assertEquals("已预约", state(page, "10:00"));
        assertEquals("不可预约", state(page, "11:00"));
        assertEquals("空闲", state(page, "21:00"));

        slot(page, "12:00").performClick();
        waitUntil(() -> "已设为不可预约".equals(snackbar(screen)));
        assertEquals("不可预约", state(page, "12:00"));
        // Blocking a free hour adds a third bespeaks row (index 2) with status 2 for 12:00.
        assertEquals(2, backend.rows("bespeaks").get(2).get("status").getAsInt());
        assertEquals("12:00", Backend.str(backend.rows("bespeaks").get(2), "time"));
        slot(page, "11:00").performClick();
        waitUntil(() -> "已设为可预约".equals(snackbar(screen)));
        assertEquals("空闲", state(page, "11:00"));
        // Freeing the blocked 11:00 hour deletes its row, so the three rows for 10:00, 11:00 and
        // 12:00 drop to two.
        assertEquals(2, backend.rows("bespeaks").size());

        click(page, "全天休假");
        // The page is looked up again on every poll, so the 09:00 check sees the day after leave
        // has been applied.
        waitUntil(() -> "已设为全天休假".equals(snackbar(screen)) && "不可预约".equals(state(page(screen, R.id.vp, 1, 13), "09:00")));
        assertNotNull(backend.find("vacations", "date", tomorrow));
        click(page, "取消休假");
        waitUntil(() -> "已取消休假".equals(snackbar(screen)) && "空闲".equals(state(page(screen, R.id.vp, 1, 13), "09:00")));
        // Cancelling leave brings back each slot's own state, including the block added earlier
        // and the booking.
        assertEquals("不可预约", state(page, "12:00"));
        assertEquals("已预约", state(page, "10:00"));
        assertEquals("空闲", state(page, "11:00"));
        assertNull(backend.find("vacations", "date", tomorrow));
    }

    @Test
    public void leaveIsTakenWhenTheDayFailedToLoad() {
        loginMvp("13800000001");
        // Every load of the day's slots fails, yet taking leave for tomorrow must still work on an
        // empty page.
        backend.on("/app/api/bespeak/getbespeak", c -> c.fail(1, "加载失败"));
        TimeManagerActivity screen = start(TimeManagerActivity.class);
        click(page(screen, R.id.vp, 1, 0), "全天休假");
        waitUntil(() -> "已设为全天休假".equals(snackbar(screen)));
        assertNotNull(backend.find("vacations", "date", day(1, "yyyy-MM-dd")));
    }

    @Test
    public void pastHoursOfTodayAndADayOfLeaveStayLocked() {
        loginMvp("13800000001");
        // Widening the day to 00:00 through 23:00 makes today's first hour already started
        // whenever the test runs.
        backend.rows("systime").get(0).addProperty("begin", "00:00");
        backend.rows("systime").get(0).addProperty("end", "23:00");
        // Tomorrow is stored as a day of leave before the screen opens.
        dated("vacations", day(1, "yyyy-MM-dd"));
        TimeManagerActivity screen = start(TimeManagerActivity.class);

        View today = page(screen, R.id.vp, 0, 24);
        assertEquals("不可预约", state(today, "00:00"));
        slot(today, "00:00").performClick();
        waitUntil(() -> "该时段已开始，不能修改".equals(snackbar(screen)));
        // The tap on a started hour is refused and the slot stays blocked.
        assertEquals("不可预约", state(today, "00:00"));

        View off = page(screen, R.id.vp, 1, 24);
        assertEquals("取消休假", text(off, R.id.daily_btn));
        assertEquals("不可预约", state(off, "12:00"));
        slot(off, "12:00").performClick();
        waitUntil(() -> "当天已休假".equals(snackbar(screen)));
        assertEquals("不可预约", state(off, "12:00"));
        // Tapping a slot on a leave day creates no bespeaks row.
        assertEquals(0, backend.rows("bespeaks").size());
    }

    @Test
    public void anExpiredSlotTakesNoTap() {
        MyDay slot = new MyDay();
        slot.setDay("22:00");
        slot.setStatus(BespeakStatus.过期);
        DailyAdapter day = new DailyAdapter(RuntimeEnvironment.getApplication(), "1");
        day.getList().add(slot);
        // The view for a slot with status 过期 gets no click listener at all.
        assertFalse(day.getView(0, null, null).hasOnClickListeners());
    }
}
