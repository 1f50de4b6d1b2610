/*
 * Feeds a grid of text cells in which any number of positions can be ticked. setCheckItem toggles
 * one position, clearCheckItem resets them all, and each call redraws the grid. getView colours a
 * cell by checking whether its position is in checkList, so the list of positions is the only
 * selection state.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.R;

import java.util.ArrayList;
import java.util.List;

/** A multiple-choice grid in a drop-down menu: a tap ticks or unticks a cell. */
public class ConstellationAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Stores positions as boxed Integers, in tick order. A position is never held twice because
     * setCheckItem removes it before it could be added again.
     */
    private final List<Integer> checkList = new ArrayList<>();

    public ConstellationAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        // Integer.valueOf forces remove(Object), removing the value rather than the index. For
        // example, with [3, 5], tapping 5 removes 5 and leaves [3], and tapping 2 finds nothing,
        // so 2 is appended to give [3, 5, 2].
        if (!checkList.remove(Integer.valueOf(position))) {
            checkList.add(position);
        }
        notifyDataSetChanged();
    }

    public void clearCheckItem() {
        checkList.clear();
        notifyDataSetChanged();
    }

    /** The ticked positions, in the order they were ticked. */
    public List<Integer> getCheckList() {
        // Returns the live list itself, so a caller that edits it changes the selection without a
        // redraw.
        return checkList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight to TextView, so this only works while every view of the
        // grid comes from this method.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        // 10 dp is converted to pixels and truncated: at density 2.75 it gives 27 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(list.get(position));
        // Lookup is linear in the number of ticked cells.
        boolean checked = checkList.contains(position);
        textView.setTextColor(checked ? Color.WHITE : ContextCompat.getColor(context, R.color.font_1));
        textView.setBackgroundColor(checked ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.TRANSPARENT);
        return textView;
    }
}
