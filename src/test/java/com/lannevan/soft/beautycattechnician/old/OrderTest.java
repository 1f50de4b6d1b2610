/*
 * Drives the order list and order detail screens under Robolectric against the in-memory backend
 * from AppTest. Each test seeds or edits order rows, logs in, starts a screen and then waits for
 * the asynchronous load before asserting on the rendered views. The list test covers paging in
 * pages of ten, the row tap that opens the detail screen, the history tab and the empty state of a
 * second account. The failure test covers the toast after an expired session and a later retry,
 * and the detail test covers every field with the status colour and line image.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.OrderDetailActivity;
import com.lannevan.soft.beautycattechnician.activity.OrderListActivity;
import com.lannevan.soft.beautycattechnician.beans.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    @Test
    public void listsBothTabsTenAPageAndOpensARow() {
        // Eleven copies of order 3, with ids 100 to 110 and booking dates one day apart, push the
        // current tab past one page. Together with the seeded order 3, the tab then holds twelve
        // rows.
        for (int i = 0; i < 11; i++) {
            // deepCopy gives each pass its own object. Without it, every pass would edit the same
            // seeded row and add that one object eleven times.
            JsonObject o = backend.find("orders", "id", "3").deepCopy();
            o.addProperty("id", 100 + i);
            // Every copy is given ordertype 0, and the count of twelve in the first tab shows that
            // all eleven copies are listed there.
            o.addProperty("ordertype", 0);
            o.addProperty("addorderdate", String.format("2024-04-%02d 08:00:00", i + 1));
            backend.rows("orders").add(o);
        }
        loginOld("13800000001");
        OrderListActivity orders = start(OrderListActivity.class);
        ListView list = orders.findViewById(R.id.order_lv);
        // Loading is asynchronous, so the wait needs both drawn rows and an adapter that holds
        // exactly the first page of ten.
        waitUntil(() -> list.getChildCount() > 0 && list.getAdapter().getCount() == 10);
        // Row 0 is the copy with id 110, which has the latest addorderdate, and the seeded order 3
        // comes last. The fields read here are therefore the ones copied from order 3.
        View first = row(list, 0);
        assertEquals("染发", text(first, R.id.order_yyxm));
        assertEquals("2024-03-12 15:00", text(first, R.id.order_yytime));
        assertEquals("A20240310003", text(first, R.id.order_yyorder));
        assertEquals("预约服务:上门理发", text(first, R.id.order_yyfu));
        assertEquals("上海市黄浦区南京东路1号", text(first, R.id.order_yyaddress));
        // Selecting the tenth row scrolls to the end of the first page and is expected to load the
        // next one. Its two rows bring the count to 12, with order 3 at index 11.
        list.setSelection(9);
        waitUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals("3", ((OrderBean.DataBean) list.getAdapter().getItem(11)).getId());

        // performItemClick goes through the list's item listener. The intent that gets started
        // must name the detail screen and carry the row's id, 110, as a string extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = nextStarted(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("110", detail.getStringExtra("orderid"));

        // The history tab refills the same ListView, so the same adapter is expected to hold four
        // rows. Rows 1 and 3 show a status label in the time field.
        tap(orders.findViewById(R.id.order_history_rl));
        waitUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("已取消", text(row(list, 1), R.id.order_yytime));
        assertEquals("已完成", text(row(list, 3), R.id.order_yytime));
        assertEquals("爱美沙龙（人民路店）", text(row(list, 3), R.id.order_dpname));

        // The second account's load must leave the list hidden and the order_tv view visible.
        loginOld("13800000002");
        OrderListActivity none = start(OrderListActivity.class);
        waitUntil(() -> none.findViewById(R.id.order_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.order_lv).getVisibility());
    }

    @Test
    public void aFailedPageIsToldAndLoadedAgain() {
        // The token from a working login is kept. The session is then replaced with "expired", so
        // the first page request is expected to end in the login-expired toast.
        String token = loginOld("13800000001");
        session("expired");
        OrderListActivity orders = start(OrderListActivity.class);
        ListView list = orders.findViewById(R.id.order_lv);
        View layout = orders.findViewById(R.id.order_refreshLayout);
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        // The retry goes through the refresh layout using the kept token. The adapter stays null
        // until a page succeeds, which is why the wait checks for null first.
        loadMoreAgain(layout, token);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("3", ((OrderBean.DataBean) list.getAdapter().getItem(0)).getId());
    }

    @Test
    public void detailShowsEveryFieldWithTheStatusColourAndLine() {
        // Status 5 and three text fields are written onto order 4 before the detail screen opens,
        // so the detail request is expected to return them.
        JsonObject o = backend.find("orders", "id", "4");
        o.addProperty("status", 5);
        o.addProperty("remark", "请准时");
        o.addProperty("platreply", "已核实");
        o.addProperty("processresult", "已退款");
        loginOld("13800000001");
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderid", "4"));
        View root = detail.getWindow().getDecorView();
        // Waiting on the name field marks the end of the load. Every assert below reads a view
        // filled from the same response.
        waitUntil(() -> "张小姐".equals(text(root, R.id.dtl_name)));
        assertEquals("预约服务：到店理发", text(root, R.id.dtl_xm));
        assertEquals("已取消", text(root, R.id.dtl_type));
        assertEquals(ContextCompat.getColor(detail, R.color.colorLightGreen3), ((TextView) detail.findViewById(R.id.dtl_type)).getCurrentTextColor());
        assertEquals(R.mipmap.hengxian, shadowOf(((ImageView) detail.findViewById(R.id.dtl_img1)).getDrawable()).getCreatedFromResId());
        // Each pair holds an expected text and a view id. The array mixes strings and ints, so the
        // loop casts the id back to Integer.
        Object[][] fields = {{"洗剪吹", R.id.dtl_yyxm}, {"张小姐", R.id.dtl_yyname}, {"13900000003", R.id.dtl_yyphone},
                {"2024-03-13 10:00", R.id.dtl_yytime}, {"A20240311004", R.id.dtl_yyorder}, {"2024-03-11 20:00:00", R.id.dtl_yyxdtime},
                {"0.00", R.id.dtl_payprice}, {"爱美沙龙（人民路店）", R.id.dtl_yyxdshopname},
                {"上海市黄浦区人民路100号", R.id.dtl_yyxdshopaddress}, {"时间冲突", R.id.dtl_reason}, {"请准时", R.id.dtl_beizhu},
                {"已核实", R.id.dtl_huifu}, {"已退款", R.id.dtl_result}};
        for (Object[] f : fields) {
            assertEquals(f[0], text(root, (Integer) f[1]));
        }
        // For this status the expected layout shows dtl_ll2 and hides dtl_ll3.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dtl_ll2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.dtl_ll3).getVisibility());
    }
}
