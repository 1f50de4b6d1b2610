/*
 * Exercises the MVP wallet flow against the in-test backend: the balance on the wallet screen, the
 * withdrawal form with its checks and the cashout row it writes, and the monthly flow record list.
 * The record list is tested with paging, a retried page and a month chosen from a date picker.
 * Each test logs a seeded technician in first. It then waits on the views rather than reading them
 * at once, because the screens fill them only after their requests return.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.FlowRecordActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WalletActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WithdrawActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.FlowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    @Test
    public void showsTheBalanceAndOpensWithdrawalAndRecords() {
        loginMvp("13800000001");
        WalletActivity wallet = start(WalletActivity.class);
        // The click is made only once the loaded balance is shown, because the withdrawal intent
        // is expected to carry that same text as its SUM_MONEY extra.
        waitUntil(() -> "356.50".equals(text(wallet, R.id.money_price)));
        wallet.findViewById(R.id.money_tx).performClick();
        Intent withdraw = nextStarted(wallet);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("356.50", withdraw.getStringExtra(WithdrawActivity.SUM_MONEY));
        // The records entry is found by its visible text anywhere in the window, not by id.
        click(wallet.getWindow().getDecorView(), "流水记录");
        assertEquals(FlowRecordActivity.class.getName(), opened(wallet));
    }

    @Test
    public void aZeroBalanceIsRefused() {
        loginMvp("13800000002");
        WalletActivity wallet = start(WalletActivity.class);
        // The second seeded technician has a zero balance, so the withdrawal click must be refused
        // with a snackbar and start nothing.
        waitUntil(() -> "0.00".equals(text(wallet, R.id.money_price)));
        wallet.findViewById(R.id.money_tx).performClick();
        assertEquals("可提现金额不足", snackbar(wallet));
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void withdrawalIsRecordedAndLowersTheBalance() {
        loginMvp("13800000001");
        // The form gets the balance in the same extra the wallet screen sets, as if it had been
        // opened from there.
        WithdrawActivity w = start(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra(WithdrawActivity.SUM_MONEY, "356.50"));
        withdraw(w, "李明", "li@alipay.example", "100.5");
        // Success is confirmed in a dialog, and the form finishes only after its button is
        // pressed.
        click(dialogShowing("提现申请成功,请等待系统处理"), "确定");
        assertTrue(w.isFinishing());
        // The request must reach the backend as one cashout row holding the logged-in user's id,
        // the typed name and account, and the amount as a number.
        JsonObject row = backend.rows("cashouts").get(0);
        assertEquals("1", Backend.str(row, "userid"));
        assertEquals("李明", Backend.str(row, "name"));
        assertEquals("li@alipay.example", Backend.str(row, "zfb"));
        assertEquals(100.5, row.get("amount").getAsDouble(), 0);
        WalletActivity wallet = start(WalletActivity.class);
        // Worked: 356.50 minus the withdrawn 100.5 leaves 256.00, which a fresh wallet screen
        // shows with two decimals.
        waitUntil(() -> "256.00".equals(text(wallet, R.id.money_price)));
    }

    @Test
    public void emptyFieldsAndAnAmountOverTheBalanceAreRefused() {
        loginMvp("13800000001");
        WithdrawActivity w = start(WithdrawActivity.class);
        // Empty fields are refused in order, name, then account, then amount, each with the
        // message that withdraw returns.
        assertEquals("请填写姓名", withdraw(w, "", "li@alipay.example", "1"));
        assertEquals("请填写支付宝账号", withdraw(w, "李明", "", "1"));
        assertEquals("请填写提现金额", withdraw(w, "李明", "li@alipay.example", ""));
        // 356.51 is one cent over the 356.50 balance, so the backend refuses it, the form shows
        // the failure snackbar and no cashout row is stored.
        withdraw(w, "李明", "li@alipay.example", "356.51");
        waitUntil(() -> "提现申请失败，请稍后再试".equals(snackbar(w)));
        assertTrue(backend.rows("cashouts").isEmpty());
    }

    @Test
    public void showsTheMonthsIncomeByPagesAndAnotherMonthPicked() {
        // The prefix is the current month, so these orders fall into the month the record screen
        // shows by default.
        String month = new SimpleDateFormat("yyyy-MM-").format(new Date());
        // Eleven served orders paying 1 to 11 finish on the first of this month from 08:10 to
        // 08:20. Worked: 1+2+…+11 = 66, and eleven rows are one more than a first page of ten.
        for (int i = 0; i < 11; i++) {
            JsonObject served = backend.find("orders", "id", "1").deepCopy();
            served.addProperty("id", 100 + i);
            served.addProperty("actualpay", i + 1);
            served.addProperty("finishdate", month + "01 08:" + (10 + i) + ":00");
            backend.rows("orders").add(served);
        }
        // A copy assigned to technician 2 must not count toward this technician's total or list.
        JsonObject others = backend.find("orders", "id", "1").deepCopy();
        others.addProperty("id", 200);
        others.addProperty("artificerid", 2);
        backend.rows("orders").add(others);
        loginMvp("13800000001");
        // The first records request is refused once, so the list shows its empty view until a
        // pull-to-refresh loads it again.
        refuse("/app/api/finance/getartfinance", 1);
        FlowRecordActivity flow = start(FlowRecordActivity.class);
        RecyclerView list = flow.findViewById(R.id.mrv);
        waitUntil(() -> shows(list, "暂无流水记录"));
        ((SmartRefreshLayout) flow.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> "66.00".equals(text(flow, R.id.record_price)) && list.getChildCount() > 1);
        // Rows come newest first: child 0 is the 08:20 order that paid 11.
        View newest = list.getChildAt(0);
        assertEquals("张小姐", text(newest, R.id.record_name));
        assertEquals(month + "01 08:20:00", text(newest, R.id.record_time));
        assertEquals("11.00", text(newest, R.id.record_price));

        FlowAdapter rows = (FlowAdapter) list.getAdapter();
        // The first page holds ten rows, so the eleventh order, which paid 1, is left for page
        // two.
        assertEquals(10, rows.getData().size());
        // The failed second page is asked for again from the failed footer.
        refuse("/app/api/finance/getartfinance", 1);
        // Position 10 is the load-more footer. Its failed state, caused by the refused request,
        // must be visible before a click retries page two.
        list.scrollToPosition(10);
        waitUntil(() -> list.findViewHolderForAdapterPosition(10) != null && list.findViewHolderForAdapterPosition(10)
                .itemView.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        waitUntil(() -> rows.getData().size() == 11);
        list.scrollToPosition(10);
        waitUntil(() -> list.findViewHolderForAdapterPosition(10) != null);
        // After the retry, the oldest order, which paid 1, fills position 10.
        assertEquals("1.00", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.record_price));

        // The toolbar button opens a dialog with year and month pickers. Turning them to 2024 and
        // 3 and confirming reloads that month.
        flow.findViewById(R.id.toolbar_right).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> found = views(picker, NumberPicker.class);
        turn(found.get(0), 2024);
        turn(found.get(1), 3);
        click(picker, "确定");
        // The chosen month holds two seeded orders of 268.50 and 88.00, which add up to the 356.50
        // total. Its heading shows the picked year and month.
        waitUntil(() -> "356.50".equals(text(flow, R.id.record_price)) && rows.getData().size() == 2);
        assertTrue(shows(flow.getWindow().getDecorView(), "2024年03月"));
        assertEquals("2024-03-05 16:00:00", text(list.getChildAt(0), R.id.record_time));
        assertEquals("268.50", text(list.getChildAt(0), R.id.record_price));
        assertEquals("88.00", text(list.getChildAt(1), R.id.record_price));
    }
}
