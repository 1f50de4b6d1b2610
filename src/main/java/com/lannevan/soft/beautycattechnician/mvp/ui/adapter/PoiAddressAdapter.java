/*
 * Backs a list widget with Baidu map PoiInfo results, one row per result showing its name and
 * address from the poi_item layout. The adapter keeps the list reference it is given, so later
 * changes to that list appear once the owner calls notifyDataSetChanged. getView recycles rows by
 * storing a ViewHolder in each row's tag.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

public class PoiAddressAdapter extends BaseAdapter {

    private List<PoiInfo> list;
    private Context mContext;

    public PoiAddressAdapter(Context context, List<PoiInfo> resultList) {
        mContext = context;
        list = resultList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so the row at position 3 gets id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when the widget has no recycled view to reuse. Its two TextViews
        // are looked up once and kept in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.poi_item, null);
            holder.poi_name = (TextView) convertView.findViewById(R.id.tv_poiname);
            holder.poi_address = (TextView) convertView.findViewById(R.id.tv_poiaddress);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the ViewHolder set when it was inflated, so no view
            // lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.poi_name.setText(list.get(position).name);
        holder.poi_address.setText(list.get(position).address);

        return convertView;
    }

    class ViewHolder {
        TextView poi_name;
        TextView poi_address;
    }
}
