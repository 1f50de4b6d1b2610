/*
 * Binds FansBean items to rows that show the fan's name and a round avatar. When the nickname is
 * empty, the name falls back to "爱美猫" followed by the user id; for example, id 42 gives "爱美猫42".
 * The avatar shows def_img while loading and when the load fails.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.FansBean;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public FansAdapter(@LayoutRes int layoutResId, @Nullable List<FansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNikeName())?"爱美猫".concat(item.getUserid() + ""):item.getNikeName());
        // circleCrop crops the head image to a circle before it is placed into tv_headimg.
        GlideArms.with(mContext)
                .load(item.getHeadImg())
                .circleCrop()
                .error(R.mipmap.def_img)
                .placeholder(R.mipmap.def_img)
                .into((ImageView) helper.getView(R.id.tv_headimg));
    }
}
