/*
 * Lists map search results, each row showing a Baidu PoiInfo's name above its address. The list is
 * kept by reference as passed in, so a caller that changes it and calls notifyDataSetChanged sees
 * the new results. A null list gives an empty view.
 */
package com.lannevan.soft.beautycattechnician.adapter;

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

    private Context mContext;
    private List<PoiInfo> list;
    public PoiAddressAdapter(Context context, List<PoiInfo> list){
        this.mContext = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list == null ?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a list that is not null; getCount returns 0 for null, so the list view asks for
        // no items then.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only new rows are inflated; recycled ones reuse the holder kept in their tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.poi_item, null);
            viewHolder.poi_name = view.findViewById(R.id.tv_poiname);
            viewHolder.poi_address = view.findViewById(R.id.tv_poiaddress);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.poi_name.setText(list.get(position).name);
        viewHolder.poi_address.setText(list.get(position).address);

        return view;
    }

    class ViewHolder {

        TextView poi_name,poi_address;

    }
}
