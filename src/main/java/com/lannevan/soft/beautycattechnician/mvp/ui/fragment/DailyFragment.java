/*
 * Shows one day's booking slots in a grid and lets the user switch the whole day between leave and
 * working. initData reads the date and type passed in by newInstance, builds the adapter, then
 * asks the server for the day through initDayView. setday turns that reply into one slot for each
 * step from the day's begin time to its end time. Each slot's status comes from the day status,
 * whether the slot is already past today, and the server record for that time. The leave button
 * sends editvacation, flips its label using loadedSerDate, and loads the day again.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BespeakAllStatus;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BespeakStatus;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyDate;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyDay;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.SerDate;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.SerDay;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.TimeBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.DailyAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DailyFragment extends BaseFragment {
  @BindView(R.id.daily_gv)
  NoScrolGridView mDailyGv;
  @BindView(R.id.daily_btn)
  Button mDailyBtn;

  /**
   * Carries the day's date string and the system time info that sets slot range, step and current
   * time.
   */
  private MyDate myDate;
  private String type;
  DailyAdapter adapter;
  String token;
  /**
   * Last day state from the server, or null until the first load succeeds.
   */
  private SerDate loadedSerDate;


  @Override public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_daily, container, false);
  }

  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

  @Override public void setData(@Nullable Object data) {

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // These arguments exist only when the fragment was built with newInstance.
    myDate = (MyDate) getArguments().getSerializable("DailyFragment");
    type = getArguments().getString("type");
    // The token from the USERINFO_SP store is sent with both server requests.
    token = SPUtils.getInstance("USERINFO_SP").getString("token");
    // The adapter must exist before initDayView, because its reply clears and fills adapter's
    // list.
    initData();
    initDayView();
    mDailyBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setAllTime();

      }
    });

  }

  /* 设置全天 */
  private void setAllTime() {
    // Sends the leave toggle with "0". On success it flips the button label by loadedSerDate, as
    // loaded by initDayView, and loads the day again; with no day loaded yet, that load sets it.
    ArmsUtils.obtainAppComponentFromContext(getContext())
        .repositoryManager().obtainRetrofitService(AmmService.class)
        .editvacation(token, myDate.getDate(), "0")
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
          @Override public void onNext(BaseResponse<String> baseResponse) {
            if (loadedSerDate == null) {
              // Not loaded yet, or its load failed: initDayView below shows the day's state.
            } else if (loadedSerDate.getStatus() == BespeakAllStatus.全天可以预约.getValue()) {
              loadedSerDate.setStatus(BespeakAllStatus.全天不可以预约.getValue());
              mDailyBtn.setText("取消休假");
            } else {
              loadedSerDate.setStatus(BespeakAllStatus.全天可以预约.getValue());
              mDailyBtn.setText("全天休假");
            }
            // The day is loaded again, so slots changed since the page opened show their state.
            initDayView();
            ArmsUtils.snackbarTextWithLong(baseResponse.getDesc() + "");
          }
        });

  }

  /**
   * Packs the date and type into arguments so initData can read them back.
   */
  public static DailyFragment newInstance(MyDate date, String type) {
    DailyFragment fragment = new DailyFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("DailyFragment", date);
    bundle.putString("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Fetches the day's booking state for myDate's date and rebuilds the grid from it.
   */
  private void initDayView() {
    ArmsUtils.obtainAppComponentFromContext(getContext())
        .repositoryManager().obtainRetrofitService(AmmService.class)
        .getBespeak(token, myDate.getDate())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponse<SerDate>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
          @Override public void onNext(BaseResponse<SerDate> beanBaseResponse) {
            try {
              SerDate serDate = beanBaseResponse.getData();
              // Only a day with status 全天不可以预约 changes the button label here. Other states keep
              // the label already shown.
              if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {
                mDailyBtn.setText("取消休假");
              }
              loadedSerDate = serDate;
              // Slots are cleared before setday adds them again, so a reload does not duplicate
              // rows.
              adapter.getList().clear();
              setday(serDate);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  private void initData() {
    adapter = new DailyAdapter(getActivity(), type);
    mDailyGv.setAdapter(adapter);
  }

  /**
   * Each slot time is parsed on a fixed anchor date, so only hours and minutes matter. Example:
   * begin "09:00", end "11:00", minute "60" gives 09:00, 10:00 and 11:00, because the end time is
   * inclusive. The do-while loop always adds at least one slot.
   */
  void setday(SerDate serDate) throws Exception {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
    TimeBean timeBean = myDate.getSysTimeInfo();
    Calendar calendar = Calendar.getInstance();
    Date date = sdf.parse("2017-01-01 " + timeBean.getBegin() + ":00");
    Date endDate = sdf.parse("2017-01-01 " + timeBean.getEnd() + ":00");
    sdf = new SimpleDateFormat("HH:00");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:00:00");

    //取整
    String dateStr = sdf.format(timeBean.getTime());
    // The current hour on the same anchor date, so it compares directly with slot times.
    Date currentHour = sdf2.parse("2017-01-01 " + dateStr + ":00");

    do {
      MyDay myDay = new MyDay();
      myDay.setDay(sdf.format(date));
      SerDay serDay = getSerDay(serDate.getTimes(), myDay.getDay());
      // A day on full leave marks every slot unavailable, whatever the server records say.
      if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {
        myDay.setStatus(BespeakStatus.不可预约);
        myDay.setStatusst("不可预约");
      } else {
        // The date-only pattern tells whether the shown day is today. Only today's earlier slots
        // get the past-time rules.
        sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String curentDate = sdf2.format(timeBean.getTime());
        if (myDate.getDate().equals(curentDate) && date.getTime() < currentHour.getTime()) {
          // A past slot stays marked as booked only if it was booked. Free or missing slots in the
          // past become unavailable.
          if (serDay == null) {
            myDay.setStatus(BespeakStatus.不可预约);
            myDay.setStatusst("不可预约");
          } else if (serDay.getStatus() == BespeakStatus.已预约.getValue()) {
            myDay.setStatus(BespeakStatus.已预约);
            myDay.setStatusst("已预约");
          } else {
            myDay.setStatus(BespeakStatus.不可预约);
            myDay.setStatusst("不可预约");
          }
        } else {
          if (serDay == null) {
            myDay.setStatus(BespeakStatus.空闲);
            myDay.setStatusst("空闲");
          } else {
            // The server status is a BespeakStatus code, looked up by its value. An unknown code
            // throws to setday's caller. A cancelled slot shows as free.
            BespeakStatus bespeakStatus = null;
            for (BespeakStatus status : BespeakStatus.values()) {
              if (status.getValue() == serDay.getStatus()) {
                bespeakStatus = status;
              }
            }
            switch (bespeakStatus) {
              case 空闲:
              case 已取消:
                myDay.setStatus(BespeakStatus.空闲);
                myDay.setStatusst("空闲");
                break;
              case 已预约:
                myDay.setStatus(BespeakStatus.已预约);
                myDay.setStatusst("已预约");
                break;
              case 不可预约:
                myDay.setStatus(BespeakStatus.不可预约);
                myDay.setStatusst("不可预约");
            }
          }
        }
      }
      // Each slot carries the day's date, so a tapped cell knows which day it belongs to.
      myDay.setDate(myDate.getDate());
      adapter.getList().add(myDay);
      calendar.setTime(date);
      // The step length is parsed on each pass. A non-numeric value throws to initDayView's catch.
      calendar.add(Calendar.MINUTE, Integer.parseInt(timeBean.getMinute()));
      date = calendar.getTime();
    }
    while (endDate.getTime() >= date.getTime());
    adapter.notifyDataSetChanged();
  }

  /**
   * Returns the first record whose yltime matches the slot label, or null if none match.
   */
  SerDay getSerDay(List<SerDay> list, String time) {
    SerDay serDay = null;
    for (SerDay record : list) {
      // Short times get a leading zero, so "9:00" becomes "09:00" and matches the "HH:00" labels.
      // The record is changed in place, so later lookups see the padded value.
      if (record.getYltime().length() <= 4) {
        record.setYltime("0" + record.getYltime());
      }
      if (record.getYltime().equals(time)) {
        serDay = record;
        break;
      }
    }
    return serDay;
  }
}
