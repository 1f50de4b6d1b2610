/*
 * Exercises the shared-shop screens: the list of shops the technician has joined, the search list
 * of shops to join with its distance and facility popups, and the shop detail page that joins or
 * leaves one. The @Before method logs in and keeps the token, so a test can switch the session to
 * "expired" to force a failed page and then restore it. Lists are read through names(), and the
 * backend's shops and shareshops rows are seeded or checked directly. Paging works in pages of
 * ten, as the counts 10, 11 and 12 in the tests show.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.DelSharedActivity;
import com.lannevan.soft.beautycattechnician.activity.ShopActivity;
import com.lannevan.soft.beautycattechnician.activity.ShopDetailActivity;
import com.lannevan.soft.beautycattechnician.beans.ShopInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    private String token;

    @Before
    public void login() {
        token = loginOld("13800000001");
        grantPermissions();
    }

    /**
     * The adapter null check makes names() return an empty list before the first page arrives, so
     * waitUntil can poll it from the start without failing.
     */
    private static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            names.add(((ShopInfo) lv.getAdapter().getItem(i)).getShopname());
        }
        return names;
    }

    /**
     * The filters open in a popup window, so the latest one's content view holds their list or
     * buttons.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the first button, and the second once the server has done what the first asked: both replies then wait in turn. */
    private static void tapBoth(View first, BooleanSupplier done, View second) throws InterruptedException {
        first.performClick();
        // Polls every 10 ms, for at most 5 s, until the backend shows the first tap's change.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The backend row can change before the first reply is handled, so this pause puts that
        // reply ahead of the second tap.
        Thread.sleep(300);
        second.performClick();
    }

    /**
     * Opens the detail for one shop. Type "1" shows the remove button and type "2" the add button,
     * as the detail test checks.
     */
    private static ShopDetailActivity detail(String shopid, String type) {
        return start(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shopid", shopid).putExtra("type", type));
    }

    @Test
    public void myShopsListsPagesRemovesOpensAndReloads() {
        branches();
        DelSharedActivity activity = start(DelSharedActivity.class);
        ListView lv = activity.findViewById(R.id.delshared_lv);
        // With branches() seeded, the first page holds 10 joined shops and there are 12 in all.
        waitUntil(() -> names(lv).size() == 10);
        View first = row(lv, 0);
        assertEquals("爱美沙龙（人民路店）", text(first, R.id.shop_name));
        assertEquals("02100000001", text(first, R.id.shop_phone));
        assertEquals("上海市上海市黄浦区人民路100号", text(first, R.id.shop_address));
        assertEquals("1.63km", text(first, R.id.shop_distance));
        View layout = activity.findViewById(R.id.delshared_refresh);
        // With the session expired, scrolling to the last row requests the next page. That request
        // fails with the expired toast and must stop the spinner. Pulling up with the real token
        // then loads the other two.
        session("expired");
        lv.setSelection(9);
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        assertFalse(spinning(layout));
        session(token);
        pullUp(layout);
        waitUntil(() -> names(lv).size() == 12);

        // Removing the first row deletes that share on the backend and drops the row, so 分店0 moves
        // to the top.
        row(lv, 0).findViewById(R.id.shop_save).performClick();
        waitUntil(() -> "删除成功".equals(toast()));
        assertNull(joined(1));
        assertEquals("分店0", names(lv).get(0));

        // A joined shop opens its detail with its own id and type "1", the remove mode.
        lv.performItemClick(null, 0, 0);
        Intent opened = nextStarted(activity);
        assertEquals(ShopDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10", opened.getStringExtra("shopid"));
        assertEquals("1", opened.getStringExtra("type"));
        click(activity.getWindow().getDecorView(), "添加");
        Intent find = nextStarted(activity);
        assertEquals(ShopActivity.class.getName(), find.getComponent().getClassName());

        // A share added on the backend before returning from search. Even a cancelled result
        // reloads from the first page, so the new shop heads the list and the count is back to one
        // page of 10.
        backend.rows("shareshops").add(0, share(30, 3));
        shadowOf(activity).receiveResult(find, Activity.RESULT_CANCELED, null);
        waitUntil(() -> "丝域发型（徐家汇店）".equals(names(lv).get(0)));
        assertEquals(10, names(lv).size());
    }

    @Test
    public void removingTheLastShopShowsTheEmptyState() {
        // Without branches() the technician has one joined shop. Removing it must swap the list
        // container for the empty-state view.
        DelSharedActivity activity = start(DelSharedActivity.class);
        ListView lv = activity.findViewById(R.id.delshared_lv);
        waitUntil(() -> names(lv).size() == 1);
        View empty = activity.findViewById(R.id.delshared_ll_img);
        assertEquals(View.GONE, empty.getVisibility());
        row(lv, 0).findViewById(R.id.shop_save).performClick();
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(shows(empty, "暂无共享店铺，点击右上角添加"));
        assertEquals(View.GONE, activity.findViewById(R.id.delshared_ll_lv).getVisibility());
        assertTrue(backend.rows("shareshops").isEmpty());
    }

    @Test
    public void findShopsFiltersByDistanceAndFacilitiesAndJoins() {
        ShopActivity activity = start(ShopActivity.class);
        ListView lv = activity.findViewById(R.id.shop_lv);
        List<String> all = Arrays.asList("爱美沙龙（南京西路店）", "名剪造型（陆家嘴店）", "丝域发型（徐家汇店）", "美丽人生（莘庄店）");
        waitUntil(() -> names(lv).equals(all));
        // All four unjoined shops are listed, each row showing its distance.
        assertEquals("2.73km", text(row(lv, 0), R.id.shop_distance));

        // The third distance entry (index 2, shown as 3km) leaves only the nearest shop, and the
        // first entry lifts the limit again.
        activity.findViewById(R.id.shop_jl).performClick();
        ListView distances = popup().findViewById(R.id.lv_honor);
        distances.performItemClick(null, 2, 2);
        waitUntil(() -> names(lv).equals(Arrays.asList("爱美沙龙（南京西路店）")));
        assertEquals("3km", text(activity, R.id.shop_jl_tv));
        activity.findViewById(R.id.shop_jl).performClick();
        ((ListView) popup().findViewById(R.id.lv_honor)).performItemClick(null, 0, 0);
        waitUntil(() -> names(lv).equals(all));

        // Facility filters are toggled by label and applied with 确定. Only shops with both a
        // parking space and coffee remain.
        activity.findViewById(R.id.shop_sx).performClick();
        View facilities = popup();
        click(facilities, "停车位");
        click(facilities, "咖啡");
        click(facilities, "确定");
        waitUntil(() -> names(lv).equals(Arrays.asList("名剪造型（陆家嘴店）", "丝域发型（徐家汇店）")));

        // Joining from search takes the shop out of the list and creates its share on the backend.
        row(lv, 0).findViewById(R.id.shop_save).performClick();
        waitUntil(() -> "添加成功！".equals(toast()));
        assertEquals(Arrays.asList("丝域发型（徐家汇店）"), names(lv));
        assertNotNull(joined(4));

        // Search rows open the detail with the shop id and type "2", the add mode.
        lv.performItemClick(null, 0, 0);
        Intent opened = nextStarted(activity);
        assertEquals(ShopDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("shopid"));
        assertEquals("2", opened.getStringExtra("type"));
    }

    @Test
    public void findShopsLoadsAFailedPageAgainAndAfterADetailFromTheFirst() {
        // Seven copies of shop 5 with ids 10 to 16 raise the search results from 4 to 11, one more
        // than a page.
        for (int i = 0; i < 7; i++) {
            JsonObject shop = backend.find("shops", "id", "5").deepCopy();
            shop.addProperty("id", 10 + i);
            backend.rows("shops").add(shop);
        }
        // Starting with an expired session makes the first page fail. loadMoreAgain then retries
        // with the token, and the first 10 shops appear.
        session("expired");
        ShopActivity activity = start(ShopActivity.class);
        ListView lv = activity.findViewById(R.id.shop_lv);
        View layout = activity.findViewById(R.id.shop_refreshLayout);
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        loadMoreAgain(layout, token);
        waitUntil(() -> names(lv).size() == 10);
        assertEquals("爱美沙龙（南京西路店）", names(lv).get(0));
        // Scrolling to the last row fetches the second page with the one remaining shop.
        lv.setSelection(9);
        waitUntil(() -> names(lv).size() == 11);

        // Returning from a detail opened here reloads from the first page, so the list falls back
        // to 10 rows.
        lv.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_CANCELED, null);
        waitUntil(() -> names(lv).size() == 10);
    }

    @Test
    public void twoRowsTappedAtOnceAddOrRemoveTheirOwnShops() throws Exception {
        ShopActivity find = start(ShopActivity.class);
        ListView around = find.findViewById(R.id.shop_lv);
        waitUntil(() -> names(around).size() == 4);
        // The second row is tapped only after the first join reached the backend. Each tap must
        // join its own shop, leaving the other two in the list.
        tapBoth(row(around, 0).findViewById(R.id.shop_save), () -> joined(2) != null, row(around, 1).findViewById(R.id.shop_save));
        waitUntil(() -> names(around).size() == 2);
        assertEquals(Arrays.asList("丝域发型（徐家汇店）", "美丽人生（莘庄店）"), names(around));

        DelSharedActivity mine = start(DelSharedActivity.class);
        ListView lv = mine.findViewById(R.id.delshared_lv);
        waitUntil(() -> names(lv).size() == 3);
        // The same for removal. After the first share is gone, the second tap must remove its own
        // shop, so only one joined shop is left.
        tapBoth(row(lv, 0).findViewById(R.id.shop_save), () -> joined(1) == null, row(lv, 1).findViewById(R.id.shop_save));
        waitUntil(() -> names(lv).size() == 1);
        assertEquals(Arrays.asList("名剪造型（陆家嘴店）"), names(lv));
        assertNull(joined(2));
    }

    @Test
    public void shopDetailLoadsThePageAtThePositionAndJoinsAndLeaves() throws Exception {
        // The stubbed position, latitude first, feeds the page URL, which carries longitude before
        // latitude.
        System.setProperty("stubs.location", "31.2304,121.4737,上海市,上海市,黄浦区,人民大道,200号");
        ShopDetailActivity add = detail("2", "2");
        waitUntil(() -> "爱美沙龙（南京西路店）".equals(text(add, R.id.title_tv)));
        WebView web = add.findViewById(R.id.shopdetail_webview);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://api.example:8088/app/view/shop/shopdetail?id=2&longitude=121.4737&latitude=31.2304", url);
        // The backend renders the page with the shop's name and its distance from the given point.
        String page = fetch(url);
        assertTrue(page, page.contains("<h1>爱美沙龙（南京西路店）</h1>") && page.contains("距您 2.73Km"));
        Button button = add.findViewById(R.id.shopdetail_btn);
        assertEquals("添加", button.getText().toString());
        // Adding finishes the screen with a save toast. A second detail in type "1" then shows the
        // remove button, and removing finishes with a delete toast.
        button.performClick();
        waitUntil(add::isFinishing);
        assertEquals("保存成功！", toast());
        assertNotNull(joined(2));

        ShopDetailActivity remove = detail("2", "1");
        button = remove.findViewById(R.id.shopdetail_btn);
        assertEquals("移除", button.getText().toString());
        button.performClick();
        waitUntil(remove::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(joined(2));
    }

    @Test
    public void joiningAShopTwiceIsRefused() {
        ShopDetailActivity activity = detail("1", "2");
        // Shop 1 is already joined, so the add is refused. The screen stays open and the share
        // count is unchanged.
        int joined = backend.rows("shareshops").size();
        activity.findViewById(R.id.shopdetail_btn).performClick();
        waitUntil(() -> "已添加过该店铺".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals(joined, backend.rows("shareshops").size());
    }

    @Test
    public void aPageConfirmLeftWithBackAnswersNo() {
        ShopDetailActivity activity = detail("1", "2");
        WebView web = activity.findViewById(R.id.shopdetail_webview);
        // A JsResult built without a receiver is enough to record whether it was confirmed or
        // cancelled. Returning true means the client shows its own dialog.
        JsResult result = new JsResult(null);
        assertTrue(shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确定移除该店铺吗？", result));
        // Backing out of that dialog must cancel the result so the page reads it as "no". Idling
        // runs the dismissal.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(result).wasCancelled());
    }
}
