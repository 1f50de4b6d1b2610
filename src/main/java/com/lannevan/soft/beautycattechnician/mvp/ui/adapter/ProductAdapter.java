/*
 * Binds ProductBean items to a BaseQuickAdapter row layout. Each row gets a title, praise, browse
 * and hounr counts, and a nickname, plus a work image and a circular avatar loaded through
 * GlideArms. Any exception during binding is caught and logged, so one bad item does not stop the
 * list from drawing.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ProductBean;

import java.util.List;

import timber.log.Timber;

public class ProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        try {
            // Each count is joined to an empty string so that setText gets text. A bare int would
            // pick the setText overload that takes a string resource id. An empty or null nickname
            // shows "暂无昵称".
            helper.setText(R.id.title_tv, item.getTitle())
                    .setText(R.id.good_tv, "" + item.getPraise())
                    .setText(R.id.num_tv, "" + item.getBrowse())
                    .setText(R.id.name_tv, (TextUtils.isEmpty(item.getNickname()) ? "暂无昵称" : item.getNickname()))
                    .setText(R.id.hounr_tv, "" + item.getHounr());

            // def_photo shows while the image loads and stays if the load fails.
            GlideArms.with(mContext).load(item.getImgurl())
                    .error(R.mipmap.def_photo)
                    .placeholder(R.mipmap.def_photo)
                    .into((ImageView) helper.getView(R.id.item_iv));
            // circleCrop crops the avatar to a circle, and def_img covers loading and failure.
            GlideArms.with(mContext).load(item.getHeadimg())
                    .circleCrop()
                    .error(R.mipmap.def_img)
                    .placeholder(R.mipmap.def_img)
                    .into((ImageView) helper.getView(R.id.avart_iv));
        } catch (Exception e) {
            // Fields set before the exception keep their values, so the row can be left partly
            // filled.
            e.printStackTrace();
            Timber.e("作品信息设置出错");
        }
    }
}
