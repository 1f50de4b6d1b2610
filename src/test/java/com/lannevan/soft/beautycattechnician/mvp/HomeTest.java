/*
 * Tests MainActivity's home screen. One test stores an extra order finished now and logs in a
 * certified technician. It checks the header's name, masked phone and figures, then taps each of
 * the ten grid tiles, the settings icon and both banner pages, asserting which activity each one
 * starts. The other test logs in an uncertified technician and checks that four tiles answer with
 * a snackbar and start nothing.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.AddressActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.InviteTechnicianActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyShopActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.OrderActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ProductActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.QrcodeActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ScanOrderActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ServiceActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.TimeManagerActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.UserActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WalletActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Before
    public void allowPermissions() {
        // Runs before each test, so permissions are granted before any screen starts.
        grantPermissions();
    }

    /**
     * Clicks the grid item at the adapter position; the holder must already be laid out, or
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private static void tap(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsTheUserAndTotalsAndOpensEachTile() {
        // Order 1 is copied, stored as id 9 and given the current time as finishdate, so
        // date-based figures include it; deepCopy leaves order 1 itself unchanged.
        JsonObject served = backend.find("orders", "id", "1").deepCopy();
        served.addProperty("id", 9);
        served.addProperty("finishdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backend.rows("orders").add(served);
        loginMvp("13800000001");
        MainActivity main = start(MainActivity.class);
        // count_tv reaching 3 shows the home data has arrived; the other fields are read only
        // after that.
        waitUntil(() -> "3".equals(text(main, R.id.count_tv)));
        assertEquals("李师傅", text(main, R.id.user_name));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(main, R.id.phone_tv));
        assertEquals("444.5", text(main, R.id.total_tv));
        assertEquals("88.0", text(main, R.id.money_tv));

        // The order follows the grid's adapter positions 0 to 9, so index i is the screen that
        // tile i opens.
        Class<?>[] screens = {QrcodeActivity.class, OrderActivity.class, TimeManagerActivity.class,
                ScanOrderActivity.class, MyShopActivity.class, WalletActivity.class, ProductActivity.class,
                ServiceActivity.class, AddressActivity.class, UserActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(main, i);
            assertEquals(screens[i].getName(), opened(main));
        }
        main.findViewById(R.id.set_iv).performClick();
        assertEquals(SettingActivity.class.getName(), opened(main));

        // The banner's first child is its ViewPager; page 0 opens a web view and page 1 the invite
        // screen.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL carries uid=1 for the logged-in technician.
        assertEquals("http://app.salon-host.example:8088/app/view/disale?uid=1&saleid=1", web.getStringExtra(WebViewActivity.URL));
        pages.getChildAt(1).performClick();
        assertEquals(InviteTechnicianActivity.class.getName(), opened(main));
    }

    @Test
    public void certifiedOnlyTilesRefuseAnUncertifiedUser() {
        loginMvp("13800000002");
        MainActivity main = start(MainActivity.class);
        // The name appearing shows the user data has loaded, so certification state is known
        // before any tap.
        waitUntil(() -> "王技师".equals(text(main, R.id.user_name)));
        // Positions 0, 1, 3 and 5 are the QR code, order, scan order and wallet tiles in the list
        // above; each must answer with the snackbar and leave no started activity.
        for (int position : new int[]{0, 1, 3, 5}) {
            tap(main, position);
            assertEquals("您还未通过审核请稍后再试", snackbar(main));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
