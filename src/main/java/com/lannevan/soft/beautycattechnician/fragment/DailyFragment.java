/*
 * Shows one day's booking slots in a grid and lets the user toggle whole-day leave through
 * editvacation. newInstance packs the day and a type string into arguments, and onCreate reads
 * them back. onActivityCreated then builds the adapter and asks BespeakBill for the day's
 * bookings. On a reply, setday cuts the working hours from the day's SysTimeInfo into slots, gives
 * each a status from the server data and today's clock, and fills the adapter's list. The button
 * sends editvacation, flips the kept SerDate's status and label, and loads the day again.
 */
package com.lannevan.soft.beautycattechnician.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lannevan.soft.beautycattechnician.ConstantValues.BespeakAllStatus;
import com.lannevan.soft.beautycattechnician.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycattechnician.MyShowToast;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.DailyAdapter;
import com.lannevan.soft.beautycattechnician.beans.MyDate;
import com.lannevan.soft.beautycattechnician.beans.MyDay;
import com.lannevan.soft.beautycattechnician.beans.SerDate;
import com.lannevan.soft.beautycattechnician.beans.SerDay;
import com.lannevan.soft.beautycattechnician.beans.SysTimeInfo;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.BespeakBill;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailyFragment extends Fragment {

    /**
     * Both views are set by DailyFragment_ViewBinding in onCreateView and set back to null in
     * onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.daily_gv)
    GridView mDailyGv;
    @BindView(R.id.daily_btn)
    Button mDailyBtn;

    /**
     * The day being shown, read from the arguments. Its getDate text is sent to the server and
     * compared with today's date in setday, and its SysTimeInfo gives the working hours and slot
     * length.
     */
    private MyDate myDate;
    private DailyAdapter adapter;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Passed unchanged to DailyAdapter; this class does not read it otherwise.
     */
    private String type;
    /**
     * Last SerDate received from the server; onViewClicked reads and flips its status.
     */
    private SerDate loadedSerDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built with newInstance, and these
        // keys must match the ones written there.
        myDate = (MyDate) getArguments().getSerializable("DailyFragment");
        type = getArguments().getString("type");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views. initData must come first because the load
        // callback clears and fills the adapter's list.
        initData();
        initView();
    }

    private void initData() {
        adapter = new DailyAdapter(getActivity(), type);
        mDailyGv.setAdapter(adapter);
    }

    /**
     * Fetches the day from the server; the reply arrives in ok, which replaces the grid's rows.
     * Exceptions thrown while starting the request are only printed.
     */
    private void initView() {
        try {
            // loadedSerDate stays null until ok runs, so the button does nothing until the day has
            // loaded.
            new BespeakBill().getbespeak(getActivity(), myDate.getDate(), new AcctionEx<SerDate, String>() {
                @Override
                public void ok(final SerDate serDate) {
                    try {
                        // The label is set here only for a fully unavailable day; otherwise it
                        // keeps whatever text it already had, such as the one set by
                        // onViewClicked.
                        if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {
                            mDailyBtn.setText("取消休假");
                        }
                        // Kept so the button can flip the label; setday only appends, so the list
                        // is emptied first.
                        loadedSerDate = serDate;
                        adapter.getList().clear();
                        setday(serDate);
                    } catch (Exception e) {
                        MyShowToast.showToast(getActivity(), e.getMessage());
                    }
                }

                @Override
                public void err(String err) {
                    MyShowToast.showToast(getActivity(), err);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The fragment must be created through this factory, because onCreate reads both values back
     * from these argument keys.
     */
    public static DailyFragment newInstance(MyDate myDate, String type) {
        DailyFragment dailyFragment = new DailyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DailyFragment", myDate);
        bundle.putString("type", type);
        dailyFragment.setArguments(bundle);
        return dailyFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mDailyGv and mDailyBtn, which the click reply checks for null.
        unbinder.unbind();
    }

    @OnClick(R.id.daily_btn)
    public void onViewClicked() {
        if (loadedSerDate == null) {
            return;
        }
        // On success the label is flipped by the local status and the day is fetched again.
        new BespeakBill().editvacation(getActivity(), myDate.getDate(), new Acction<String>() {
            @Override
            public void ok(String data) {
                // The page's view may be gone by the reply; it loads the day again when it comes back.
                if (mDailyBtn == null) {
                    return;
                }
                // Example: a day loaded as 全天可以预约 becomes 全天不可以预约 with the label 取消休假. Any other
                // status becomes 全天可以预约 with the label 全天休假.
                if (loadedSerDate.getStatus() == BespeakAllStatus.全天可以预约.getValue()) {
                    loadedSerDate.setStatus(BespeakAllStatus.全天不可以预约.getValue());
                    mDailyBtn.setText("取消休假");
                } else {
                    loadedSerDate.setStatus(BespeakAllStatus.全天可以预约.getValue());
                    mDailyBtn.setText("全天休假");
                }
                // The day is loaded again, so slots changed since the page opened show their state.
                initView();
                MyShowToast.showToast(getActivity(), data);
            }

            @Override
            public void err(String err) {
                MyShowToast.showToast(getActivity(), err);
            }
        });
    }

    /**
     * Appends one MyDay per slot from the working start to the working end, then refreshes the
     * grid. Times are parsed onto the same fixed day so that only hours are compared. With begin
     * 09:00, end 12:00 and a 60 minute step, the do-while yields 09:00, 10:00, 11:00 and 12:00,
     * since the end is included. At least one slot is always added, and getMinute must be positive
     * for the loop to end.
     */
    void setday(SerDate serDate) throws Exception {
        //按照时间分段给到mydate
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        SysTimeInfo sysTimeInfo = myDate.getSysTimeInfo();
        String beginText = "2017-01-01 " + sysTimeInfo.getBegin() + ":00";
        String endText = "2017-01-01 " + sysTimeInfo.getEnd() + ":00";
        Calendar calendar = Calendar.getInstance();
        Date beginDate = sdf.parse(beginText);
        Date endDate = sdf.parse(endText);
        // The current time cut down to its hour on the same fixed day. For example 14:37 becomes
        // 14:00, so the 14:00 slot still counts as not past.
        String nowText = "2017-01-01 " + new SimpleDateFormat("HH:00").format(sysTimeInfo.getTime()) + ":00";
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:00:00").parse(nowText);
        do {
            MyDay myDay = new MyDay();
            myDay.setDay(new SimpleDateFormat("HH:00").format(beginDate));
            SerDay serDay = getSerDay(serDate.getTimes(), myDay.getDay());
            // A day marked fully unavailable makes every slot 不可预约, whatever the per-slot data
            // says.
            if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {
                myDay.setStatus(BespeakStatus.不可预约);
                myDay.setStatusst("不可预约");
            } else {
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                // myDate.getDate must be yyyy-MM-dd text for this to match. Only on today are
                // slots before the current hour treated as past.
                if (myDate.getDate().equals(dayFormat.format(myDate.getSysTimeInfo().getTime()))) {//对比是否是当天 如果是当天的话 比较时间 过期的时间段不可以预约 未过期的正常
                    // Past slot: one already booked keeps 已预约; anything else, including no server
                    // entry, becomes 不可预约.
                    if (beginDate.getTime() < date.getTime()) {
                        if (serDay == null) {
                            myDay.setStatus(BespeakStatus.不可预约);
                            myDay.setStatusst("不可预约");
                        } else {
                            if (serDay.getStatus() == BespeakStatus.已预约.getValue()) {
                                myDay.setStatus(BespeakStatus.已预约);
                                myDay.setStatusst("已预约");
                            } else {
                                myDay.setStatus(BespeakStatus.不可预约);
                                myDay.setStatusst("不可预约");
                            }
                        }
                    } else {
                        // Upcoming slot: no server entry means 空闲, and a 已取消 entry is shown as 空闲
                        // too.
                        if (serDay == null) {
                            myDay.setStatus(BespeakStatus.空闲);
                            myDay.setStatusst("空闲");
                        } else {
                            // The server status is a BespeakStatus code, looked up by its value; an
                            // unknown code throws, and the callers show that as a toast.
                            switch (status(serDay.getStatus())) {
                                case 不可预约:
                                    myDay.setStatus(BespeakStatus.不可预约);
                                    myDay.setStatusst("不可预约");
                                    break;
                                case 已预约:
                                    myDay.setStatus(BespeakStatus.已预约);
                                    myDay.setStatusst("已预约");
                                    break;
                                case 空闲:
                                case 已取消:
                                    myDay.setStatus(BespeakStatus.空闲);
                                    myDay.setStatusst("空闲");
                                    break;
                            }
                        }
                    }
                } else {
                    // Another day: same mapping as an upcoming slot today.
                    if (serDay == null) {
                        myDay.setStatus(BespeakStatus.空闲);
                        myDay.setStatusst("空闲");
                    } else {
                        switch (status(serDay.getStatus())) {
                            case 不可预约:
                                myDay.setStatus(BespeakStatus.不可预约);
                                myDay.setStatusst("不可预约");
                                break;
                            case 已预约:
                                myDay.setStatus(BespeakStatus.已预约);
                                myDay.setStatusst("已预约");
                                break;
                            case 空闲:
                            case 已取消:
                                myDay.setStatus(BespeakStatus.空闲);
                                myDay.setStatusst("空闲");
                                break;
                        }
                    }
                }
            }
            myDay.setDate(myDate.getDate());
            adapter.getList().add(myDay);
            // Steps by getMinute minutes. The label uses HH:00, so only the hour of each step is
            // shown.
            calendar.setTime(beginDate);
            calendar.add(Calendar.MINUTE, sysTimeInfo.getMinute());
            beginDate = calendar.getTime();
        } while (endDate.getTime() >= beginDate.getTime());
        // One refresh after all rows are added.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search of BespeakStatus by code; returns null when no constant matches.
     */
    private static BespeakStatus status(int code) {
        for (BespeakStatus status : BespeakStatus.values()) {
            if (status.getValue() == code) {
                return status;
            }
        }
        return null;
    }

    /**
     * Returns the first server entry whose yltime equals the slot label, or null when none does.
     */
    SerDay getSerDay(List<SerDay> times, String day) {
        for (SerDay serDay :
                times) {
            // Pads short times in place, e.g. 9:00 becomes 09:00 to match the HH:00 label. This
            // changes the server's SerDay, and once the time is five characters long a later
            // lookup leaves it alone.
            if (serDay.getYltime().length() <= 4) {
                serDay.setYltime("0" + serDay.getYltime());
            }
            if (serDay.getYltime().equals(day)) {
                return serDay;
            }
        }
        return null;
    }
}
