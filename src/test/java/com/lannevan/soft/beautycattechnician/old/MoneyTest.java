/*
 * Covers the wallet: the balance, the withdrawal form with its checks and success page, the
 * balance lowered on return, and the monthly records. The records tests cover paging, reloading a
 * refused page, and picking another month from a dialog. Orders and sessions are prepared in the
 * backend before login, and asynchronous results are awaited with `waitUntil`.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.MoneyActivity;
import com.lannevan.soft.beautycattechnician.activity.PresentActivity;
import com.lannevan.soft.beautycattechnician.activity.PresentIntroduceActivity;
import com.lannevan.soft.beautycattechnician.activity.PresentSuccessActivity;
import com.lannevan.soft.beautycattechnician.activity.RecordActivity;
import com.lannevan.soft.beautycattechnician.activity.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends AppTest {

    /**
     * The shown balance, 356.50, is handed to the withdrawal screen as the `money` extra, which
     * bounds the amount that may be withdrawn.
     */
    @Test
    public void showsTheBalanceAndOpensWithdrawalAndRecords() {
        loginOld("13800000001");
        MoneyActivity money = start(MoneyActivity.class);
        waitUntil(() -> "356.50".equals(text(money, R.id.money_balance)));
        money.findViewById(R.id.money_present).performClick();
        Intent present = nextStarted(money);
        assertEquals(PresentActivity.class.getName(), present.getComponent().getClassName());
        assertEquals("356.50", present.getStringExtra("money"));
        money.findViewById(R.id.money_record).performClick();
        assertEquals(RecordActivity.class.getName(), opened(money));
    }

    @Test
    public void withdrawsShowsTheDetailsAndLowersTheBalance() {
        loginOld("13800000001");
        MoneyActivity money = start(MoneyActivity.class);
        View wallet = money.getWindow().getDecorView();
        waitUntil(() -> "356.50".equals(text(wallet, R.id.money_balance)));
        money.findViewById(R.id.money_present).performClick();
        Intent asked = nextStarted(money);
        PresentActivity present = start(PresentActivity.class, asked);
        click(present.getWindow().getDecorView(), "提现说明");
        Intent rules = nextStarted(present);
        View shown = start(PresentIntroduceActivity.class, rules).getWindow().getDecorView();
        assertTrue(shows(shown, "1. 提现金额不能超过账户余额。\n2. 请填写真实姓名和本人的支付宝账号。\n3. 提交后等待平台处理，到账时间以平台处理为准。"));
        shadowOf(getMainLooper()).idle();

        // A valid withdrawal of 100.5 stores a cashout row for user 1 with the name, account and
        // amount. It opens the success page and clears the name field on the form.
        withdraw(present, "李明", "li@alipay.example", "100.5");
        Intent done = nextStarted(present);
        assertEquals(PresentSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("提现申请提交成功!", toast());
        JsonObject row = backend.rows("cashouts").get(0);
        assertEquals("1", Backend.str(row, "userid"));
        assertEquals("李明", Backend.str(row, "name"));
        assertEquals("li@alipay.example", Backend.str(row, "zfb"));
        assertEquals(100.5, row.get("amount").getAsDouble(), 0);
        assertEquals("", text(present, R.id.present_name));

        PresentSuccessActivity success = start(PresentSuccessActivity.class, done);
        View details = success.getWindow().getDecorView();
        assertEquals("li@alipay.example", text(details, R.id.presentsuccess_zfb));
        assertEquals("100.5", text(details, R.id.presentsuccess_price));
        assertTrue(text(details, R.id.presentsuccess_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(details, "完成");
        assertTrue(success.isFinishing());

        // Delivers the withdrawal screen's result code to the wallet as the result of the `asked`
        // request. The wallet then reloads and shows 356.50 − 100.5 = 256.00.
        shadowOf(money).receiveResult(asked, shadowOf(present).getResultCode(), null);
        waitUntil(() -> "256.00".equals(text(wallet, R.id.money_balance)));
        // The transaction screen still shows its empty text after a withdrawal.
        assertTrue(shows(start(TransactionActivity.class).getWindow().getDecorView(), "暂无交易记录"));
    }

    /**
     * The checks run in this order: name, account, then amount. Both "." and "" count as a missing
     * amount. 356.51 exceeds the 356.50 balance by 0.01 and is refused on the device. "0" passes
     * those checks and is refused only by the server, so the test waits for that message. No
     * cashout row is stored and no screen opens.
     */
    @Test
    public void emptyFieldsAndAnAmountOverTheBalanceAreRefused() {
        loginOld("13800000001");
        PresentActivity p = start(PresentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PresentActivity.class).putExtra("money", "356.50"));
        withdraw(p, "", "li@alipay.example", "1");
        assertEquals("请输入您的真实姓名！", toast());
        withdraw(p, "李明", "", "1");
        assertEquals("请输入您的支付宝账号！", toast());
        withdraw(p, "李明", "li@alipay.example", ".");
        assertEquals("请输入提现金额！", toast());
        withdraw(p, "李明", "li@alipay.example", "");
        assertEquals("请输入提现金额！", toast());
        withdraw(p, "李明", "li@alipay.example", "356.51");
        assertEquals("提现金额不能大于总金额！", toast());
        withdraw(p, "李明", "li@alipay.example", "0");
        waitUntil(() -> "提现金额有误".equals(toast()));
        assertTrue(backend.rows("cashouts").isEmpty());
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void aFailedPageOfRecordsIsLoadedAgain() {
        String token = loginOld("13800000001");
        // Putting the session into the expired state makes the first records page fail.
        session("expired");
        RecordActivity record = start(RecordActivity.class);
        ListView lv = record.findViewById(R.id.record_lv);
        View layout = record.findViewById(R.id.record_refreshLayout);
        // The first page is refused; no reply is on its way once the server has been quiet a while.
        waitUntil(() -> backend.lastServed() > 0 && System.currentTimeMillis() - backend.lastServed() > 300);
        // The page is retried with the real token from login, so the reload can succeed and fill
        // the list with two rows.
        loadMoreAgain(layout, token);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
    }

    /**
     * Adds 11 orders this month paying 1 to 11, for a total of 1 + 2 + … + 11 = 66.00. The list is
     * newest first: the top row is the copy finished at 08:20 that paid 11.00. The first page has
     * 10 rows, and scrolling to row 9 brings the total to 13.
     */
    @Test
    public void showsTheMonthsTotalAndTheRecordsByPagesAndAnotherMonthPicked() {
        Date now = new Date();
        String month = new SimpleDateFormat("yyyy-MM-").format(now);
        for (int i = 0; i < 11; i++) {
            JsonObject served = backend.find("orders", "id", "1").deepCopy();
            served.addProperty("id", 100 + i);
            served.addProperty("actualpay", i + 1);
            // `10 + i` gives minutes 10 to 20 for i from 0 to 10, always two digits, so each time
            // is valid and the latest is 08:20.
            served.addProperty("finishdate", month + "01 08:" + (10 + i) + ":00");
            backend.rows("orders").add(served);
        }
        loginOld("13800000001");
        RecordActivity record = start(RecordActivity.class);
        View root = record.getWindow().getDecorView();
        ListView lv = record.findViewById(R.id.record_lv);
        waitUntil(() -> "66.00".equals(text(root, R.id.record_price)) && lv.getAdapter() != null);
        // The current month's title uses the unpadded "yyyy年M月" pattern, while the month picked
        // later shows a zero-padded month.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(now), text(root, R.id.title_tv));
        ListAdapter rows = lv.getAdapter();
        assertEquals(10, rows.getCount());
        View newest = rows.getView(0, null, lv);
        assertEquals("张小姐", text(newest, R.id.record_name));
        assertEquals(month + "01 08:20:00", text(newest, R.id.record_time));
        assertEquals("11.00", text(newest, R.id.record_price));

        lv.setSelection(9);
        waitUntil(() -> rows.getCount() == 13);
        assertEquals("88.00", text(rows.getView(12, null, lv), R.id.record_price));

        // The right title image opens a picker dialog. Its first wheel sets the year and its
        // second the month. Confirming reloads the total for the chosen month and changes the
        // title.
        record.findViewById(R.id.title_img_right).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        turn(wheels.get(0), 2024);
        turn(wheels.get(1), 3);
        click(picker, "确定");
        waitUntil(() -> "356.50".equals(text(root, R.id.record_price)));
        assertEquals("2024年03月", text(root, R.id.title_tv));
    }
}
