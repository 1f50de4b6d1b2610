// Stand-in for QMUI's QMUIBottomSheet: only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/** A dialog along the bottom of the screen. */
public class QMUIBottomSheet extends Dialog {

    /**
     * Uses the default dialog theme and shows and dismisses without motion, unlike QMUI, whose
     * sheet has its own style and slides up and down.
     */
    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A titled list of items, each with a tag; a tap reports the item's 0-based position and tag. */
    public static class BottomListSheetBuilder {

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context mContext;
        private String mTitle;
        private final List<String> mTexts = new ArrayList<>();
        private final List<String> mTags = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /** The text is the tag too. */
        public BottomListSheetBuilder addItem(String text) {
            return addItem(text, text);
        }

        public BottomListSheetBuilder addItem(String text, String tag) {
            mTexts.add(text);
            mTags.add(tag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Rows here are plain centred TextViews, 56dp high, with fixed grey title and black item
         * text, unlike QMUI, whose rows take their look from its theme attributes.
         */
        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            int height = QMUIDisplayHelper.dp2px(mContext, 56);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            if (mTitle != null) {
                list.addView(row(mTitle, Color.GRAY), ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            for (int i = 0; i < mTexts.size(); i++) {
                final int position = i;
                TextView item = row(mTexts.get(i), Color.BLACK);
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(sheet, v, position, mTags.get(position));
                    }
                });
                list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(list);
            sheet.setContentView(scroll);
            Window window = sheet.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }

        private TextView row(String text, int color) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
