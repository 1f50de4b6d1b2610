/*
 * Logs in a technician, opens UserActivity and checks its fan list against the test backend. The
 * first page holds ten fans. A refused second page is asked for again from the footer's failure
 * view. A refused first page on a fresh screen leaves only the empty view.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.UserActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.FansAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FansTest extends AppTest {

    @Test
    public void listsTheTechniciansFansTenAPage() {
        // Seeds the fan rows before the screen starts, so its first request already finds them.
        fans();
        loginMvp("13800000001");
        UserActivity a = start(UserActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        FansAdapter fans = (FansAdapter) rv.getAdapter();
        // Ten rows is one full page, and the assertions below read from it.
        waitUntil(() -> fans.getData().size() == 10);
        assertTrue(shows(a.getWindow().getDecorView(), "张小姐"));
        assertEquals("3", fans.getData().get(0).getUserid());

        // The failed second page is asked for again from the failed footer.
        refuse("/app/api/collect/getcollect", 1);
        // Position 10 is the row after the ten loaded fans, the load-more row; scrolling to it
        // makes the second page request, which the refuse above fails.
        rv.scrollToPosition(10);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(10) != null && rv.findViewHolderForAdapterPosition(10)
                .itemView.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        // The click on the failed row asks for the page again; this time it succeeds and adds two
        // rows, 12 in all.
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        waitUntil(() -> fans.getData().size() == 12);
        assertEquals("顾客20", fans.getData().get(11).getNikeName());

        // A failed first page shows the empty view.
        refuse("/app/api/collect/getcollect", 1);
        // A new activity, so the refused request is its first page.
        UserActivity failed = start(UserActivity.class);
        waitUntil(() -> shows(failed.getWindow().getDecorView(), "暂无内容"));
    }
}
