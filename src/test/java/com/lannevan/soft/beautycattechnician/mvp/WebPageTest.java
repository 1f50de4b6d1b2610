/*
 * Checks the MVP web screens: the URL each one loads into its WebView, the script bridges it
 * registers, and the pages those URLs return. Robolectric's WebView renders nothing, so each page
 * is fetched over HTTP as text. Callbacks the page would trigger, such as the received title or a
 * share call from its script, are invoked by hand with values parsed out of that text.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.InviteTechnicianActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WebActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WebViewActivity;
import com.lannevan.soft.beautycattechnician.utils.AndroidtoJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pages are fetched as the WebView would fetch them (Robolectric's WebView loads nothing). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    /** The page, which must come as UTF-8 HTML. */
    private static String html(String url) throws IOException {
        // The content type is checked before the body is read, so a page sent without that type
        // fails even when its text matches.
        URLConnection c = new URL(url).openConnection();
        assertEquals("text/html;charset=utf-8", c.getContentType());
        return fetch(c);
    }

    @Test
    public void guideShowsTheGuidePage() throws IOException {
        // The type extra alone selects the page: it becomes the type query value of the loaded
        // URL. The screen sets the guide title itself, since nothing is rendered.
        WebActivity a = start(WebActivity.class, new Intent().putExtra(WebActivity.TYPE, "215"));
        assertTrue(shows(a.getWindow().getDecorView(), "使用指南"));
        String url = shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals("http://app.salon-portal.example:8088/app/api/news/single?type=215", url);
        assertEquals("使用指南", match("<title>(.*)</title>", html(url)).group(1));
    }

    @Test
    public void promotionPageGivesItsTitleAndSharesThroughTheBridge() throws IOException {
        loginMvp("13800000001");
        String url = "http://app.salon-host.example:8088/app/view/disale?uid=1&saleid=1";
        WebViewActivity a = start(WebViewActivity.class, new Intent().putExtra(WebViewActivity.URL, url));
        WebView web = a.findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The qrcode interface must already be registered when the page loads, so that the page
        // can call it.
        assertNotNull(shadowOf(web).getJavascriptInterface("qrcode"));

        String page = html(url);
        assertTrue(page.contains("李师傅"));
        String title = match("<title>(.*)</title>", page).group(1);
        // The title is delivered by hand through the chrome client, as a real WebView would do
        // after loading, and the screen must then show it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertTrue(shows(a.getWindow().getDecorView(), title));

        // The share call is taken from the page's script with its three quoted arguments and
        // passed to the share bridge as the page would pass them. The third argument is the URL
        // being shared.
        Matcher share = match("share\\.share\\('([^']*)', '([^']*)', '([^']*)'\\)", page);
        ((AndroidtoJs) shadowOf(web).getJavascriptInterface("share")).share(share.group(1), share.group(2), share.group(3));
        click(dialogShowing("微信好友"), "微信好友");
        // The shared URL must itself lead to a page that names the technician.
        assertTrue(html(share.group(3)).contains("李师傅"));
    }

    @Test
    public void invitationIsSharedAndItsPageNamesTheInviter() throws IOException {
        loginMvp("13800000001");
        InviteTechnicianActivity a = start(InviteTechnicianActivity.class);
        // The invite button opens a share sheet, and choosing the moments option must close it.
        a.findViewById(R.id.newbarber_yq).performClick();
        View sheet = dialogShowing("微信朋友圈");
        click(sheet, "微信朋友圈");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The invitation pages name the inviter for a known user id and report an expired
        // invitation for an unknown one.
        assertTrue(html("http://app.salon-service.example:8088/app/view/ditech?uid=1").contains("李师傅 邀请您成为技师"));
        assertTrue(html("http://app.example:8088/app/view/diusers?uid=1/saleid=1").contains("李师傅"));
        assertTrue(html("http://app.example:8088/app/view/ditech?uid=99").contains("邀请已失效"));
    }
}
