/*
 * Binds each HomeBean to a cell showing its title and its icon. The icon is loaded with Glide
 * directly rather than GlideArms, with no placeholder or error image.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.HomeBean;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public MainAdapter(@LayoutRes int layoutResId, @Nullable List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.item_name, item.getTitle());
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.item_icon));
    }
}
