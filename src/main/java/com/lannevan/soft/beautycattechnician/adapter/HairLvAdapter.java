/*
 * Feeds a list view a fixed set of three choices, each an IdAndName with ids "1", "2" and "3",
 * built once in the constructor. Each row shows only the entry's name. getItemId returns the
 * numeric form of that id, so a selection listener receives the id rather than the position.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.IdAndName;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型适配器
 */
public class HairLvAdapter extends BaseAdapter {

    private Context mContext;
    private List<IdAndName> list = new ArrayList<>();

    public HairLvAdapter(Context context) {
        this.mContext = context;

        // The list was just created by its initializer, so this check always passes and the
        // entries land at positions 0, 1 and 2 in this order.
        if (list.size() <= 0) {
            IdAndName idAndName = new IdAndName();
            idAndName.setName("长发");
            idAndName.setId("1");
            list.add(idAndName);

            IdAndName idAndName1 = new IdAndName();
            idAndName1.setName("短发");
            idAndName1.setId("2");
            list.add(idAndName1);

            IdAndName idAndName2 = new IdAndName();
            idAndName2.setName("中发");
            idAndName2.setId("3");
            list.add(idAndName2);

        }
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        if (list != null) {
            return list.get(i);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int i) {
        // Parses the string id, so position 1 gives id 2; an id that is not a number would throw
        // NumberFormatException.
        return Long.valueOf(list.get(i).getId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates the layout and caches its text view only for new rows; recycled rows reuse the
        // tagged holder.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hair, null);
            holder.tv_item = view.findViewById(R.id.tv_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_item.setText(list.get(i).getName());

        return view;
    }

    class ViewHolder {
        TextView tv_item;

    }

}
