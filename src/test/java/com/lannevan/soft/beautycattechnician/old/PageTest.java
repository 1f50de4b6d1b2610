/*
 * Checks the two web screens and the two invitation screens. Each test reads from the WebView
 * shadow the URL the screen loaded and asserts on it. It then fetches that URL itself and takes
 * the title or the share call from the HTML, doing by hand what a loading page would do. For the
 * invitation screens, the invite helper checks the brochure's page type and the share sheet, and
 * logged confirms that the share reached the point of looking for the platform's app.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.WebViewActivity;
import com.lannevan.soft.beautycattechnician.activity.NewBarberActivity;
import com.lannevan.soft.beautycattechnician.activity.NewUserActivity;
import com.lannevan.soft.beautycattechnician.utils.AndroidtoJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.regex.Matcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pages are fetched as the WebView would fetch them (Robolectric's WebView loads nothing). */
@RunWith(RobolectricTestRunner.class)
public class PageTest extends AppTest {

    @Test
    public void eachTypeShowsItsTitleAndPage() throws IOException {
        // Each pair is the page type sent as the type extra and the title the screen must show.
        // The same title must also appear in the fetched page's title tag.
        String[][] pages = {{"215", "使用指南"}, {"220", "用户协议"}, {"221", "招募理发师"}, {"222", "邀请好友"}};
        for (String[] p : pages) {
            // The class name is fully qualified because the other WebViewActivity, from the root
            // package, is the one imported.
            Activity a = start(com.lannevan.soft.beautycattechnician.activity.WebViewActivity.class, new Intent().putExtra("type", p[0]));
            assertTrue(shows(a.getWindow().getDecorView(), p[1]));
            String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals("http://api.example:8088/app/api/news/single?type=" + p[0], url);
            // group(1) is the text between the title tags of the fetched HTML.
            assertEquals(p[1], match("<title>(.*)</title>", fetch(url)).group(1));
        }
    }

    @Test
    public void promotionPageGivesItsTitleAndSharesThroughTheBridge() throws IOException {
        loginOld("13800000001");
        // The UID extra of "1" must show up as uid=1 in the loaded URL.
        WebViewActivity a = start(WebViewActivity.class, new Intent().putExtra(WebViewActivity.UID, "1"));
        WebView web = a.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://api.example:8088/app/view/disale?uid=1&saleid=1", url);
        assertNotNull(shadowOf(web).getJavascriptInterface("qrcode"));

        String page = fetch(url);
        String title = match("<title>(.*)</title>", page).group(1);
        // The fetched title is handed to the WebView's chrome client by hand, as a loading page
        // would report it, and the screen must then show that title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertTrue(shows(a.getWindow().getDecorView(), title));
        // The regex captures the three quoted arguments of the page's share.share call. They are
        // passed to the share bridge as the page script would pass them, and the third is a URL
        // that is fetched at the end.
        Matcher share = match("share\\.share\\('([^']*)', '([^']*)', '([^']*)'\\)", page);
        ((AndroidtoJs) shadowOf(web).getJavascriptInterface("share")).share(share.group(1), share.group(2), share.group(3));
        click(dialogShowing("微信好友"), "微信好友");
        assertTrue(fetch(share.group(3)).contains("李师傅"));
    }

    /** Opens the brochure and shares the invitation to the platform; gives the brochure's page type. */
    private static String invite(Activity a, int brochure, int invite, int platform) {
        // The brochure's started intent supplies the type that gets returned. The invite button
        // opens a popup sheet, which is read as the application's latest popup, and a click on the
        // platform row must close it.
        tap(a.findViewById(brochure));
        String type = nextStarted(a).getStringExtra("type");
        a.findViewById(invite).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(platform).performClick();
        assertFalse(sheet.isShowing());
        return type;
    }

    private static boolean logged(String text) {
        // ShadowLog keeps every log call made during the test, so a match in any message counts.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void invitationsOpenTheirBrochureAndShareToThePlatform() throws IOException {
        loginOld("13800000001");
        NewBarberActivity barber = start(NewBarberActivity.class);
        // On the barber screen the brochure has page type 221 and the share goes to lin_wx. On the
        // user screen the type is 222 and the share goes to lin_qq.
        assertEquals("221", invite(barber, R.id.newbarber_jz, R.id.newbarber_yq, R.id.lin_wx));
        // Robolectric has no messaging apps installed, so the share ends in this log line. Waiting
        // for it shows the share got that far.
        waitUntil(() -> logged("The WEIXIN app (com.tencent.mm) is not installed"));
        NewUserActivity user = start(NewUserActivity.class);
        assertEquals("222", invite(user, R.id.newuser_jz, R.id.newuser_yq, R.id.lin_qq));
        waitUntil(() -> logged("The QQ app (com.tencent.mobileqq) is not installed"));

        // Pressing back while the sheet is open must close the sheet and must not finish the
        // screen.
        user.findViewById(R.id.newuser_yq).performClick();
        user.onBackPressed();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(user.isFinishing());
        // The two invitation pages are fetched directly to check that they carry the user's name.
        assertTrue(fetch("http://api.example:8088/app/view/ditech?uid=1").contains("李师傅 邀请您成为技师"));
        assertTrue(fetch("http://api.example:8088/app/view/diusers?uid=1&saleid=1").contains("李师傅"));
    }
}
