/*
 * Drives the old service price screen against the fake backend and checks what each row shows and
 * what the backend stores after saving. Each test logs in as technician 1, edits rows through the
 * `service`, `price` and `save` helpers, and compares `held("1")` with expected strings. The last
 * test calls the bill class directly. It checks that an exception thrown inside a success handler
 * reaches the error handler as its message.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.ContentActivity;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.ArtificerBill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTest {

    /**
     * Writes into the et_price field of the row with that title. An empty string clears the price,
     * and the first test expects that service to be left out of the save.
     */
    private static void price(ContentActivity screen, String title, String price) {
        ((EditText) service(screen, title).findViewById(R.id.et_price)).setText(price);
    }

    /**
     * Finds the button by its "保存" label anywhere in the window. Idling the main looper afterwards
     * runs the work the click posted, so later checks do not race it.
     */
    private static void save(ContentActivity screen) {
        click(screen.getWindow().getDecorView(), "保存");
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsEveryServiceWithOwnItemsMergedAndSavesThePricedOnes() {
        loginOld("13800000001");
        ContentActivity screen = start(ContentActivity.class);
        // Rows merge the technician's own items into the full service list. The third service has
        // no own item, so both flags are off and its price is empty.
        assertEquals("false true 88", shown(service(screen, "洗剪吹")));
        assertEquals("true true 268.5", shown(service(screen, "烫发")));
        assertEquals("false false ", shown(service(screen, "染发")));

        // cb_door drives the first flag in `shown` and in the stored string: clicking it turns
        // dyeing's door flag on, and turns wash-cut-blow's from false to true.
        service(screen, "染发").findViewById(R.id.cb_door).performClick();
        price(screen, "染发", "120");
        price(screen, "烫发", "");
        service(screen, "洗剪吹").findViewById(R.id.cb_door).performClick();
        save(screen);
        waitUntil(screen::isFinishing);
        assertEquals("保存成功！", toast());
        // Only priced services are stored: wash-cut-blow with both flags at 88, and dyeing with
        // door on and store off at 120. Perm, whose price was cleared, is absent.
        assertEquals(Arrays.asList("1:1 1 1 88", "3:3 1 0 120"), held("1"));
    }

    @Test
    public void aRefusedSaveReloadsSoThatTheNextOneWorks() {
        loginOld("13800000001");
        ContentActivity screen = start(ContentActivity.class);
        // A price with three decimals is what gets this save refused. The dyeing edits ride along
        // so the test can see them thrown away.
        price(screen, "烫发", "2.345");
        service(screen, "染发").findViewById(R.id.cb_store).performClick();
        price(screen, "染发", "50");
        List<String> before = held("1");
        save(screen);
        waitUntil(() -> "请输入正确的价格".equals(toast()));
        // The refusal leaves the stored items untouched. The screen then reloads, so both edited
        // rows return to their stored values instead of keeping the input.
        assertEquals(before, held("1"));
        waitUntil(() -> shown(service(screen, "烫发")).equals("true true 268.5") && shown(service(screen, "染发")).equals("false false "));
        assertFalse(screen.isFinishing());

        // The reload turned dyeing's store flag off again, so it is clicked and priced once more.
        // Perm keeps the reloaded 268.5.
        service(screen, "染发").findViewById(R.id.cb_store).performClick();
        price(screen, "染发", "50");
        save(screen);
        waitUntil(screen::isFinishing);
        assertEquals(Arrays.asList("1:1 0 1 88", "2:2 1 1 268.5", "3:3 0 1 50"), held("1"));
    }

    @Test
    public void aRefusedSaveWhoseReloadFailsKeepsTheItemsForTheNextSave() {
        loginOld("13800000001");
        ContentActivity screen = start(ContentActivity.class);
        service(screen, "染发").findViewById(R.id.cb_store).performClick();
        price(screen, "染发", "50");
        price(screen, "烫发", "2.345");
        // Makes the reload after the refused save fail. The rows then keep the user's edits, so
        // correcting the one bad price is enough for the next save to store dyeing at 50.
        backend.on("/app/api/artificer/getallservice", c -> c.fail(1, "服务器繁忙"));
        save(screen);
        waitUntil(() -> "服务器繁忙".equals(toast()));
        price(screen, "烫发", "268.5");
        save(screen);
        waitUntil(screen::isFinishing);
        assertEquals(Arrays.asList("1:1 0 1 88", "2:2 1 1 268.5", "3:3 0 1 50"), held("1"));
    }

    @Test
    public void aServiceRangeHandlerThatFailsPassesItsMessageOn() {
        loginOld("13800000001");
        String[] failed = new String[1];
        // The ok handler throws, and the test expects err to receive that exception's message.
        new ArtificerBill().getservicerange(RuntimeEnvironment.getApplication(), new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject data) {
                throw new IllegalStateException("范围无法显示");
            }

            @Override
            public void err(String msg) {
                failed[0] = msg;
            }
        });
        // The handler runs off the test thread, so the array slot is polled until err fills it.
        waitUntil(() -> failed[0] != null);
        assertEquals("范围无法显示", failed[0]);
    }
}
