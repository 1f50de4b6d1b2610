/*
 * Checks the two-week schedule screen and its row adapter. The tests seed bespeaks, vacations and
 * systime rows, start the screen, and read each slot's state text on a ViewPager page. Tapping a
 * slot or the day button sends a request that ends in a toast, so tapAndWait waits for that exact
 * message before the next step. The last test builds DailyAdapter directly to check the enabled
 * state and click listeners that getView sets on reused and expired rows.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.DailyManagementActivity;
import com.lannevan.soft.beautycattechnician.adapter.DailyAdapter;
import com.lannevan.soft.beautycattechnician.beans.MyDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends AppTest {

    private static void tapAndWait(View view, String message) {
        tap(view);
        // Waiting on the exact message keeps the next step from running before the reply has
        // updated the page.
        waitUntil(() -> message.equals(toast()));
    }

    @Test
    public void showsTwoWeeksAndTogglesASlotAndTheWholeDay() {
        String tomorrow = day(1, "yyyy-MM-dd");
        // Tomorrow's 10:00 slot is marked with 1 and its 11:00 slot with 2. The page shows the
        // first as booked and the second as not bookable.
        mark(tomorrow, "10:00", 1);
        mark(tomorrow, "11:00", 2);
        loginOld("13800000001");
        DailyManagementActivity screen = start(DailyManagementActivity.class);
        TabLayout tabs = screen.findViewById(R.id.daily_tab);
        // The first two tabs use fixed labels before the date, and the others use the weekday name
        // from the EEEE pattern.
        waitUntil(() -> tabs.getTabCount() == 14);
        assertEquals("今天\n" + day(0, "MM/dd"), tabs.getTabAt(0).getText().toString());
        assertEquals("明天\n" + day(1, "MM/dd"), tabs.getTabAt(1).getText().toString());
        assertEquals(day(13, "EEEE") + "\n" + day(13, "MM/dd"), tabs.getTabAt(13).getText().toString());

        // The last argument matches the number of hourly slots: 09:00 to 21:00 gives 13, and after
        // systime is set to 00:00 to 23:00 the pages use 24.
        View page = page(screen, R.id.daily_vp, 1, 13);
        assertEquals("空闲", state(page, "09:00"));
        assertEquals("已预约", state(page, "10:00"));
        assertEquals("不可预约", state(page, "11:00"));
        assertEquals("空闲", state(page, "21:00"));

        // Blocking 12:00 adds a third bespeaks row for that time. Freeing 11:00 removes that
        // slot's row, which leaves two rows.
        tapAndWait(slot(page, "12:00"), "已设为不可预约");
        assertEquals("不可预约", state(page, "12:00"));
        assertEquals("12:00", Backend.str(backend.rows("bespeaks").get(2), "time"));
        tapAndWait(slot(page, "11:00"), "已设为可预约");
        assertEquals("空闲", state(page, "11:00"));
        assertEquals(2, backend.rows("bespeaks").size());

        // The whole-day button blocks every slot through a vacations row. Cancelling removes that
        // row, and the slots go back to what bespeaks holds: 10:00 booked, 12:00 blocked and 11:00
        // free.
        tapAndWait(page.findViewById(R.id.daily_btn), "已设为全天休假");
        waitUntil(() -> "不可预约".equals(state(page, "09:00")));
        assertNotNull(backend.find("vacations", "date", tomorrow));
        tapAndWait(page.findViewById(R.id.daily_btn), "已取消休假");
        assertEquals("全天休假", text(page, R.id.daily_btn));
        waitUntil(() -> "空闲".equals(state(page, "09:00")));
        assertEquals("不可预约", state(page, "12:00"));
        assertEquals("已预约", state(page, "10:00"));
        assertEquals("空闲", state(page, "11:00"));
        assertNull(backend.find("vacations", "date", tomorrow));
    }

    @Test
    public void pastAndCurrentHoursOfTodayAndADayOfLeaveStayLocked() {
        // Opening hours of 00:00 to 23:00 mean today's page contains both the current hour and
        // midnight.
        backend.rows("systime").get(0).addProperty("begin", "00:00");
        backend.rows("systime").get(0).addProperty("end", "23:00");
        dated("vacations", day(1, "yyyy-MM-dd"));
        loginOld("13800000001");
        DailyManagementActivity screen = start(DailyManagementActivity.class);

        View today = page(screen, R.id.daily_vp, 0, 24);
        assertEquals("不可预约", state(today, day(0, "HH:00")));
        assertEquals("不可预约", state(today, "00:00"));
        // Midnight has already started, so the tap is refused and no bespeaks row is written.
        tapAndWait(slot(today, "00:00"), "该时段已开始，不能修改");
        assertEquals("不可预约", state(today, "00:00"));

        // Tomorrow is a day of leave, so the button offers to cancel it and taps on slots are
        // refused.
        View off = page(screen, R.id.daily_vp, 1, 24);
        assertEquals("取消休假", text(off, R.id.daily_btn));
        assertEquals("不可预约", state(off, "12:00"));
        tapAndWait(slot(off, "12:00"), "当天已休假");
        assertEquals("不可预约", state(off, "12:00"));
        assertEquals(0, backend.rows("bespeaks").size());
    }

    @Test
    public void aLeaveAnsweredWhileThePageIsAwayShowsWhenItComesBack() {
        String tomorrow = day(1, "yyyy-MM-dd");
        loginOld("13800000001");
        DailyManagementActivity screen = start(DailyManagementActivity.class);
        ViewPager pager = screen.findViewById(R.id.daily_vp);
        // The leave is requested from tomorrow's page, and then the pager jumps to page 5 before
        // the reply arrives.
        page(screen, R.id.daily_vp, 1, 13).findViewById(R.id.daily_btn).performClick();
        ShadowToast.reset();
        pager.setCurrentItem(5, false);
        // The wait ends once the vacation row exists and more than 300 ms have passed since
        // backend.lastServed(), which gives the reply time to be handled while page 5 is showing.
        waitUntil(() -> backend.find("vacations", "date", tomorrow) != null && System.currentTimeMillis() - backend.lastServed() > 300);
        // No error shows for the reply that found the page's view gone.
        assertNull(toast());
        // On coming back, tomorrow's page must show the leave: every slot blocked and the button
        // offering to cancel.
        pager.setCurrentItem(1, false);
        waitUntil(() -> "不可预约".equals(state(page(screen, R.id.daily_vp, 1, 13), "09:00")));
        assertEquals("取消休假", text(page(screen, R.id.daily_vp, 1, 13), R.id.daily_btn));
    }

    private static MyDay myDay(String time, BespeakStatus status) {
        MyDay day = new MyDay();
        day.setDay(time);
        day.setStatus(status);
        return day;
    }

    @Test
    public void aReusedRowTakesItsOwnSlotsStateAndAnExpiredSlotTakesNoTap() {
        // The adapter for "0" holds three rows: the current hour marked free, 23:00 marked not
        // bookable, and 22:00 marked expired.
        DailyAdapter today = new DailyAdapter(RuntimeEnvironment.getApplication(), "0");
        today.getList().addAll(Arrays.asList(myDay(day(0, "HH:00"), BespeakStatus.空闲),
                myDay("23:00", BespeakStatus.不可预约), myDay("22:00", BespeakStatus.过期)));
        // Row 0 is disabled. Its view, reused for row 1, must come back enabled, so getView resets
        // the state on every call. The expired row gets no click listener.
        View row = today.getView(0, null, null);
        assertFalse(row.isEnabled());
        assertTrue(today.getView(1, row, null).isEnabled());
        assertFalse(today.getView(2, null, null).hasOnClickListeners());
    }
}
