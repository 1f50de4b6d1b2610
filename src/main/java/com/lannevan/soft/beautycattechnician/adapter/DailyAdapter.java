/*
 * Schedule adapter: each MyDay row shows a time label and a status, and BespeakStatus decides the
 * status colour and whether the row is enabled. When type is "0", an expired, cancelled or free
 * slot is locked as 不可预约 if it falls in the current hour, or in the next hour once the minute is
 * past 40; otherwise it shows as 空闲. Tapping a row sends editbespeak through BespeakBill unless
 * its status is 已预约 or 过期, and success toggles the item between 不可预约 and 空闲 and updates the row's
 * views in place. The clock is read once, when the adapter is built.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycattechnician.MyShowToast;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.MyDay;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.BespeakBill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日程Adapter
 */
public class DailyAdapter extends BaseAdapter {
    private List<MyDay> list;
    private Context mContext;
    /**
     * Read once in the constructor and never refreshed, so the lock window is measured from the
     * time the adapter was created.
     */
    private int system_hour,system_minute;
    private Calendar mCalendar;
    /**
     * Only "0" turns on the near-time lock in getView; any other value shows unlocked slots as 空闲.
     */
    private String type;

    public List<MyDay> getList() {
        return list;
    }

    public DailyAdapter(Context mContext, String type) {
        this.mContext = mContext;
        this.type = type;
        list = new ArrayList<>();

        mCalendar = Calendar.getInstance();
        system_hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        system_minute =  mCalendar.get(Calendar.MINUTE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so that the click listener and the request callback act on this row's item.
        final MyDay myDay = list.get(position);
        ViewHolder holder = null;
        // Any exception while binding, such as a time label whose first two characters do not
        // parse as a number, is shown as a toast instead of being thrown.
        try {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_daily, null);
                holder.daily_time = (TextView) convertView.findViewById(R.id.daily_time);
                holder.daily_type = (TextView) convertView.findViewById(R.id.daily_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.daily_time.setText(myDay.getDay());
            holder.daily_type.setText(myDay.getStatusst());
            switch (myDay.getStatus()) {
                case 已预约:
                    holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightRed3));
                    convertView.setEnabled(true);
                    break;
                case 不可预约:
                    holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                    convertView.setEnabled(true);
                    break;
                case 过期:
                    // The first two characters of getDay are the slot hour. At 13:45 (hour 13,
                    // minute 45), a slot starting "13" matches the first clause, and "14" matches
                    // the second because 14 == 13 + 1 and 45 > 40. A slot starting "15" matches
                    // neither, so it shows as 空闲. At 13:30, "14" also stays 空闲.
                    if (("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour) ||
                            ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == (system_hour + 1) && system_minute > 40)) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else{
                        // When not locked, expired, cancelled and free slots are all shown as 空闲
                        // and enabled.
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                        holder.daily_type.setText("空闲");
                        convertView.setEnabled(true);
                    }
                    break;
                case 已取消:
                    // Same lock rule as the expired case, applied to cancelled slots.
                    if (("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour) ||
                            ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == (system_hour + 1) && system_minute > 40)) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else{
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                        holder.daily_type.setText("空闲");
                        convertView.setEnabled(true);
                    }
                    break;
                case 空闲:
                    // Same lock rule applied to free slots.
                    if (("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour) ||
                            ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == (system_hour + 1) && system_minute > 40)) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else{
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                        holder.daily_type.setText("空闲");
                        convertView.setEnabled(true);
                    }
                    break;
                // Any other status keeps the text from getStatusst, and no colour or enabled state
                // is set for it.
                default:
                    break;
            }
            // Expired rows get no listener. Locked rows that are not expired still get one, and
            // only their disabled state stops the tap.
            if (myDay.getStatus() != BespeakStatus.过期) {
                    // Copied into a final local so that the anonymous callback can update this
                    // row's status text.
                    final ViewHolder holder2 = holder;
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The status is read when the row is tapped, so a toggle made by an
                            // earlier tap is taken into account.
                            switch (myDay.getStatus()){
                                case 已预约:
                                case 过期:
                                    break;
                                default:
                                    // Sends the slot's date and time label; the server reply text
                                    // is shown as a toast either way.
                                    new BespeakBill().editbespeak(mContext, myDay.getDate(), myDay.getDay(), new Acction<String>() {
                                        @Override
                                        public void ok(String data) {
                                            // Success flips the status: 不可预约 becomes 空闲, and
                                            // anything else that reaches here (空闲, 已取消 or an
                                            // unlisted status) becomes 不可预约. The model and the
                                            // held views are changed directly, without
                                            // notifyDataSetChanged.
                                            if (myDay.getStatus() == BespeakStatus.不可预约) {
                                                myDay.setStatus(BespeakStatus.空闲);
                                                myDay.setStatusst("空闲");
                                                holder2.daily_type.setText(myDay.getStatusst());
                                                holder2.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                                            } else {
                                                myDay.setStatus(BespeakStatus.不可预约);
                                                myDay.setStatusst("不可预约");
                                                holder2.daily_type.setText(myDay.getStatusst());
                                                holder2.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                                            }
                                            MyShowToast.showToast(mContext, data);
                                        }

                                        @Override
                                        public void err(String msg) {
                                            MyShowToast.showToast(mContext, msg);
                                        }
                                    });
                                    break;
                            }
                        }
                    });
            } else {
                // Expired rows get a grey background.
                convertView.setBackgroundResource(R.color.clolrLight_txt1);
                // A reused row drops the listener it had for another slot.
                convertView.setOnClickListener(null);
            }
        }catch (Exception e){
            MyShowToast.showToast(mContext,e.getMessage());
        }
        return convertView;
    }

    /**
     * Caches the two TextViews in the row's tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView daily_time;
        TextView daily_type;

    }
}
