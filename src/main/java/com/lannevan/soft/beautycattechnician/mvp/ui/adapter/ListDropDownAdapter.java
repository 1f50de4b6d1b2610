/*
 * Feeds a one-column list of text rows in which exactly one position is highlighted. setCheckItem
 * stores that position and redraws. getView colours the row whose position matches and uses the
 * ordinary font colour for all others.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

/** A single-choice list in a drop-down menu; the chosen row is coloured. */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted before anything is chosen.
     */
    private int checkItem;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * No range check: a position outside the list leaves every row uncoloured.
     */
    public void setCheckItem(int position) {
        checkItem = position;
        notifyDataSetChanged();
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
        // Reuses a recycled view as a TextView, so all views in this list must come from this
        // method.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        // 12 dp in pixels, truncated: at density 1.5 it gives 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(list.get(position));
        textView.setTextColor(ContextCompat.getColor(context, position == checkItem ? R.color.colorPrimary : R.color.font_1));
        return textView;
    }
}
