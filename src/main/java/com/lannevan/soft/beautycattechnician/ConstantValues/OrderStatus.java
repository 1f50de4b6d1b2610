/*
 * Translates integer order status codes and service-type codes into display text and view state
 * for order screens. StatusString returns a label only. StatusbtnString, OrderbtnColor and
 * OrderDetailbtn only change the views passed in. OrderDetailtype does both. No state is kept
 * between calls, so each call changes only what its matching switch case sets, and unlisted codes
 * fall through with little or no effect.
 */
package com.lannevan.soft.beautycattechnician.ConstantValues;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.R;

public class OrderStatus {
    /**
     * Several codes share a label: 3, 5 and 11 give the same cancelled text, and 4 and 10 give the
     * same after-sale text. Codes 8 and 9, negative codes and any other unlisted code leave the
     * initial value, so StatusString(8) returns "".
     */
    public static String StatusString(int status) {
        String orderStatus = "";
        switch (status) {
            case 0:
                orderStatus = "待付款";
                break;
            case 1:
                orderStatus = "待服务";
                break;
            case 2:
                orderStatus = "待评价";
                break;
            case 3:
                orderStatus = "已取消";
                break;
            case 4:
                orderStatus = "售后中";
                break;
            case 5:
                orderStatus = "已取消";
                break;
            case 6:
                orderStatus = "已完成";
                break;
            case 7:
                orderStatus = "已退款";
                break;
            case 10:
                orderStatus = "售后中";
                break;
            case 11:
                orderStatus = "已取消";
                break;
        }
        return orderStatus;
    }

    /**
     * Codes 0 and 2 show the button with their text. The default branch hides every other code
     * with GONE, so unlike OrderbtnColor this always resets a recycled view.
     */
    public static void StatusbtnString(int status, TextView textView) {
        switch (status) {
            case 0:
                textView.setVisibility(View.VISIBLE);
                textView.setText("立即支付");
                break;

            case 2:
                textView.setVisibility(View.VISIBLE);
                textView.setText("立即评价");
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Codes 2, 8 and 9 and any other unlisted code change nothing, so a reused view keeps its
     * previous colour and lines. ivLine and ivLine2 always get the same drawable.
     */
    public static void OrderbtnColor(Context context, int status, TextView textView, ImageView ivLine, ImageView ivLine2) {
        switch (status) {
            case 0:
                // ContextCompat.getColor resolves the colour resource against the context's theme
                // on every API level.
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorLightRed3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen4));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.daifuwuhengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.daifuwuhengxian));
                break;
            // Codes 3 and 4 get an identical colour and line image, and codes 5, 6 and 7 share
            // another, so changing one case alone splits a pair that now looks the same.
            case 3:
                textView.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite4));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            case 4:
                textView.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite4));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            case 5:
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
            case 6:
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
            case 7:
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                ivLine.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                ivLine2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
        }
    }

    /**
     * Type 0 shows llgo, and 1 shows llStoreName and llStoreAddress. Any other value
     * returns "" and leaves all three layouts as they were.
     */
    public static String OrderDetailtype(int type, LinearLayout llgo, LinearLayout llStoreName, LinearLayout llStoreAddress) {
        String distributionType = "";
        switch (type) {
            case 0:
                distributionType = "上门理发";
                // Type 0 hides both store rows, so a reused layout that was last set up for type 1
                // does not keep showing them.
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
     * Only codes 5 and 11 change the button, and they make it visible. Every other code leaves it
     * as it was, so once shown it stays visible until the caller hides it. Code 3, which
     * StatusString also labels cancelled, does not show it.
     */
    public static void OrderDetailbtn(int status, LinearLayout btn) {
        switch (status) {
            case 5:
                btn.setVisibility(View.VISIBLE);
                break;
            case 11:
                btn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
