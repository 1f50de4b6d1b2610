/*
 * Offers search radius choices: five IdAndName entries, the first with an empty id and the rest
 * with ids "1", "3", "6" and "9", named in kilometres. The constructor leaves the list empty and
 * getList fills it on its first call, so the adapter shows zero rows until some caller has called
 * getList. Each row shows the entry's name in a single text view.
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
import com.lannevan.soft.beautycattechnician.bill.Acction;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索范围
 */
public class SeachJlAdapter extends BaseAdapter{


    private Context mContext;
    private List<IdAndName> list;

    public List<IdAndName> getList() {
        // Filling only an empty list means repeated calls return the same five entries without
        // adding duplicates; a list a caller has already put anything into is returned as it is.
        if (list.size() <= 0) {
            IdAndName idAndName = new IdAndName();
            idAndName.setName("全部");
            idAndName.setId("");
            list.add(idAndName);

            IdAndName idAndName1 = new IdAndName();
            idAndName1.setName("1km");
            idAndName1.setId("1");
            list.add(idAndName1);

            IdAndName idAndName2 = new IdAndName();
            idAndName2.setName("3km");
            idAndName2.setId("3");
            list.add(idAndName2);

            IdAndName idAndName3 = new IdAndName();
            idAndName3.setName("6km");
            idAndName3.setId("6");
            list.add(idAndName3);

            IdAndName idAndName4 = new IdAndName();
            idAndName4.setName("9km");
            idAndName4.setId("9");
            list.add(idAndName4);
        }
        return list;
    }

    public SeachJlAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();


    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so position 2 has id 2 while that entry's own id is "3".
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // New rows are inflated and cached in a tagged holder; recycled rows reuse it.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_honor, null);
            viewHolder.tv_title = view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_title.setText(list.get(i).getName());


        return view;
    }

    class ViewHolder {
        TextView tv_title;

    }

    public Acction<IdAndName> callback;

}
