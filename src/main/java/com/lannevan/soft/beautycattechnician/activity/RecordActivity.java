/*
 * Shows finance records for a month: a total at the top and a paged list below, both requested
 * through MySelfBill. onCreate binds the views, and initView puts the current month into the title
 * and searchtime and wires pull-to-refresh and load-more. initData then asks for the total and the
 * first page. The index field is shared between the refresh listeners and getartfinance's
 * callbacks, which read it to decide whether to rebuild or extend the list. Picking a month in the
 * time picker updates searchtime and the title, then requests the total again.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.RecordAdapter;
import com.lannevan.soft.beautycattechnician.beans.FinanceBean;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.MySelfBill;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_img_right)
    ImageView mTitleImgRight;
    @BindView(R.id.record_price)
    TextView mRecordPrice;
    @BindView(R.id.record_lv)
    ListView mRecordLv;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout mRecordRefreshLayout;
    @BindView(R.id.order_tv)
    TextView mOrderTv;
    /**
     * Built on mlist in ok() and kept so that later pages only need to notify it.
     */
    private RecordAdapter mAdapter;
    /**
     * The same list object the adapter shows; load-more pages are appended to it in place.
     */
    private List<FinanceBean> mlist;
    /**
     * Month sent with the total request; initView sets it at start and each picker selection
     * replaces it through getTime.
     */
    private String searchtime;
    /**
     * Page number sent to getartfinance, starting at 1; refresh resets it to 1 and load-more
     * increments it before the request.
     */
    private int index = 1;
    /**
     * Rows per page sent with every list request.
     */
    private int size = 10;

    /**
     * Formats the total with exactly two decimals, so a reply of "12.5" shows as 12.50 and "7" as
     * 7.00.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout, and must precede initView, which uses them.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        Calendar mCalendar = Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, hence the +1: in March mMonth is 2 and the title shows 3.
        mTitleTv.setText(mYear + "年" + (mMonth + 1) + "月");
        searchtime = mYear + "-" + (mMonth + 1);
        mTitleImgRight.setBackground(ContextCompat.getDrawable(this, R.mipmap.rili));

        initRefresh(mRecordRefreshLayout, new int[]{R.color.clolrLightWhite2, R.color.black});

        mRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so that ok() replaces the list rather than
                // appending to it.
                index = 1;
                getartfinance();
            }
        });

        mRecordRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // index advances before the request, so ok() sees index != 1 and appends. err takes
                // it back.
                index++;
                getartfinance();
            }
        });
    }

    private void initData() {
        // The total and the first page are requested separately, and each callback updates only
        // its own views.
        getmoneytotal();
        getartfinance();
    }

    private void getmoneytotal() {
        new MySelfBill().getmoneytotal(this, searchtime, "1", new Acction<String>() {
            @Override
            public void ok(String data) {
                // The reply must parse as a number, because Double.valueOf throws on null or
                // non-numeric text; for example "88.5" is shown as 88.50.
                mRecordPrice.setText(mDecimalFormat.format(Double.valueOf(data)));
            }

            @Override
            public void err(String data) {
            }
        });
    }

    private void getartfinance() {
        // The callbacks read index when they run, not when the request is made, so they see any
        // change made to it in between.
        new MySelfBill().getartfinance(this, String.valueOf(index), String.valueOf(size), new AcctionEx<List<FinanceBean>, String>() {
            @Override
            public void ok(List<FinanceBean> data) {
                // For page 1, or any page while there is no adapter yet, the empty-state text
                // replaces the list when no rows come back, and mlist and the adapter are rebuilt.
                // Later pages go to the else branch.
                if (index == 1 || mAdapter == null) {
                    if (data.size() == 0) {
                        mOrderTv.setVisibility(View.VISIBLE);
                        mRecordLv.setVisibility(View.GONE);
                    } else {
                        mOrderTv.setVisibility(View.GONE);
                        mRecordLv.setVisibility(View.VISIBLE);
                    }
                    mlist = data;
                    mAdapter = new RecordAdapter(RecordActivity.this, mlist);
                    mRecordLv.setAdapter(mAdapter);
                } else {
                    // The adapter was built on mlist, so appending and notifying is enough.
                    mlist.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }

                mRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
                // Both finish calls run whichever gesture started the request, so the refresh or
                // load-more indicator stops either way.
                mRecordRefreshLayout.finishLoadmore();
                mRecordRefreshLayout.finishRefresh();
            }

            @Override
            public void err(String data) {
                index--;
                mRecordRefreshLayout.finishLoadmore();
                mRecordRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.title_return, R.id.title_img_right, R.id.title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_img_right:
                // The calendar icon opens a month picker.
                initTimePicker();
                break;
            case R.id.title_tv:
                break;
        }
    }

    private void initTimePicker() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // searchtime and the title both come from the chosen date, and then only the total
                // is requested again for that month.
                searchtime = getTime(date);
                mTitleTv.setText(getYear(date) + "年" + getMonth(date) + "月");

                getmoneytotal();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentSize(21)
                .build();
        // The picker opens on today's date each time, not on the month last chosen.
        Calendar selectedDate = Calendar.getInstance();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a zero-padded year and month; for example, a date in March 2024 gives 2024-03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private String getYear(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    private String getMonth(Date date) {//可根据需要自行截取数据显示
        // MM pads the month, so after a pick the title shows 03, whereas initView writes 3.
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }
}
