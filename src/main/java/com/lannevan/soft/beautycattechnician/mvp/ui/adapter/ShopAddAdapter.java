/*
 * Binds ShopAddBean items to a BaseQuickAdapter row: shop name, a full address, distance, phone
 * and a rounded shop image. Taps on the row's shop_save view are sent to the adapter's child click
 * listener, set by the owner.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopAddBean;
import com.lannevan.soft.beautycattechnician.utils.GlideRoundTransform;

import java.util.List;

public class ShopAddAdapter extends BaseQuickAdapter<ShopAddBean, BaseViewHolder> {
    public ShopAddAdapter(int layoutResId,
                          @Nullable List<ShopAddBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAddBean item) {
        // The address parts are joined with no separator, in order province, city, area, street,
        // house number.
        helper.setText(R.id.shop_name, item.getShopname())
                .setText(R.id.shop_address, item.getProvincename() + item.getCityname()
                        + item.getAreaname() + item.getStreet() + item.getHousenum())
                .setText(R.id.shop_distance, item.getDistance() + "Km")
                .setText(R.id.shop_phone, item.getPhone());
        // GlideRoundTransform(2) rounds the image corners, and def_shop covers loading and
        // failure.
        GlideArms.with(mContext).load(item.getImgurl()).transform(new GlideRoundTransform(2))
                .error(R.mipmap.def_shop)
                .placeholder(R.mipmap.def_shop)
                .into((ImageView) helper.getView(R.id.shop_img));
        // Registering the click here lets the owner tell a tap on shop_save apart from a tap on
        // the whole row.
        helper.addOnClickListener(R.id.shop_save);
    }
}
