// Stand-in for QMUI's QMUITopBar: only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** A bar with a centred title, buttons on the left and buttons on the right. */
public class QMUITopBar extends RelativeLayout {

    private final TextView mTitle;
    private final LinearLayout mLeft;
    private final LinearLayout mRight;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitle, lp);
        mLeft = side(ALIGN_PARENT_LEFT);
        mRight = side(ALIGN_PARENT_RIGHT);
    }

    private LinearLayout side(int rule) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(side, lp);
        return side;
    }

    public TextView setTitle(String title) {
        mTitle.setText(title);
        return mTitle;
    }

    /** The back arrow; it does nothing until the caller sets a click listener. */
    public ImageButton addLeftBackImageButton() {
        // Uses the AppCompat back arrow instead of QMUI's own top bar back icon.
        ImageButton button = imageButton(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mLeft.addView(button);
        return button;
    }

    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.BLACK);
        button.setBackground(null);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        mRight.addView(button, 0);
        return button;
    }

    public ImageButton addRightImageButton(int drawableRes, int id) {
        ImageButton button = imageButton(drawableRes);
        button.setId(id);
        mRight.addView(button, 0);
        return button;
    }

    private ImageButton imageButton(int drawableRes) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableRes);
        button.setBackground(null);
        int pad = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }
}
