/*
 * Static helpers that turn integer order status and service type codes into label text and view
 * state for order screens. Each method is a switch over the code. Codes that are not listed either
 * fall to a default branch or leave the passed views untouched, so callers of the latter must set
 * the starting state themselves. Several codes share one outcome, such as 3, 5 and 11 all giving
 * the same cancelled label.
 */
package com.lannevan.soft.beautycattechnician.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.R;

/**
 * 订单状态
 */

public class OrderStatus {
    /**
     * 订单状态
     *
     * @param status
     * @param tvOrderExamine
     */
    public static void StatusbtnString(int status, TextView tvOrderExamine) {

        // Only 0 (pay now) and 2 (review now) show the action text; every other code hides the
        // view, so a reused row never keeps an old label.
        switch (status) {
            case 0:
                tvOrderExamine.setVisibility(View.VISIBLE);
                tvOrderExamine.setText("立即支付");
                break;
            case 2:
                tvOrderExamine.setVisibility(View.VISIBLE);
                tvOrderExamine.setText("立即评价");
                break;
            default:
                tvOrderExamine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 订单标识颜色
     *
     * @param status
     */
    public static void OrderbtnColor(Context context, int status, TextView tvBuyOrderStatus, ImageView ivLine, ImageView ivLine2) {

        // There is no default branch: code 2 and any code outside 0 to 7 leave the text color and
        // both line images as they were, which matters when views are reused.
        switch (status) {
            case 0:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorLightRed3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                break;
            case 1:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen4));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.daifuwuhengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.daifuwuhengxian));
                break;
            // Codes 3 and 4 share the same color and line image.
            case 3:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite4));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            case 4:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite4));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            // Codes 5, 6 and 7 share the same green color and line image.
            case 5:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
            case 6:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
            case 7:
                tvBuyOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
        }
    }

    /**
     * 订单详情类型
     *
     * @param type
     * @param llgo
     * @param llStoreName
     * @param llStoreAddress
     */
    public static String OrderDetailtype(int type, LinearLayout llgo, LinearLayout llStoreName, LinearLayout llStoreAddress) {

        // Starts empty, so an unknown type returns an empty string and leaves the visibility of
        // all three layouts unchanged.
        String distributionType = "";
        switch (type) {
            // Type 0 (home visit) shows llgo and hides the store name and address rows; type 1 (in
            // store) does the reverse.
            case 0:
                distributionType = "上门理发";
                llgo.setVisibility(View.VISIBLE);
                llStoreName.setVisibility(View.GONE);
                llStoreAddress.setVisibility(View.GONE);
                break;
            case 1:
                distributionType = "到店理发";
                llgo.setVisibility(View.GONE);
                llStoreName.setVisibility(View.VISIBLE);
                llStoreAddress.setVisibility(View.VISIBLE);
                break;
        }

        return distributionType;
    }

    /**
     * 订单详情按钮
     *
     * @param status
     * @param llBtn
     */
    public static void OrderDetailbtn(int status, LinearLayout llBtn) {

        // Only makes the button bar visible, for 5 or 11, and never hides it, so the caller must
        // set the hidden state for other codes.
        switch (status) {
            case 5:
                llBtn.setVisibility(View.VISIBLE);
                break;
            case 11:
                llBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps a status code to its display label; 3, 5 and 11 share the cancelled label, 4 and 10
     * share the after-sales label, and 9 or any unlisted code gives an empty string.
     */
    public static String StatusString(int status) {
        String string = "";
        switch (status) {
            case 0:
                string = "待付款";
                break;
            case 1:
                string = "待服务";
                break;
            case 2:
                string = "待评价";
                break;
            case 3:
                string = "已取消";
                break;
            case 4:
                string = "售后中";
                break;
            case 5:
                string = "已取消";
                break;
            case 6:
                string = "已完成";
                break;
            case 7:
                string = "已退款";
                break;
            case 8:
                string = "待确认";
                break;
            case 10:
                string = "售后中";
                break;
            case 11:
                string = "已取消";
                break;
            case 12:
                string = "退款审核不通过";
                break;
        }
        return string;
    }
}
