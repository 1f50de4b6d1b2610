/*
 * Tests the order centre, where OrderActivity's ViewPager holds a pending tab and a history tab.
 * Helpers store extra copies of order 3, find a tab's fragment and its list adapter, and drive
 * paging: scroll to the load-more row, wait for its failure view after a refused request, and tap
 * it to retry. The tests cover paging ten at a time, confirming a served order into history, the
 * empty views, and the detail screen's fields and confirm button. They also check that a detail
 * screen destroyed before its reply arrives reports no RxJava error.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.OrderBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.OrderActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.OrderDetailActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.fragment.HistoryOrderFragment;
import com.lannevan.soft.beautycattechnician.mvp.ui.fragment.WaitOrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /** Adds n orders of technician 1 with the status, each newer than the one before; order "future" is served in 2099. */
    private void orders(int firstId, int n, int status, int future) {
        // Example: orders(100, 11, 1, 110) adds ids 100 to 110 with status 1 and placement days
        // 2024-04-01 to 2024-04-11, and only id 110 gets the 2099 service time.
        for (int i = 0; i < n; i++) {
            // deepCopy leaves the stored order 3 unchanged, so each copy starts from the same
            // fields.
            JsonObject o = backend.find("orders", "id", "3").deepCopy();
            o.addProperty("id", firstId + i);
            o.addProperty("status", status);
            o.addProperty("addorderdate", String.format("2024-04-%02d 08:00:00", i + 1));
            // An id outside the added range, as 0 when firstId is 100, gives every copy the past
            // service time.
            o.addProperty("servicedate", firstId + i == future ? "2099-01-01 10:00" : "2024-04-20 10:00");
            backend.rows("orders").add(o);
        }
    }

    /**
     * Returns the first attached fragment of the type; if none is attached yet the test fails with
     * the type's name, so call it only after the activity has started.
     */
    private static <T extends Fragment> T page(OrderActivity orders, Class<T> type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<OrderBean, ?> list(Fragment page) {
        // The cast assumes the list holds OrderBean rows; the fragment's view must already exist,
        // or getView returns null.
        return (BaseQuickAdapter<OrderBean, ?>) ((RecyclerView) page.getView().findViewById(R.id.mRv)).getAdapter();
    }

    /** Scrolls the list to its end, where the load-more row asks for the next page. */
    private static void scrollToEnd(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.mRv);
        // The adapter's count includes the load-more row, so with ten orders loaded position 10 is
        // that row.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
    }

    /** Waits for the list's failed load-more row and taps it to ask for the page again. */
    private static void retry(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.mRv);
        // Read once before waiting, so the position stays the footer's while the wait runs.
        int last = rv.getAdapter().getItemCount() - 1;
        waitUntil(() -> rv.findViewHolderForAdapterPosition(last) != null && rv.findViewHolderForAdapterPosition(last)
                .itemView.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        // A click on the row in its failed state asks for the same page again.
        rv.findViewHolderForAdapterPosition(last).itemView.performClick();
    }

    private static View row(Fragment page, int position) {
        RecyclerView rv = page.getView().findViewById(R.id.mRv);
        rv.scrollToPosition(position);
        // A holder exists only once layout has followed the scroll, so the code waits for it
        // before reading it.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void orderCentreShowsPendingAndHistoryTabs() {
        loginMvp("13800000001");
        OrderActivity orders = start(OrderActivity.class);
        View tabs = orders.findViewById(R.id.segment);
        ViewPager pager = orders.findViewById(R.id.order_vp);
        assertTrue(shows(tabs, "待服务") && shows(tabs, "历史订单"));
        click(tabs, "历史订单");
        // Tapping the second segment moves the pager to index 1, whose page is the history
        // fragment.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof HistoryOrderFragment);
    }

    @Test
    public void pendingOrdersPageAndAServedOneIsConfirmedIntoHistory() {
        // With the pending order 3 already stored, this makes 12 pending orders: 110 at the top,
        // due in 2099, down to order 3 at the bottom.
        orders(100, 11, 1, 110);
        loginMvp("13800000001");
        OrderActivity orders = start(OrderActivity.class);
        WaitOrderFragment pending = page(orders, WaitOrderFragment.class);
        waitUntil(() -> list(pending).getData().size() == 10);
        // The next paging request fails once, so the second page has to be retried.
        refuse("/app/api/order/getartificerorder", 1);
        scrollToEnd(pending);
        retry(pending);
        waitUntil(() -> list(pending).getData().size() == 12);
        // Rows are newest placed first, so the last one is order 3.
        assertEquals("3", list(pending).getData().get(11).getId());

        // Row 0 is order 110, due in 2099, so confirming it is refused.
        row(pending, 0).findViewById(R.id.shre_order).performClick();
        assertEquals("抱歉，预约时间还未到", snackbar(orders));
        // Row 1 is order 109, whose service time has passed.
        View served = row(pending, 1);
        assertTrue(shows(served, "待服务"));
        served.findViewById(R.id.shre_order).performClick();
        // A confirmed order leaves the pending list, 12 down to 11, and 110 stays on top.
        waitUntil(() -> list(pending).getData().size() == 11);
        assertEquals("订单已完成", snackbar(orders));
        assertEquals("110", list(pending).getData().get(0).getId());
        // The confirmed order's backend status goes from 1 to 2, and 110 keeps status 1.
        assertEquals(2, backend.find("orders", "id", "109").get("status").getAsInt());
        assertEquals(1, backend.find("orders", "id", "110").get("status").getAsInt());

        // History is refreshed explicitly and then shows order 109 first with status 2.
        HistoryOrderFragment history = page(orders, HistoryOrderFragment.class);
        ((SmartRefreshLayout) history.getView().findViewById(R.id.refresh)).autoRefresh();
        waitUntil(() -> !list(history).getData().isEmpty() && "109".equals(list(history).getData().get(0).getId()));
        assertEquals(2, list(history).getData().get(0).getStatus());
    }

    @Test
    public void historyPagesTheOtherOrdersAndShowsItsEmptyView() {
        // Eight copies with status 6; future 0 matches none of them.
        orders(100, 8, 6, 0);
        loginMvp("13800000001");
        // The first requests of both tabs fail, so each tab shows its empty view.
        refuse("/app/api/order/getartificerorder", 2);
        OrderActivity orders = start(OrderActivity.class);
        HistoryOrderFragment history = page(orders, HistoryOrderFragment.class);
        View pendingView = page(orders, WaitOrderFragment.class).getView();
        waitUntil(() -> shows(history.getView(), "暂无订单") && shows(pendingView, "暂无订单"));
        ((SmartRefreshLayout) history.getView().findViewById(R.id.refresh)).autoRefresh();
        // A manual refresh loads the first ten history rows.
        waitUntil(() -> list(history).getData().size() == 10);
        assertTrue(shows(row(history, 0), "已完成"));
        // The second history page fails once and is retried, bringing the list to 12.
        refuse("/app/api/order/getartificerorder", 1);
        scrollToEnd(history);
        retry(history);
        waitUntil(() -> list(history).getData().size() == 12);
        View last = row(history, 11);
        // The last row's 2024-02-28 date is earlier than every copy, so it is one of the backend's
        // own orders.
        assertTrue(shows(last, "已完成") && shows(last, "洗剪吹") && shows(last, "2024-02-28 09:12:00"));
        // Row 8 is waiting for confirmation, so history holds more than finished orders.
        assertTrue(shows(row(history, 8), "待确认"));

        // The second technician has no history orders, so its empty view shows without any
        // refusal.
        loginMvp("13800000002");
        OrderActivity empty = start(OrderActivity.class);
        View historyView = page(empty, HistoryOrderFragment.class).getView();
        waitUntil(() -> shows(historyView, "暂无订单"));
    }

    @Test
    public void detailShowsTheOrderAndConfirmsItOnceItsTimeHasCome() {
        // Order 100 copies order 3 with ordertype 0, a paid amount and a newer placement date, so
        // two pending rows load and row 0 is order 100.
        JsonObject home = backend.find("orders", "id", "3").deepCopy();
        home.addProperty("id", 100);
        home.addProperty("ordertype", 0);
        home.addProperty("actualpay", 120.5);
        home.addProperty("addorderdate", "2024-03-11 08:00:00");
        backend.rows("orders").add(home);
        loginMvp("13800000001");
        OrderActivity orders = start(OrderActivity.class);
        WaitOrderFragment pending = page(orders, WaitOrderFragment.class);
        waitUntil(() -> list(pending).getData().size() == 2);
        row(pending, 0).performClick();
        // The intent from the row tap is passed on to start the detail screen, since Robolectric
        // only records started activities.
        Intent intent = nextStarted(orders);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        waitUntil(() -> "张小姐".equals(text(detail, R.id.dtl_name)));
        assertEquals("预约服务：上门理发", text(detail, R.id.dtl_xm));
        assertEquals("待服务", text(detail, R.id.dtl_type));
        assertEquals("染发", text(detail, R.id.dtl_yyxm));
        assertEquals("13900000003", text(detail, R.id.dtl_yyphone));
        assertEquals("2024-03-12 15:00", text(detail, R.id.dtl_yytime));
        assertEquals("A20240310003", text(detail, R.id.dtl_yyorder));
        assertEquals("2024-03-11 08:00:00", text(detail, R.id.dtl_yyxdtime));
        // 120.5 is shown with two decimals.
        assertEquals("120.50", text(detail, R.id.dtl_payprice));
        assertEquals("上海市黄浦区南京东路1号", text(detail, R.id.dtl_yyxdaddress));
        assertEquals(View.GONE, detail.findViewById(R.id.dtl_ll4).getVisibility());

        // Order 100 keeps order 3's past service time, so confirming succeeds and the button is
        // hidden.
        detail.findViewById(R.id.sure_order).performClick();
        waitUntil(() -> detail.findViewById(R.id.sure_order).getVisibility() == View.GONE);
        assertEquals("订单已完成", snackbar(detail));
        assertEquals(2, backend.find("orders", "id", "100").get("status").getAsInt());

        // Order 4 is changed in place, without a copy, to status 4 with a process result, so its
        // detail shows the after-sales fields and no confirm button.
        JsonObject claim = backend.find("orders", "id", "4");
        claim.addProperty("status", 4);
        claim.addProperty("processresult", "已退款");
        // Started with only ORDER_ID, without a tap from the list.
        OrderDetailActivity after = start(OrderDetailActivity.class, new Intent().putExtra(OrderDetailActivity.ORDER_ID, "4"));
        waitUntil(() -> "售后中".equals(text(after, R.id.dtl_type)));
        assertEquals("时间冲突", text(after, R.id.dtl_reason));
        assertEquals("已退款", text(after, R.id.dtl_result));
        assertEquals("上海市黄浦区人民路100号", text(after, R.id.dtl_yyxdshopaddress));
        assertEquals(View.GONE, after.findViewById(R.id.sure_order).getVisibility());

        // Leaving before the detail arrives (the server answers while it holds its lock, so only once the
        // screen is gone): the late answer crashes nothing.
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors are collected here instead of going to the default handler, so an error
        // from the late reply shows up as an entry.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The whole lifecycle, from setup to destroy, runs while the lock is held, so the reply
        // can only come after destroy.
        synchronized (backend) {
            ActivityController<OrderDetailActivity> left = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
            left.pause().stop().destroy();
        }
        // A one-second wait gives the late reply time to arrive before the check.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        // Restores the default handler so later tests are not affected.
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
    }
}
