/*
 * Shows a scrollable strip of fourteen day tabs, counted from the time returned by CommBill, each
 * backed by its own DailyFragment in a ViewPager. onCreate binds the views, then initView sets the
 * title, styles the TabLayout and links it to the pager before initContent asks for the system
 * time. The tab list, the fragment list and the adapter are built only when that request succeeds,
 * so the pager stays empty until then. On failure the error text is shown as a toast. The
 * title-bar back control closes the screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.MyDate;
import com.lannevan.soft.beautycattechnician.beans.SysTimeInfo;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.fragment.DailyFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailyManagementActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.daily_tab)
    TabLayout mDailyTab;
    @BindView(R.id.daily_vp)
    ViewPager mDailyVp;

    private Calendar mCalendar;
    /**
     * Holds one entry per tab, in day order, filled by initContent. ContentPagerAdapter takes the
     * page count from its size and each tab label from an entry's name, so it must be filled
     * before the adapter is attached.
     */
    private List<MyDate> tabIndicators;
    // 用于承载对应标签页的内容
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailymanagement);
        ButterKnife.bind(this);
        initView();
    }

    private ArrayList<String> monthlist = new ArrayList<String>();
    private ArrayList<String> daylist = new ArrayList<String>();

    private void initView() {
        mTitleTv.setText("时间管理");
        mCalendar = Calendar.getInstance();
        initTab();
        initContent();
    }

    private void initTab() {
        mDailyTab.setTabMode(TabLayout.MODE_SCROLLABLE);//设置可滚动
        mDailyTab.setTabTextColors(ContextCompat.getColor(this, R.color.black),
                ContextCompat.getColor(this, R.color.colorLightGreen2));//设置文字变化颜色
        mDailyTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorLightGreen2));//设置底部线条颜色
        ViewCompat.setElevation(mDailyTab, 10);
        // setupWithViewPager takes the tabs from the pager adapter's page titles, so the strip
        // gets its tabs once initContent attaches the adapter.
        mDailyTab.setupWithViewPager(mDailyVp);
    }

    private void initContent() {
        // Everything that depends on the dates is built inside ok, because the time is known only
        // when the callback runs.
        new CommBill().getSysTimeInfo(this, new AcctionEx<SysTimeInfo, String>() {
            @Override
            public void ok(SysTimeInfo sysTimeInfo) {
                Date date = sysTimeInfo.getTime();
                tabIndicators = new ArrayList<>();
                // Builds fourteen days starting from the returned date. Index 0 is labelled 今天 and
                // index 1 明天. Every later index uses the full weekday name from the "EEEE" pattern
                // in the default locale, so the third tab shows the weekday of the date two days
                // after the returned one.
                for (int i = 0; i < 14; i++) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
                    Calendar c = Calendar.getInstance();
                    String dd = null;
                    switch (i) {
                        case 0:
                            dd = "今天";
                            break;
                        case 1:
                            dd = "明天";
                            break;
                        default:
                            dd = dateFormat.format(date);
                            break;
                    }
                    dateFormat.format(date);
                    MyDate myDate = new MyDate();
                    // The label puts the word and the MM/dd date on two lines, joined by a
                    // newline.
                    myDate.setName(dd + "\n" + new SimpleDateFormat("MM/dd").format(date));
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                    myDate.setSysTimeInfo(sysTimeInfo);
                    // The yyyy-MM-dd form is stored apart from the label, on the same MyDate that
                    // is later handed to the fragment.
                    myDate.setDate(dateFormat1.format(date));
                    tabIndicators.add(myDate);
                    // Moves date forward one calendar day for the next pass. Calendar.add rolls
                    // over month and year ends, so later tabs can fall in the next month.
                    c.setTime(date);
                    c.add(Calendar.DATE, 1);
                    date = c.getTime();
                }
                // 遍历标签列表，创建对应的Fragment，并添加到内容列表中
                tabFragments = new ArrayList<>();
                // k is the tab position, passed as a string so each fragment receives its index
                // alongside its date.
                int k = 0;
                for (MyDate myDate : tabIndicators) {
                    tabFragments.add(DailyFragment.newInstance(myDate, String.valueOf(k)));
                    k++;
                }
                // 创建内容适配器，并绑定到内容ViewPager
                contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
                // The adapter is set last, after both lists are complete, because
                // ContentPagerAdapter reads them directly.
                mDailyVp.setAdapter(contentAdapter);
            }

            @Override
            public void err(String err) {
                showToast(err);
            }
        });
    }

    /**
     * Serves the prebuilt fragments by position. getItem reads tabFragments while getCount and
     * getPageTitle read tabIndicators, so both lists must stay the same length, as initContent
     * makes them.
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
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position).getName();
        }
    }

    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }

}
