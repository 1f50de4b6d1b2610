/*
 * Shows fans as rows of a round avatar and a nickname, read from CollectInfo entries. The adapter
 * starts with an empty list that getList exposes directly, so rows are supplied by adding to that
 * list and calling notifyDataSetChanged.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.CollectInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝适配器
 */
public class MyFansAdapter extends BaseAdapter {

    private Context mContext;
    private List<CollectInfo> list;

    public List<CollectInfo> getList() {
        return list;
    }

    public MyFansAdapter(Context context) {
        this.mContext = context;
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
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // New rows are inflated and their views cached in a tagged holder; recycled rows just
        // reuse it.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_myfans, null);
            holder.tv_headimg = view.findViewById(R.id.tv_headimg);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        CollectInfo info = list.get(i);
        holder.tv_name.setText(info.getNikeName());
        // Any exception thrown while starting the avatar load is printed, and the row is returned
        // with the name already set.
        try {
            Picasso.with(mContext).load(info.getHeadImg()).into(holder.tv_headimg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }




    class ViewHolder {
        CircleImageView tv_headimg;
        TextView tv_name;

    }


}
