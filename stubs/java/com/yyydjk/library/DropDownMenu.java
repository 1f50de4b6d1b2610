// Stand-in for DropDownMenu (com.yyydjk.library): only the members this app calls.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs over the content view. A tab click shows its popup view over the content (with a
 * dimming mask below it); a second click on the same tab, or a tap on the mask, closes it.
 */
public class DropDownMenu extends LinearLayout {

    private static final int SELECTED = 0xFFE91E63;
    private static final int NORMAL = 0xFF333333;

    private final LinearLayout mTabs;
    private final FrameLayout mContainer;
    private final View mMask;
    private List<View> mPopupViews;
    private int mCurrent = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        mTabs.setBackgroundColor(Color.WHITE);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mMask = new View(context);
        mMask.setBackgroundColor(0x88888888);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(v -> closeMenu());
    }

    /**
     * The library throws IllegalArgumentException when tabTexts and popupViews differ in size;
     * this stub does not check.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        mPopupViews = popupViews;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextColor(NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(0, pad, 0, pad);
            int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            mTabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mContainer.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContainer.addView(mMask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popup.setBackgroundColor(Color.WHITE);
            mContainer.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The library animates each popup in and out and swaps the tab's arrow icon; here the popup
     * only turns visible or gone, and tabs have no icon.
     */
    private void switchMenu(int index) {
        if (mCurrent == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mPopupViews.size(); i++) {
            mPopupViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == index ? SELECTED : NORMAL);
        }
        mMask.setVisibility(VISIBLE);
        mCurrent = index;
    }

    /** Renames the tab whose popup is open. */
    public void setTabText(String text) {
        if (mCurrent != -1) {
            ((TextView) mTabs.getChildAt(mCurrent)).setText(text);
        }
    }

    public boolean isShowing() {
        return mCurrent != -1;
    }

    public void closeMenu() {
        if (mCurrent == -1) {
            return;
        }
        mPopupViews.get(mCurrent).setVisibility(GONE);
        ((TextView) mTabs.getChildAt(mCurrent)).setTextColor(NORMAL);
        mMask.setVisibility(GONE);
        mCurrent = -1;
    }
}
