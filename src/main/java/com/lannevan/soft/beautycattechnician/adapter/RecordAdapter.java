/*
 * Shows finance records, each row with an avatar, nickname, creation time and an amount formatted
 * to two decimals. Records come from a list passed in and kept by reference, which must not be
 * null because getCount reads its size directly. Empty text fields show as empty strings, and a
 * missing image URL falls back to a bundled default avatar.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.FinanceBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class RecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<FinanceBean> mlist;
    /**
     * Gives exactly two decimal places and at least one integer digit: 12.5 shows "12.50", 0.3
     * shows "0.30" and 3 shows "3.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    public RecordAdapter(Context context, List<FinanceBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Only new rows inflate the layout; recycled rows reuse the tagged holder.
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_record,null);
            viewHolder.record_img = view.findViewById(R.id.record_img);
            viewHolder.record_name = view.findViewById(R.id.record_name);
            viewHolder.record_time = view.findViewById(R.id.record_time);
            viewHolder.record_price = view.findViewById(R.id.record_price);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A null or empty URL skips the network load and draws the bundled default; a URL that
        // fails to load also ends on that default through error.
        if(mlist.get(i).getImgurl()!=null && mlist.get(i).getImgurl().length()>0){
            Picasso.with(mContext).load(mlist.get(i).getImgurl())
                    .error(R.mipmap.touxiangmoren).into(viewHolder.record_img);
        }else {
            Picasso.with(mContext).load(R.mipmap.touxiangmoren).into(viewHolder.record_img);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one is shown as an empty
        // string.
        viewHolder.record_name.setText(TextUtils.isEmpty(mlist.get(i).getNickname())?"":mlist.get(i).getNickname());
        viewHolder.record_time.setText(TextUtils.isEmpty(mlist.get(i).getCreatetime())?"":mlist.get(i).getCreatetime());
        viewHolder.record_price.setText(mDecimalFormat.format(mlist.get(i).getMoney()));
        return view;
    }
    class ViewHolder{
        CircleImageView record_img;
        TextView record_name,record_time,record_price;

    }

}
