/*
 * Supplies the update-check prompt for the update plugin: create builds a themed dialog, which
 * fills itself from the inherited update data in onCreate. A forced update cannot be dismissed by
 * the back key, an outside touch or the close icon, so the update button is the only way out. Both
 * buttons report the user's choice through the inherited CheckNotifier calls before dismissing the
 * dialog.
 */
package com.lannevan.soft.beautycattechnician.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.lannevan.soft.beautycattechnician.R;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;

public class MyUpdateNotifier extends CheckNotifier {
    @Override
    public Dialog create(Activity activity) {
        // R.style.MyDialog supplies the window theme; the width is set later in onCreate once the
        // window exists.
        return new MyDialog(activity, R.style.MyDialog);
    }

    class MyDialog extends Dialog {

        Context mContext;

        public MyDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            mContext = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
            setContentView(view);

            // A forced update turns off both back-key cancellation and closing by touching outside
            // the dialog.
            setCancelable(!update.isForced());
            setCanceledOnTouchOutside(!update.isForced());

            Window w = getWindow();


            //获取窗口参数
            WindowManager.LayoutParams params = w.getAttributes();

            DensityUtil densityUtil = new DensityUtil();
            // 240 dp is converted to pixels for the screen density, which fixes the dialog width
            // regardless of the layout.
            params.width = densityUtil.dip2px(240);

            //修改宽度
            w.setAttributes(params);

            TextView versionText = (TextView) view.findViewById(R.id.version);
            TextView content = (TextView) view.findViewById(R.id.content_tv);
            Button updateBtn = (Button) view.findViewById(R.id.update_btn);
            ImageView close = (ImageView) view.findViewById(R.id.close);

            close.setVisibility(update.isForced() ? View.GONE : View.VISIBLE);
            // An empty version name or update text leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(update.getVersionName())) {
                versionText.setText(update.getVersionName());
            }
            if (!TextUtils.isEmpty(update.getUpdateContent())) {
                content.setText(update.getUpdateContent());
            }
            updateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the download choice to the plugin, then closes the dialog.
                    sendDownloadRequest();
                    dismiss();
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reachable only for non-forced updates, since the close icon is hidden
                    // otherwise.
                    sendUserCancel();
                    dismiss();
                }
            });
        }
    }
}
