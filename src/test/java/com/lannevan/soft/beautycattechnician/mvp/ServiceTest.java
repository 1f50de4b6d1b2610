/*
 * Tests for the service-pricing screen, which lists every service, shows the technician's own
 * items in the same rows and saves them through addservice. The shown helper turns a row into a
 * three-part string that the assertions compare, and held reads back the rows the backend keeps
 * for a technician. The tests cover locked and editable price fields, recycled row views, which
 * rows are saved, refusing a malformed price and repeating a failed save.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTest {

    @Test
    public void listsEveryServiceWithOwnItemsMergedAndSavesThePricedOnes() {
        loginMvp("13800000001");
        ServiceActivity screen = start(ServiceActivity.class);
        assertEquals("false true 88", shown(service(screen, "洗剪吹")));
        // The 洗剪吹 row's price field is locked.
        assertFalse(service(screen, "洗剪吹").findViewById(R.id.et_price).isEnabled());
        // The locked row's view, reused for another service as the list scrolls, takes a price again.
        ListView list = screen.findViewById(R.id.content_lv);
        // Position 1 is 烫发; row 0's view is passed in as the recycled view.
        View reused = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("烫发", text(reused, R.id.xu_tv));
        assertTrue(reused.findViewById(R.id.et_price).isEnabled() && reused.findViewById(R.id.et_price).isFocusableInTouchMode());
        assertEquals("true true 268.5", shown(service(screen, "烫发")));
        assertEquals("false false ", shown(service(screen, "染发")));

        service(screen, "染发").findViewById(R.id.cb_door).performClick();
        ((EditText) service(screen, "染发").findViewById(R.id.et_price)).setText("120");
        service(screen, "烫发").findViewById(R.id.cb_door).performClick();
        ((EditText) service(screen, "烫发").findViewById(R.id.et_price)).setText("");
        service(screen, "洗剪吹").findViewById(R.id.cb_door).performClick();
        click(screen.getWindow().getDecorView(), "保存");
        waitUntil(screen::isFinishing);
        assertEquals("保存成功", toast());
        List<String> expected = new ArrayList<>();
        // Only priced, checked rows are saved: 烫发, whose price was cleared, is dropped, while 洗剪吹
        // keeps 88 and 染发 is stored at 120.
        expected.add("1:1 1 1 88");
        expected.add("3:3 1 0 120");
        assertEquals(expected, held("1"));
    }

    @Test
    public void aBadPriceIsRefusedAndTheScreenShowsWhatTheServerHoldsAndAFailedSaveSendsTheSameRowsAgain() {
        loginMvp("13800000001");
        ServiceActivity screen = start(ServiceActivity.class);
        ((EditText) service(screen, "烫发").findViewById(R.id.et_price)).setText("2.345");
        ((EditText) service(screen, "染发").findViewById(R.id.et_price)).setText("50");
        List<String> before = held("1");
        click(screen.getWindow().getDecorView(), "保存");
        // 2.345 has three decimals and is refused before anything is sent, so the backend rows
        // stay as they were.
        waitUntil(() -> "请输入正确的价格".equals(snackbar(screen)));
        assertEquals(before, held("1"));
        // After the refusal, the screen shows the server's values again and drops both typed
        // prices, including the 50 typed for 染发.
        waitUntil(() -> shown(service(screen, "烫发")).equals("true true 268.5"));
        assertEquals("false false ", shown(service(screen, "染发")));

        List<String> sent = new ArrayList<>();
        backend.on("/app/api/artificer/addservice", c -> {
            sent.add(c.p("list"));
            // Every save now fails after its list has been recorded, so each attempt can be
            // compared.
            throw new IOException("down");
        });
        click(screen.getWindow().getDecorView(), "保存");
        waitUntil(() -> sent.size() == 1 && toast() != null);
        click(screen.getWindow().getDecorView(), "保存");
        waitUntil(() -> sent.size() == 2);
        // A failed save leaves the pending rows as they were, so the second attempt sends the same
        // list as the first.
        assertEquals(sent.get(0), sent.get(1));
    }
}
