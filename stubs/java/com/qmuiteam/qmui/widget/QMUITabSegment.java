// Stand-in for QMUI's QMUITabSegment: only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** Tabs of equal width over a ViewPager, with a line under the selected one. */
public class QMUITabSegment extends LinearLayout {

    public static final int MODE_FIXED = 1;

    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private int mSelected;
    private final Paint mPaint = new Paint();

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
    }

    /** The tabs always share the width equally, as in MODE_FIXED. */
    public void setMode(int mode) {
    }

    /** One tab per page, titled by the adapter's getPageTitle; tapping a tab shows its page. */
    public void setupWithViewPager(final ViewPager viewPager, boolean useAdapterTitle) {
        // The useAdapterTitle flag is ignored and tabs always come from the adapter's titles,
        // whereas QMUI builds no tabs from the adapter when it is false.
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(mSelected);
        if (tab != null) {
            mPaint.setColor(mSelectedColor);
            canvas.drawRect(tab.getLeft(), getHeight() - QMUIDisplayHelper.dp2px(getContext(), 2), tab.getRight(), getHeight(), mPaint);
        }
    }
}
