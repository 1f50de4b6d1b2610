/*
 * Shows place-name suggestions from a Baidu suggestion search, one row per SuggestionInfo, each
 * showing only its key text. The list is stored as given, so null shows no rows and changes the
 * caller makes to it show after notifyDataSetChanged.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

public class PoiSreachAdapter extends BaseAdapter {

    private Context mContext;
    private List<SuggestionResult.SuggestionInfo> list;

    public PoiSreachAdapter(Context context, List<SuggestionResult.SuggestionInfo> list) {
        this.mContext = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated with their text view cached in the tag; recycled rows reuse it.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sreachpoi, null);
            holder.poi_tv = view.findViewById(R.id.poi_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the suggestion's key field is shown.
        holder.poi_tv.setText(list.get(position).key);
        return view;
    }

    class ViewHolder {

        TextView poi_tv;

    }

}
