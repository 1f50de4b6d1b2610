// Stand-in for QMUI's QMUICommonListItemView: only the members this app calls.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** One row of a QMUIGroupListView: title on the left, detail text and accessory on the right. */
public class QMUICommonListItemView extends LinearLayout {

    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    private final String mTitle;
    private final TextView mDetail;
    private final FrameLayout mAccessory;

    public QMUICommonListItemView(Context context, String title) {
        super(context);
        mTitle = title;
        int pad = QMUIDisplayHelper.dp2px(context, 16);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setTextSize(14);
        mDetail.setTextColor(Color.GRAY);
        addView(mDetail);
        mAccessory = new FrameLayout(context);
        addView(mAccessory);
    }

    /** The title given to createItemView. */
    public CharSequence getText() {
        return mTitle;
    }

    public void setDetailText(CharSequence text) {
        mDetail.setText(text);
    }

    public CharSequence getDetailText() {
        return mDetail.getText();
    }

    public void setAccessoryType(int type) {
        mAccessory.removeAllViews();
        // Only the chevron draws anything here, and any other type leaves the accessory empty,
        // while QMUI shows a switch for its switch type.
        if (type == ACCESSORY_TYPE_CHEVRON) {
            TextView chevron = new TextView(getContext());
            chevron.setText("›");
            chevron.setTextSize(22);
            chevron.setTextColor(Color.LTGRAY);
            chevron.setPadding(QMUIDisplayHelper.dp2px(getContext(), 8), 0, 0, 0);
            mAccessory.addView(chevron);
        }
    }

    public FrameLayout getAccessoryContainerView() {
        return mAccessory;
    }
}
