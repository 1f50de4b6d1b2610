package com.lannevan.soft.beautycattechnician.old;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.MyFansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FansTest extends AppTest {

    private void follow(int userid, int artificerid) {
        JsonObject c = new JsonObject();
        c.addProperty("id", backend.nextId("collects"));
        c.addProperty("userid", userid);
        c.addProperty("artificerid", artificerid);
        backend.rows("collects").add(c);
    }

    private static String name(ListView lv, int position) {
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsTheFollowersTenAPage() {
        for (int id = 10; id < 21; id++) {
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("mobile", "139000000" + id);
            u.addProperty("usertype", "2");
            u.addProperty("nickname", "顾客" + id);
            u.addProperty("imgurl", "");
            backend.rows("users").add(u);
            follow(id, 1);
        }
        follow(10, 2);
        loginOld("13800000001");
        MyFansActivity fans = start(MyFansActivity.class);
        ListView lv = fans.findViewById(R.id.myfans_lv);
        ListAdapter rows = lv.getAdapter();
        waitUntil(() -> rows.getCount() == 10);
        assertEquals("张小姐", name(lv, 0));
        assertEquals("顾客18", name(lv, 9));

        lv.setSelection(9);
        waitUntil(() -> rows.getCount() == 12);
        assertEquals("顾客20", name(lv, 11));
    }
}
