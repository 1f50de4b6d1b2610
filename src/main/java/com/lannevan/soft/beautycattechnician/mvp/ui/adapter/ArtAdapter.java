/*
 * Binds each String in the list as an image URL, loaded by GlideArms into art_iv. It registers
 * del_iv as a child-click target, so taps on it reach the hosting screen's item-child-click
 * listener together with the row position.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

public class ArtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ArtAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideArms.with(mContext).load(item).into((ImageView) helper.getView(R.id.art_iv));
        helper.addOnClickListener(R.id.del_iv);
    }
}
