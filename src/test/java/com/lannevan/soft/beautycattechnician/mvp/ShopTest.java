/*
 * Tests for the followed-shop list, the shop finder and the shop-detail page, all run while logged
 * in as the first technician. The followed-shop list and the finder each retry after a refused
 * page load, and paging is checked with a first page of ten. The tests also cover removing shops,
 * filtering by distance and by facilities, joining a shop, and joining or leaving from the detail
 * page. The backend's shareshops rows, read through joined, are the record of which shops are
 * followed.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyShopBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopAddBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyShopActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ShopAddActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    @Before
    public void login() {
        loginMvp("13800000001");
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // The adapter holds MyShopBean items on the followed-shop list and ShopAddBean items on
        // the finder; anything else fails the cast.
        for (Object shop : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(shop instanceof MyShopBean ? ((MyShopBean) shop).getShopname() : ((ShopAddBean) shop).getShopname());
        }
        return names;
    }

    private static View row(RecyclerView rv, int position) {
        // Fails if the position has no laid-out holder, so callers scroll to it or wait for it
        // first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the load-more row at the position, waits for its failed state and taps it to try again. */
    private static void retry(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The holder may not exist until the scroll is laid out, so it is checked before its
        // failure view is read.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null
                && row(rv, position).findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        row(rv, position).performClick();
    }

    @Test
    public void myShopsListsPagesRemovesOpensAndReloads() throws InterruptedException {
        branches();
        // The first followed-shop request is refused, so the list opens on its empty text until
        // the manual refresh below.
        refuse("/app/api/artificer/getshareshop", 1);
        ActivityController<MyShopActivity> controller = Robolectric.buildActivity(MyShopActivity.class).setup();
        MyShopActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitUntil(() -> shows(rv, "暂无关注的店铺"));
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh)).autoRefresh();
        // The first page holds ten shops.
        waitUntil(() -> names(rv).size() == 10);
        View first = row(rv, 0);
        assertEquals("爱美沙龙（人民路店）", text(first, R.id.shop_name));
        assertEquals("02100000001", text(first, R.id.shop_phone));
        assertEquals("上海市上海市黄浦区人民路100号", text(first, R.id.shop_address));
        assertEquals("1.63Km", text(first, R.id.shop_distance));
        // Loading the next page is refused once, so it shows its failure row and a tap on it
        // fetches the last two shops, making twelve.
        refuse("/app/api/artificer/getshareshop", 1);
        retry(rv, 10);
        waitUntil(() -> names(rv).size() == 12);
        rv.scrollToPosition(0);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);

        // The second row is removed too before the first answer lands (the main looper stands still until then).
        row(rv, 0).findViewById(R.id.shop_save).performClick();
        // Polls every 20 ms for at most five seconds until shop 1 is gone from the backend.
        for (long end = System.currentTimeMillis() + 5000; joined(1) != null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        row(rv, 1).findViewById(R.id.shop_save).performClick();
        waitUntil(() -> names(rv).size() == 10);
        assertEquals("删除成功", snackbar(activity));
        assertNull(joined(1));
        // Shops 1 and 10, from the first two rows, are both removed, and 分店1 moves to the top.
        assertNull(joined(10));
        assertEquals("分店1", names(rv).get(0));

        row(rv, 0).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra(ShopDetailActivity.SHOP_ID));
        // The detail screen gets the shop id and manager type "1" from the followed list.
        assertEquals("1", detail.getStringExtra(ShopDetailActivity.MANAGER_TYPE));
        click(activity.findViewById(R.id.topbar), "添加");
        assertEquals(ShopAddActivity.class.getName(), opened(activity));

        backend.rows("shareshops").add(0, share(30, 3));
        // Pausing and resuming reloads the list, so the shop just put first in shareshops appears
        // at the top.
        controller.pause().resume();
        waitUntil(() -> "丝域发型（徐家汇店）".equals(names(rv).get(0)));
    }

    @Test
    public void findShopsFiltersByDistanceAndFacilitiesAndJoins() {
        ShopAddActivity activity = start(ShopAddActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        List<String> all = Arrays.asList("爱美沙龙（南京西路店）", "名剪造型（陆家嘴店）", "丝域发型（徐家汇店）", "美丽人生（莘庄店）");
        waitUntil(() -> names(rv).equals(all));
        View menu = activity.findViewById(R.id.dropDownMenu);
        AbsListView distances = views(menu, ListView.class).get(0);
        click(menu, "距离");
        // Distance option 3 leaves one shop; the menu tab then reads 3Km, so option 3 is that
        // distance.
        distances.performItemClick(null, 3, 3);
        waitUntil(() -> names(rv).equals(Arrays.asList("爱美沙龙（南京西路店）")));
        click(menu, "3Km");
        // Option 0 brings back all four shops.
        distances.performItemClick(null, 0, 0);
        waitUntil(() -> names(rv).equals(all));

        click(menu, "筛选");
        AbsListView facilities = views(menu, GridView.class).get(0);
        // Selecting facility items 4 and 1 and confirming narrows the list to two shops.
        facilities.performItemClick(null, 4, 4);
        facilities.performItemClick(null, 1, 1);
        click(menu, "确定");
        waitUntil(() -> names(rv).equals(Arrays.asList("名剪造型（陆家嘴店）", "丝域发型（徐家汇店）")));

        row(rv, 0).findViewById(R.id.shop_save).performClick();
        waitUntil(() -> "添加店铺成功".equals(snackbar(activity)));
        // Joining removes the shop from the finder; its backend id is 4, as joined(4) shows.
        assertEquals(Arrays.asList("丝域发型（徐家汇店）"), names(rv));
        assertNotNull(joined(4));
    }

    @Test
    public void findShopsAsksAgainForAFailedFirstOrNextPage() {
        for (int i = 0; i < 8; i++) {
            // Eight copies of shop 2 with ids 10 to 17 bring the list to 12 shops, enough for a
            // first page of ten and a second of two.
            JsonObject shop = backend.find("shops", "id", "2").deepCopy();
            shop.addProperty("id", 10 + i);
            backend.rows("shops").add(shop);
        }
        refuse("/app/api/artificer/getaroundshop", 1);
        ShopAddActivity activity = start(ShopAddActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The first finder request is refused, so the list shows its empty text until a distance
        // is chosen.
        waitUntil(() -> shows(rv, "暂无内容"));
        View menu = activity.findViewById(R.id.dropDownMenu);
        click(menu, "距离");
        views(menu, ListView.class).get(0).performItemClick(null, 0, 0);
        waitUntil(() -> names(rv).size() == 10);
        refuse("/app/api/artificer/getaroundshop", 1);
        retry(rv, 10);
        waitUntil(() -> names(rv).size() == 12);
    }

    @Test
    public void shopDetailLoadsThePageAtThePositionAndJoinsAndLeaves() throws Exception {
        // The stubbed location's latitude and longitude appear in the page address as
        // longitude=121.4737 and latitude=31.2304.
        System.setProperty("stubs.location", "31.2304,121.4737,上海市,上海市,黄浦区,人民大道,200号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra(ShopDetailActivity.SHOP_NAME, "爱美沙龙（南京西路店）")
                .putExtra(ShopDetailActivity.SHOP_ID, "2")
                .putExtra(ShopDetailActivity.MANAGER_TYPE, "0");
        ShopDetailActivity activity = start(ShopDetailActivity.class, intent);
        assertTrue(shows(activity.findViewById(R.id.topbar), "爱美沙龙（南京西路店）"));
        WebView web = activity.findViewById(R.id.shopdetail_webview);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://shop-host.example:8088/app/view/shop/shopdetail?id=2&longitude=121.4737&latitude=31.2304", url);
        String page = fetch(url);
        // The served page must show the shop's name, its address and a distance measured from the
        // stubbed location.
        assertTrue(page, page.contains("<h1>爱美沙龙（南京西路店）</h1>") && page.contains("上海市上海市静安区南京西路1000号")
                && page.contains("距您 2.73Km"));

        Button button = activity.findViewById(R.id.shopdetail_btn);
        assertEquals("添加", button.getText().toString());
        button.performClick();
        // Joining turns the button into a remove button and adds a shareshops row; removing it
        // deletes the row again.
        waitUntil(() -> "移除".equals(button.getText().toString()));
        assertNotNull(joined(2));
        button.performClick();
        waitUntil(() -> "添加".equals(button.getText().toString()));
        assertNull(joined(2));
        assertEquals("删除成功", snackbar(activity));
    }

    @Test
    public void joiningAShopTwiceIsRefused() {
        System.setProperty("stubs.location", "31.2304,121.4737,上海市,上海市,黄浦区,人民大道,200号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra(ShopDetailActivity.SHOP_ID, "1").putExtra(ShopDetailActivity.MANAGER_TYPE, "0");
        ShopDetailActivity activity = start(ShopDetailActivity.class, intent);
        int joined = backend.rows("shareshops").size();
        // Shop 1 is already followed, so the server refuses, the button keeps its add label and no
        // shareshops row is added.
        activity.findViewById(R.id.shopdetail_btn).performClick();
        waitUntil(() -> "已添加过该店铺".equals(snackbar(activity)));
        assertEquals("添加", ((Button) activity.findViewById(R.id.shopdetail_btn)).getText().toString());
        assertEquals(joined, backend.rows("shareshops").size());
    }
}
