package com.lannevan.soft.beautycattechnician.old;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTest {

    /** The row of the service list that shows this title. */
    private static View row(ContentActivity screen, String title) {
        ListView list = screen.findViewById(R.id.content_lv);
        waitUntil(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.xu_tv)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String shown(View row) {
        return ((CheckBox) row.findViewById(R.id.cb_door)).isChecked() + " " + ((CheckBox) row.findViewById(R.id.cb_store)).isChecked()
                + " " + ((EditText) row.findViewById(R.id.et_price)).getText();
    }

    private static void price(ContentActivity screen, String title, String price) {
        ((EditText) row(screen, title).findViewById(R.id.et_price)).setText(price);
    }

    /** Technician 1's rows as "id:serviceid door store price". */
    private List<String> held() {
        List<String> list = new ArrayList<>();
        for (JsonObject a : backend.rows("artificerservices")) {
            if ("1".equals(Backend.str(a, "artificerid"))) {
                list.add(Backend.str(a, "id") + ":" + Backend.str(a, "serviceid") + " " + Backend.str(a, "door") + " "
                        + Backend.str(a, "store") + " " + Backend.str(a, "price"));
            }
        }
        list.sort(null);
        return list;
    }

    private static void save(ContentActivity screen) {
        click(screen.getWindow().getDecorView(), "保存");
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsEveryServiceWithOwnItemsMergedAndSavesThePricedOnes() {
        loginOld("13800000001");
        ContentActivity screen = start(ContentActivity.class);
        assertEquals("false true 88", shown(row(screen, "洗剪吹")));
        assertEquals("true true 268.5", shown(row(screen, "烫发")));
        assertEquals("false false ", shown(row(screen, "染发")));

        row(screen, "染发").findViewById(R.id.cb_door).performClick();
        price(screen, "染发", "120");
        price(screen, "烫发", "");
        row(screen, "洗剪吹").findViewById(R.id.cb_door).performClick();
        save(screen);
        waitUntil(screen::isFinishing);
        assertEquals("保存成功！", toast());
        assertEquals(Arrays.asList("1:1 1 1 88", "3:3 1 0 120"), held());
    }

    @Test
    public void aRefusedSaveReloadsSoThatTheNextOneWorks() {
        loginOld("13800000001");
        ContentActivity screen = start(ContentActivity.class);
        price(screen, "烫发", "2.345");
        row(screen, "染发").findViewById(R.id.cb_store).performClick();
        price(screen, "染发", "50");
        List<String> before = held();
        save(screen);
        waitUntil(() -> "请输入正确的价格".equals(toast()));
        assertEquals(before, held());
        waitUntil(() -> shown(row(screen, "烫发")).equals("true true 268.5") && shown(row(screen, "染发")).equals("false false "));
        assertFalse(screen.isFinishing());

        row(screen, "染发").findViewById(R.id.cb_store).performClick();
        price(screen, "染发", "50");
        save(screen);
        waitUntil(screen::isFinishing);
        assertEquals(Arrays.asList("1:1 0 1 88", "2:2 1 1 268.5", "3:3 0 1 50"), held());
    }
}
