/*
 * Binds MyShopBean items to shop rows: name, phone, a one-line address, distance in km, and an
 * image with corners rounded by GlideRoundTransform(2). shop_save is registered as a child-click
 * target, so the hosting screen handles taps on it. Any exception during binding is logged through
 * Timber, and the rest of the row is left as it was.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyShopBean;
import com.lannevan.soft.beautycattechnician.utils.GlideRoundTransform;

import java.util.List;

import timber.log.Timber;

public class MyShopAdapter extends BaseQuickAdapter<MyShopBean, BaseViewHolder> {
    public MyShopAdapter(@LayoutRes int layoutResId, @Nullable List<MyShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShopBean item) {
        try {
            // Appending "" shows a null name or phone as "null". The address joins province, city,
            // area, street and house number with no separators, and distance gets "Km" appended,
            // so 1.2 becomes "1.2Km".
            helper.setText(R.id.shop_name, item.getShopname() + "")
                    .setText(R.id.shop_phone, item.getPhone() + "")
                    .setText(R.id.shop_address, item.getProvincename() + item.getCityname() + item.getAreaname() + item.getStreet() + item.getHousenum())
                    .setText(R.id.shop_distance, item.getDistance() + "Km");
            helper.addOnClickListener(R.id.shop_save);
            ImageView imageView = helper.getView(R.id.shop_img);
            // def_shop is shown while loading and when the load fails.
            GlideArms.with(mContext).load(item.getImgurl())
                    .transform(new GlideRoundTransform(2))
                    .error(R.mipmap.def_shop)
                    .placeholder(R.mipmap.def_shop)
                    .into(imageView);
        } catch (Exception e) {
            Timber.e("店铺数据解析有误");
        }
    }

}
