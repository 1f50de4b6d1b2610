// Stand-in for QMUI's QMUITipDialog: only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** A small dark box with an icon (a spinner while loading) and a tip word. */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        // The dialog keeps the platform's default dialog theme here, while QMUI's constructor
        // applies its own tip-dialog style.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context mContext;
        private int mIconType;
        private String mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            int pad = QMUIDisplayHelper.dp2px(mContext, 20);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6000000);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(mContext));
            } else if (mIconType >= ICON_TYPE_SUCCESS && mIconType <= ICON_TYPE_INFO) {
                // Success, fail and info each show a text glyph here, while QMUI shows an icon
                // drawable for each.
                box.addView(text(new String[]{"✓", "✕", "!"}[mIconType - ICON_TYPE_SUCCESS], 32));
            }
            if (mTipWord != null) {
                box.addView(text(mTipWord, 14));
            }
            dialog.setContentView(box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }

        private TextView text(String s, int sp) {
            TextView view = new TextView(mContext);
            view.setText(s);
            view.setTextSize(sp);
            view.setTextColor(Color.WHITE);
            return view;
        }
    }
}
