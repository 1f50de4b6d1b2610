/*
 * Binds OrderBean items to order history rows: avatar, service content, buyer name, order and
 * service dates, shop name, and a status label from OrderStatus.StatusString. The shre_order view
 * is shown only when the status is 1. Any exception during binding is printed, and the row keeps
 * what was set before it.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.OrderBean;
import com.lannevan.soft.beautycattechnician.utils.OrderStatus;

import java.util.List;

/**
 * 订单历史列表
 */
public class HistoryOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    boolean isWait;//待预约

    public HistoryOrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrderBean> data, boolean isWait) {//待预约
        super(layoutResId, data);
        this.isWait = isWait;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        try {
            // The status text is resolved before any view is touched, so if StatusString throws,
            // none of this row's views change.
            String statusText = OrderStatus.StatusString(item.getStatus());
            GlideArms.with(mContext)
                    .asBitmap()
                    .load(item.getHeadimg() + "")
                    .circleCrop()
                    .error(R.mipmap.def_img)
                    .placeholder(R.mipmap.def_img)
                    .into((ImageView) helper.getView(R.id.avatar_iv));
            helper.setText(R.id.product_tv, item.getServicecontent())
                    .setText(R.id.user_name, TextUtils.isEmpty(item.getNickname()) ? "爱美猫".concat(item.getBuyerid() + "") : item.getNickname())
                    .setText(R.id.product_order_time, item.getAddorderdate())
                    .setText(R.id.shop_name, item.getShopname())
                    .setText(R.id.product_status, statusText)
                    .setText(R.id.invi_time, item.getServicedate());
            // Visibility is set both ways on each bind, so a recycled row does not keep the
            // shre_order state of the row it showed earlier.
            helper.getView(R.id.shre_order).setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
