package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lannevan.soft.beautycattechnician.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/** Offers a newer version; updating downloads its APK through the system's viewer of the URL. */
public class UpdateManger {

    private final Context context;
    private final String apkUrl;

    public UpdateManger(Context context, String apkUrl) {
        this.context = context;
        this.apkUrl = apkUrl;
    }

    public void checkUpdateInfo() {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("软件版本更新")
                .setMessage("有最新的软件包，请下载更新")
                .addAction("以后再说", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("立即更新", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }
}
