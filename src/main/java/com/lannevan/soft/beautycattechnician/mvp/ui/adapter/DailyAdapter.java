/*
 * A ListView adapter for one day's time slots held as MyDay objects. Each row shows a slot time
 * and a status label coloured by its BespeakStatus. Tapping a slot asks AmmService.editbespeak to
 * toggle it. On success the MyDay object and the row's label are changed in place to 不可预约 or 空闲,
 * and the reply's desc is shown in a snackbar either way. The hour and minute are captured once in
 * the constructor. When type is "0", free, expired and cancelled slots in the current hour, or in
 * the next hour once the minute is past 40, are shown as 不可预约 and disabled. Callers fill the list
 * through getList, since there is no setter.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BespeakStatus;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyDay;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DailyAdapter extends BaseAdapter {
    private List<MyDay> list;
    private Context mContext;
    /**
     * "0" turns on the near-time lock; any other value shows free, expired and cancelled slots
     * without it.
     */
    private String type;
    /**
     * The time is read only here, so the lock window stays where it was while this adapter lives.
     */
    private Calendar mCalendar;
    private int system_hour;
    private int system_minute;

    public DailyAdapter(Context mContext, String type) {
        this.mContext = mContext;
        this.type = type;
        this.list = new ArrayList<>();
        mCalendar = Calendar.getInstance();
        system_hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        system_minute = mCalendar.get(Calendar.MINUTE);
    }

    /**
     * Returns the live list; items added or replaced through it appear once the adapter is
     * notified.
     */
    public List<MyDay> getList() {
        return list;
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
        final MyDay myDay = list.get(position);
        final ViewHolder holder;
        // Any exception while binding, such as a day string that cannot be parsed, is caught
        // below, and the row keeps whatever was set before the exception.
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
            // This label is kept for 已预约 and 不可预约, which only change colour. The free, expired and
            // cancelled branches replace it with their own text.
            holder.daily_type.setText(myDay.getStatusst());
            switch (myDay.getStatus()) {
                case 空闲:
                    // The hour is parsed from the first two characters of getDay, so day must
                    // begin with a two-digit hour such as "09:00". Example: at 14:45 the slots
                    // starting "14" and "15" are locked; at 14:30 only the "14" slot is.
                    if ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else if ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour + 1 && system_minute > 40) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                        holder.daily_type.setText("空闲");
                        convertView.setEnabled(true);
                    }
                    break;
                // Expired slots get the same lock logic and the 空闲 label as free ones. They differ
                // below in getting no click listener and a tinted background.
                case 过期:
                    if ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else if ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour + 1 && system_minute > 40) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                        holder.daily_type.setText("空闲");
                        convertView.setEnabled(true);
                    }
                    break;
                case 已预约:
                    holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightRed3));
                    break;
                case 不可预约:
                    holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                    break;
                // Cancelled slots are shown as free, or locked inside the near-time window, the
                // same way as 空闲.
                case 已取消:
                    if ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else if ("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour + 1 && system_minute > 40) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                        holder.daily_type.setText("不可预约");
                        convertView.setEnabled(false);
                    } else {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                        holder.daily_type.setText("空闲");
                        convertView.setEnabled(true);
                    }
            }
            // The status is read at bind time for this choice. The listener reads it again at
            // click time, so booked or expired slots are ignored even if the status changed after
            // binding.
            if (myDay.getStatus() != BespeakStatus.过期) {
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (myDay.getStatus()) {
                            case 已预约:
                            case 过期:
                                break;
                            // Covers 空闲, 不可预约 and 已取消. The token comes from the USERINFO_SP
                            // preferences and is sent with the slot's date and day.
                            default:
                                String token = SPUtils.getInstance("USERINFO_SP").getString("token");
                                // The request runs on the io scheduler and the reply is handled on
                                // the main thread, which the view updates in onNext need. Errors
                                // go to the app's rxErrorHandler.
                                ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(AmmService.class)
                                        .editbespeak(token, myDay.getDate(), "0", myDay.getDay())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                                            @Override
                                            public void onNext(BaseResponse<String> response) {
                                                // Only SUCCESS_CODE flips the status: 不可预约 becomes
                                                // 空闲, and any other status reaching here (空闲 or 已取消)
                                                // becomes 不可预约.
                                                if (response.getCode() == AmmService.SUCCESS_CODE) {
                                                    if (myDay.getStatus() == BespeakStatus.不可预约) {
                                                        myDay.setStatus(BespeakStatus.空闲);
                                                        myDay.setStatusst("空闲");
                                                        // Updates the captured holder directly instead of
                                                        // notifying the adapter, so only the row label and
                                                        // the MyDay object change.
                                                        holder.daily_type.setText(myDay.getStatusst());
                                                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen4));
                                                    } else {
                                                        myDay.setStatus(BespeakStatus.不可预约);
                                                        myDay.setStatusst("不可预约");
                                                        holder.daily_type.setText(myDay.getStatusst());
                                                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
                                                    }
                                                }
                                                // Appending "" turns a null desc into the text
                                                // "null" instead of throwing.
                                                ArmsUtils.snackbarTextWithLong(response.getDesc() + "");
                                            }
                                        });
                                break;
                        }
                    }
                });
            } else {
                convertView.setBackgroundResource(R.color.clolrLight_txt1);
            }
        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Holds the two TextViews found once per inflated view and stored as that view's tag.
     */
    class ViewHolder {
        TextView daily_time;
        TextView daily_type;
    }
}
