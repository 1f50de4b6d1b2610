// Stand-in for Android-PickerView 3.x's TimePickerView and its Builder: only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;

import java.util.Calendar;

/** The 3.x names for the same date dialog as the 4.x {@link com.bigkoo.pickerview.view.TimePickerView}. */
public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    private TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels, int textSize) {
        super(context, listener, type, labels, null, null, textSize);
    }

    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    public static class Builder {

        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = {true, true, true, true, true, true};
        private String[] mLabels;
        private int mContentSize;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Year, month, day, hour, minute, second: which wheels to show. */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        /** The text after each wheel. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The labels always sit beside the wheels here, so this changes nothing. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** The platform's NumberPicker has no divider colour setter, so this changes nothing. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** Wheel text size in sp (Android 10 and later). */
        public Builder setContentSize(int textSizeContent) {
            mContentSize = textSizeContent;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(mContext, mListener, mType, mLabels, mContentSize);
        }
    }
}
