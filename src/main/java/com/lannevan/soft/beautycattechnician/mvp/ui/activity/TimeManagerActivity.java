/*
 * Shows a scrollable strip of fourteen day tabs, each backed by a DailyFragment in a ViewPager.
 * initData wires the back button, then initTab links the TabLayout to the pager before any adapter
 * exists, and getTimeData asks the server for its time. When the reply carries the success code,
 * the reply's start time becomes day one, and two lists are filled in step: tabIndicators with one
 * MyDate per day, and tabFragments with one fragment per MyDate. Only then is ContentPagerAdapter
 * set. It reads both lists by the same position, so they must keep the same length and order.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyDate;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.TimeBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.fragment.DailyFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 时间管理
 */
public class TimeManagerActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.daily_tab)
    TabLayout mDailyTab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Created only after a successful time reply; until then the pager has no adapter and no tabs.
     */
    ContentPagerAdapter contentAdapter;

    /**
     * Tab data for the days, index-aligned with tabFragments. It is null until the time reply
     * arrives, and ContentPagerAdapter takes its size as the page count.
     */
    private List<MyDate> tabIndicators;
    private List<Fragment> tabFragments;

    /**
     * Parses the server's start time, so the reply must use exactly this pattern: year-month-day,
     * a space, then hours, minutes and seconds separated by colons.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_time_manager;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("时间管理");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initTab();

        getTimeData();
    }


    /**
     * Styles the tab strip and binds it to the pager. Scrollable mode lets fourteen tabs run past
     * the screen width. font_1 colors unselected tab text, and colorPrimary marks the selected tab
     * and its indicator.
     */
    private void initTab() {
        mDailyTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mDailyTab.setTabTextColors(ContextCompat.getColor(this, R.color.font_1), ContextCompat.getColor(this, R.color.colorPrimary));
        mDailyTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Raises the strip by 10 pixels so it casts a shadow over the pages.
        ViewCompat.setElevation(mDailyTab, 10);

        // Bound before the adapter exists; the tab titles are filled in once the reply sets the
        // adapter.
        mDailyTab.setupWithViewPager(vp);

    }

    /**
     * Fetches the server time off the main thread and builds tabs and pages on the main thread.
     * The lifecycle binding drops a reply that arrives after the activity has gone. A failure goes
     * to the shared error handler and leaves the pager empty, and a reply with any other code
     * leaves it empty too.
     */
    private void getTimeData() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class)
                .getSystemTime()
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TimeBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<TimeBean> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            TimeBean sysTimeInfo = response.getData();

                            // Day one comes from the reply's start time rather than the device
                            // clock, so the tabs follow the server's calendar.
                            Date date = TimeUtils.string2Date(response.getStartTime(), df);

                            // This single TimeBean instance is handed to all fourteen MyDate
                            // objects below, so a change made through one is seen by all of them.
                            sysTimeInfo.setTime(date);

                            // one tab per day for the next two weeks, starting at the server's date
                            tabIndicators = new ArrayList<>();
                            for (int i = 0; i < 14; i++) {
                                SimpleDateFormat weekSimple = new SimpleDateFormat("EEEE");
                                Calendar calendar = Calendar.getInstance();
                                String week = "";
                                // The first two tabs get fixed labels for today and tomorrow; the
                                // rest show the full weekday name in the device's default locale.
                                switch (i) {
                                    case 0:
                                        week = "今天";
                                        break;
                                    case 1:
                                        week = "明天";
                                        break;
                                    default:
                                        week = weekSimple.format(date);
                                        break;
                                }
                                String dateStr = new SimpleDateFormat("MM/dd").format(date);
                                weekSimple.format(date);
                                MyDate myDate = new MyDate();
                                // The newline splits the label into two lines: the weekday, then
                                // month/day.
                                myDate.setName(week + "\n" + dateStr);
                                SimpleDateFormat mysdf = new SimpleDateFormat("yyyy-MM-dd");

                                myDate.setSysTimeInfo(sysTimeInfo);
                                // Stored as yyyy-MM-dd; this is the day value the fragment
                                // receives.
                                myDate.setDate(mysdf.format(date));

                                tabIndicators.add(myDate);
                                // Adding one calendar day, rather than a fixed number of
                                // milliseconds, keeps the time of day steady across clock changes.
                                // The new date feeds the next pass of the loop.
                                calendar.setTime(date);
                                calendar.add(Calendar.DATE, 1);

                                date = calendar.getTime();
                            }

                            int n = 0;
                            tabFragments = new ArrayList<>();
                            for (MyDate myDate : tabIndicators) {
                                // Each fragment gets its MyDate and its position as a string, from
                                // "0" to "13".
                                DailyFragment fragment = DailyFragment.newInstance(myDate, String.valueOf(n));
                                tabFragments.add(fragment);
                                n++;
                            }


                            // Set last, after both lists are full, because the adapter reads them
                            // as soon as the pager asks for pages.
                            contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
                            vp.setAdapter(contentAdapter);

                        }
                    }
                });
    }

    /**
     * Serves pages and titles by position from the two activity lists and holds no data of its
     * own, so getItem and getPageTitle at one position refer to the same day.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position).getName();
        }

        @Override
        public int getCount() {
            // Count comes from tabIndicators, which holds fourteen entries after a successful
            // reply.
            return tabIndicators.size();
        }
    }
}
