// Stand-in for Android-PickerView 4.x's TimePickerView: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A bottom dialog with one wheel for each of year, month, day, hour, minute, second that the type
 * flags turn on, kept within the range dates. "确定" reports the chosen date to the listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate = Calendar.getInstance();

    /** labels (one per field) and textSize (sp) may be null and 0; start and end may be null. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar start, Calendar end, int textSize) {
        mStart = start;
        mEnd = end;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker is always a Dialog here; the library's picker, unless built as a dialog, is
        // laid over the activity's decor view instead.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView cancel = button(context, "取消", pad);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView confirm = button(context, "确定", pad);
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.onTimeSelect(mDate.getTime(), null);
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);

        for (int f = 0; f < FIELDS.length; f++) {
            if (f >= type.length || !type[f]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker gains setTextSize only in API 29, so earlier devices keep the default
            // wheel text size here; the library draws its own wheels and applies the size on every
            // version.
            if (textSize > 0 && Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
            }
            int field = f;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                put(FIELDS[field], newVal - (field == 1 ? 1 : 0));
                refresh();
            });
            mWheels[f] = wheel;
            row.addView(wheel);
            if (labels != null && f < labels.length && labels[f] != null && !labels[f].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(labels[f]);
                label.setPadding(0, 0, pad, 0);
                row.addView(label);
            }
        }
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refresh();
    }

    private static TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF057DFF);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    public void show() {
        refresh();
        mDialog.show();
    }

    /** Sets a field, keeping the day within the month. */
    private void put(int field, int value) {
        int day = mDate.get(Calendar.DAY_OF_MONTH);
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        mDate.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Clamps the date into the range, field by field from the year down, and sets each wheel's bounds. */
    private void refresh() {
        boolean atStart = mStart != null;
        boolean atEnd = mEnd != null;
        for (int f = 0; f < FIELDS.length; f++) {
            int field = FIELDS[f];
            int lo = f == 0 ? 1900 : mDate.getActualMinimum(field);
            int hi = f == 0 ? 2100 : mDate.getActualMaximum(field);
            if (atStart) {
                lo = Math.max(lo, mStart.get(field));
            }
            if (atEnd) {
                hi = Math.min(hi, mEnd.get(field));
            }
            int value = Math.max(lo, Math.min(hi, mDate.get(field)));
            if (value != mDate.get(field)) {
                put(field, value);
            }
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
            NumberPicker wheel = mWheels[f];
            if (wheel != null) {
                int shift = f == 1 ? 1 : 0;
                wheel.setMinValue(0);
                wheel.setMaxValue(hi + shift);
                wheel.setMinValue(lo + shift);
                wheel.setValue(value + shift);
            }
        }
    }
}
