/*
 * Renders a caller-supplied list of orders and picks the fields for each row from two inputs: the
 * status string given at construction and each order's order type. With status "1" the time slot
 * shows the service date; with any other status it shows the text that OrderStatus.StatusString
 * makes from the order's status. Order type 0 fills the contact and address fields and hides the
 * shop row; any other type shows the nickname, shop name and shop address. The list is held by
 * reference, so changes the caller makes appear after notifyDataSetChanged.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private Context mContext;

    private List<OrderBean.DataBean> mOrderlist;

    /**
     * Fixed for the adapter's life, so it switches the second text line for every row at once, not
     * per order.
     */
    private String status;

    public OrderListAdapter(Context mContext, List<OrderBean.DataBean> mOrderlist,String status) {
        this.mContext = mContext;
        this.mOrderlist = mOrderlist;
        this.status = status;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, but getItem and getView still assume the list is not
        // null.
        return mOrderlist == null ? 0 : mOrderlist.size();


    }

    @Override
    public Object getItem(int i) {
        return mOrderlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Fresh rows are inflated and all their child views are cached once in a tagged holder.
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_lv, null);
            viewHolder.order_yyxm = view.findViewById(R.id.order_yyxm);
            viewHolder.order_yytime = view.findViewById(R.id.order_yytime);
            viewHolder.order_yyname = view.findViewById(R.id.order_yyname);
            viewHolder.order_yyphone= view.findViewById(R.id.order_yyphone);
            viewHolder.order_yyaddress = view.findViewById(R.id.order_yyaddress);
            viewHolder.order_yyorder = view.findViewById(R.id.order_yyorder);
            viewHolder.order_yyfu = view.findViewById(R.id.order_yyfu);
            viewHolder.order_dpname = view.findViewById(R.id.order_dpname);
            viewHolder.order_yyaddress_name = view.findViewById(R.id.order_yyaddress_name);
            viewHolder.order_dpname_ll = view.findViewById(R.id.order_dpname_ll);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.order_yyxm.setText(mOrderlist.get(i).getServicecontent());
        if ("1".equals(status)){
            // Keeps the first 16 characters of the date string, which must be at least 16 long or
            // substring throws StringIndexOutOfBoundsException.
            viewHolder.order_yytime.setText(mOrderlist.get(i).getServicedate().substring(0, 16));
        }else {
            viewHolder.order_yytime.setText(OrderStatus.StatusString(mOrderlist.get(i).getStatus()));
        }
        if(mOrderlist.get(i).getOrdertype() == 0) {
            viewHolder.order_yyfu.setText("预约服务:上门理发");
            viewHolder.order_yyname.setText(mOrderlist.get(i).getContacts());
            viewHolder.order_yyaddress.setText(mOrderlist.get(i).getAddress());
            // Visibility is set in both branches because rows are recycled: a view last used for
            // the other order type would otherwise keep its shop row shown or hidden.
            viewHolder.order_dpname_ll.setVisibility(View.GONE);
        } else {
            viewHolder.order_yyfu.setText("预约服务:到店理发");
            viewHolder.order_yyname.setText(mOrderlist.get(i).getNickname());
            viewHolder.order_dpname_ll.setVisibility(View.VISIBLE);
            viewHolder.order_dpname.setText(mOrderlist.get(i).getShopname());
            viewHolder.order_yyaddress.setText(mOrderlist.get(i).getShopaddress());
        }
        // Phone and order code are set for every order type.
        viewHolder.order_yyphone.setText(mOrderlist.get(i).getPhone());
        viewHolder.order_yyorder.setText(mOrderlist.get(i).getCode());


        return view;
    }

    class ViewHolder {

        TextView order_yyxm;
        TextView order_yytime;
        TextView order_yyname;
        TextView order_yyphone;
        TextView order_yyaddress;
        TextView order_yyorder;
        TextView order_yyfu;

        TextView order_dpname, order_yyaddress_name;
        LinearLayout order_dpname_ll;

    }

}
