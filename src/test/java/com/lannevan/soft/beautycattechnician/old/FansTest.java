/*
 * Checks that the followers list loads ten per page. After `fans()` prepares the backend and user
 * 1 logs in, the first page shows 10 rows. Selecting the last row, index 9, fetches the next page,
 * which brings the count to 12.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.MyFansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FansTest extends AppTest {

    /**
     * Reads the `tv_name` text of the row at that list position.
     */
    private static String name(ListView lv, int position) {
        return text(row(lv, position), R.id.tv_name);
    }

    @Test
    public void listsTheFollowersTenAPage() {
        fans();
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
