/*
 * Binds FlowBean records to rows with a round avatar, nickname, time and money amount; a null item
 * is skipped and leaves the row's views as they were.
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
import com.lannevan.soft.beautycattechnician.mvp.model.bean.FlowBean;

import java.text.DecimalFormat;
import java.util.List;

public class FlowAdapter extends BaseQuickAdapter<FlowBean, BaseViewHolder> {

    /**
     * One formatter is shared by all rows. The "0.00" pattern always prints two decimals and at
     * least one integer digit, so 5 becomes "5.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat mDecimalFormat;

    public FlowAdapter(@LayoutRes int layoutResId, @Nullable List<FlowBean> data) {
        super(layoutResId, data);
        mDecimalFormat = new DecimalFormat("0.00");
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowBean item) {
        if (item == null) {
            return;
        }
        ImageView recordImg = helper.getView(R.id.record_img);
        GlideArms.with(mContext)
                .asBitmap()
                .load(item.getImgurl() + "")
                .error(R.mipmap.def_img)
                .placeholder(R.mipmap.def_img)
                .circleCrop()
                .into(recordImg);
        // An empty nickname shows "暂无昵称", and an empty creation time shows as an empty string.
        helper.setText(R.id.record_name, TextUtils.isEmpty(item.getNickname()) ? "暂无昵称" : item.getNickname())
                .setText(R.id.record_time, TextUtils.isEmpty(item.getCreatetime()) ? "" : item.getCreatetime())
                .setText(R.id.record_price, (mDecimalFormat.format(item.getMoney())));
    }
}
