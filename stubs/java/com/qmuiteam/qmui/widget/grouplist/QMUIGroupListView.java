// Stand-in for QMUI's QMUIGroupListView: only the members this app calls.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/** A vertical list of sections, each an optional title, its rows and an optional description. */
public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public QMUICommonListItemView createItemView(String title) {
        return new QMUICommonListItemView(getContext(), title);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public static class Section {
        private final Context mContext;
        private String mTitle;
        private String mDescription;
        private final List<QMUICommonListItemView> mItems = new ArrayList<>();

        Section(Context context) {
            mContext = context;
        }

        public Section setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Section setDescription(String description) {
            mDescription = description;
            return this;
        }

        public Section addItemView(QMUICommonListItemView item, View.OnClickListener listener) {
            item.setOnClickListener(listener);
            mItems.add(item);
            return this;
        }

        public Section addTo(QMUIGroupListView groupListView) {
            int gap = QMUIDisplayHelper.dp2px(mContext, 16);
            groupListView.addView(label(mTitle, gap, gap / 2));
            // Rows are added one after another with no separator lines, while QMUI draws
            // separators between a section's rows.
            for (QMUICommonListItemView item : mItems) {
                groupListView.addView(item);
            }
            if (mDescription != null) {
                groupListView.addView(label(mDescription, gap / 2, 0));
            }
            return this;
        }

        private TextView label(String text, int top, int bottom) {
            int pad = QMUIDisplayHelper.dp2px(mContext, 16);
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextSize(13);
            view.setTextColor(Color.GRAY);
            view.setPadding(pad, top, pad, bottom);
            return view;
        }
    }
}
