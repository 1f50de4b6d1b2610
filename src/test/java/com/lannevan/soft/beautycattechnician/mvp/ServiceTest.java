package com.lannevan.soft.beautycattechnician.mvp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTest {

    /** The row of the service list that shows this title. */
    private static View row(ServiceActivity screen, String title) {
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

    /** The technician's rows as "serviceid door store price", by id. */
    private List<String> held(String artificer) {
        List<String> list = new ArrayList<>();
        for (JsonObject a : backend.rows("artificerservices")) {
            if (artificer.equals(Backend.str(a, "artificerid"))) {
                list.add(Backend.str(a, "id") + ":" + Backend.str(a, "serviceid") + " " + Backend.str(a, "door") + " "
                        + Backend.str(a, "store") + " " + Backend.str(a, "price"));
            }
        }
        list.sort(null);
        return list;
    }

    @Test
    public void listsEveryServiceWithOwnItemsMergedAndSavesThePricedOnes() {
        loginMvp("13800000001");
        ServiceActivity screen = start(ServiceActivity.class);
        assertEquals("false true 88", shown(row(screen, "洗剪吹")));
        assertFalse(row(screen, "洗剪吹").findViewById(R.id.et_price).isEnabled());
        assertEquals("true true 268.5", shown(row(screen, "烫发")));
        assertEquals("false false ", shown(row(screen, "染发")));

        row(screen, "染发").findViewById(R.id.cb_door).performClick();
        ((EditText) row(screen, "染发").findViewById(R.id.et_price)).setText("120");
        row(screen, "烫发").findViewById(R.id.cb_door).performClick();
        ((EditText) row(screen, "烫发").findViewById(R.id.et_price)).setText("");
        row(screen, "洗剪吹").findViewById(R.id.cb_door).performClick();
        click(screen.getWindow().getDecorView(), "保存");
        waitUntil(screen::isFinishing);
        assertEquals("保存成功", toast());
        List<String> expected = new ArrayList<>();
        expected.add("1:1 1 1 88");
        expected.add("3:3 1 0 120");
        assertEquals(expected, held("1"));
    }

    @Test
    public void aBadPriceIsRefusedAndTheScreenShowsWhatTheServerHolds() {
        loginMvp("13800000001");
        ServiceActivity screen = start(ServiceActivity.class);
        ((EditText) row(screen, "烫发").findViewById(R.id.et_price)).setText("2.345");
        ((EditText) row(screen, "染发").findViewById(R.id.et_price)).setText("50");
        List<String> before = held("1");
        click(screen.getWindow().getDecorView(), "保存");
        waitUntil(() -> "请输入正确的价格".equals(snackbar(screen)));
        assertEquals(before, held("1"));
        waitUntil(() -> shown(row(screen, "烫发")).equals("true true 268.5"));
        assertEquals("false false ", shown(row(screen, "染发")));
    }
}
