/*
 * Lists shops with name, phone, joined address, distance and image, and lets each row's action
 * button ask the server, through ShopInfoBill.delshareshop, to delete that shop by its id. Rows
 * come from the list returned by getList, which callers fill before the list view asks for counts
 * and views. A confirmed delete shows the server's message and removes the row. When that delete
 * removes the last row, the public callback is called so the owner can react to an empty list.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.MyShowToast;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.ShopInfo;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.ShopInfoBill;

import java.util.ArrayList;
import java.util.List;

public class DelSharedAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Package-private and returned live by getList, so the adapter shows exactly what callers put
     * here; it starts empty, which gives zero rows.
     */
    List<ShopInfo> list;

    public List<ShopInfo> getList() {
        return list;
    }


    public DelSharedAdapter(Context mContext) {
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
        // The id is just the position, so ids shift when a row above is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so the layout is inflated and its child
        // views are cached in a ViewHolder kept as the view's tag; recycled rows reuse that holder
        // and skip the lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_delshared, null);
            viewHolder.shop_img = view.findViewById(R.id.shop_img);
            viewHolder.shop_name = view.findViewById(R.id.shop_name);
            viewHolder.shop_phone = view.findViewById(R.id.shop_phone);
            viewHolder.shop_address = view.findViewById(R.id.shop_address);
            viewHolder.shop_save = view.findViewById(R.id.shop_save);
            viewHolder.shop_distance = view.findViewById(R.id.shop_distance);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ShopInfo shopInfo = list.get(position);

        viewHolder.shop_name.setText(shopInfo.getShopname());
        viewHolder.shop_phone.setText(shopInfo.getPhone());
        // The address parts are joined with no separator, in the order province, city, area,
        // street, house number.
        viewHolder.shop_address.setText(shopInfo.getProvincename()+shopInfo.getCityname()+shopInfo.getAreaname()+shopInfo.getStreet()+shopInfo.getHousenum());
        // The distance is printed as given with a "km" suffix, e.g. 2.5 shows as "2.5km".
        viewHolder.shop_distance.setText(shopInfo.getDistance() + "km");

        // A new listener is set on each bind and replaces the one from the row's previous
        // position, so the click acts on the shopInfo captured here.
        viewHolder.shop_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ShopInfoBill().delshareshop(mContext, shopInfo.getShopid(), new Acction<String>() {
                        @Override
                        public void ok(String code) {
                            MyShowToast.showToast(mContext, code);
                            // The row of this shop is removed and the list refreshed only inside
                            // ok, after the server confirms (by its item: other rows may have gone
                            // since the tap).
                            list.remove(shopInfo);
                            notifyDataSetChanged();

                            // The check runs after the removal, so it fires when this delete
                            // emptied the list; a callback left null is skipped.
                            if(list.size() <= 0){
                                if(callback != null){
                                    callback.ok("");
                                }

                            }
                        }

                        @Override
                        public void err(String code) {
                            // On failure the list is left untouched and only the server's message
                            // is shown.
                            MyShowToast.showToast(mContext, code);
                        }
                    });

                }
            });
            // Any exception thrown while starting the image load is printed, and the row is still
            // returned with its text filled.
            try {
                Picasso.with(mContext).load(shopInfo.getImgurl()).into(viewHolder.shop_img);
            } catch (Exception e) {
                e.printStackTrace();
            }


        return view;
    }

    class ViewHolder {
        TextView shop_name;
        TextView shop_phone;
        TextView shop_address;
        TextView shop_distance;
        TextView shop_save;
        ImageView shop_img;




    }

    /**
     * Set by the owner; it receives ok("") once the list becomes empty after a confirmed delete.
     */
    public Acction<String> callback;


}
