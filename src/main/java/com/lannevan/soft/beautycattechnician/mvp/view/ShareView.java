/*
 * Builds a web link share with title, description and the launcher icon as thumbnail, then shows a
 * bottom sheet of four targets. Picking an item closes the sheet and shares the link to the
 * matching platform.
 */
package com.lannevan.soft.beautycattechnician.mvp.view;

import android.app.Activity;

import com.lannevan.soft.beautycattechnician.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** A sheet of the share platforms; the chosen one shares the link through UMeng. */
public class ShareView {

    /**
     * Indexed by the sheet item's position, so this array and the addItem calls must keep the same
     * order and count.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    public static void showShareWeb(Activity activity, String title, String description, String url, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // The thumbnail is always the app icon, whatever page is shared.
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new QMUIBottomSheet.BottomListSheetBuilder(activity)
                .addItem("微信好友")
                .addItem("微信朋友圈")
                .addItem("QQ好友")
                .addItem("QQ空间")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Dismissing first closes the sheet before the share flow takes over the
                    // screen.
                    dialog.dismiss();
                    // The listener is passed through unchanged, so a caller may supply none.
                    new ShareAction(activity).withMedia(web).setPlatform(PLATFORMS[position]).setCallback(listener).share();
                })
                .build().show();
    }
}
