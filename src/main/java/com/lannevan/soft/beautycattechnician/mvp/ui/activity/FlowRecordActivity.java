/*
 * Shows the signed-in user's money flow for one month: a month total at the top and a paged,
 * pull-to-refresh list of daily entries below. initData sets the current year and month as
 * searchTime, then builds the month picker and the adapter and fires both requests. Picking a
 * month, pulling to refresh and scrolling to the list end each lead back to getMonthFlow or
 * getTotalFlow. searchTime and lastPage are shared state: every request reads searchTime, and
 * getTotalFlow both writes and reads lastPage. Both requests send the stored token and are bound
 * to the activity lifecycle.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.FlowBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.FlowAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.MyLoadMoreView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 流水明细
 */
public class FlowRecordActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.record_price)
    TextView recordPrice;
    @BindView(R.id.mrv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FlowAdapter mFlowAdapter;
    /**
     * Always gives exactly two decimals, e.g. 1234.5 becomes "1234.50" and 0.456 becomes "0.46".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Month sent with both requests. initData writes the month without padding (March as
     * "YYYY-3"), while the picker writes "yyyy-MM" (March as "YYYY-03").
     */
    String searchTime;
    TimePickerView pvTime;
    View emptyView;
    View emptyLoad;
    /**
     * One-based page number of the most recent list request.
     */
    int lastPage = 1;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_flow_record; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1 here and in the title.
        searchTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1);
        mTopBar.setTitle(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        // The picker is built before the right button is added, so pvTime already exists when that
        // button's listener calls show().
        initDatePick();
        mTopBar.addRightImageButton(R.mipmap.rili, R.id.toolbar_right)
                .setOnClickListener(v -> pvTime.show());
        initAdapter();
        // The month total and page 1 of the list are requested at the same time, and neither waits
        // for the other.
        getMonthFlow();
        getTotalFlow(true);
    }

    private void initDatePick() {
        Calendar starCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        // Month 0 is January, so the selectable range starts on the first of January of that year.
        starCalendar.set(2017,0,1);
        // The end is the first day of next month. Calendar's lenient set turns a month value of 12
        // into January of the following year, so in December the current month can still be
        // picked.
        endCalendar.set(selectedCalendar.get(Calendar.YEAR),selectedCalendar.get(Calendar.MONTH)+1,1);
        // Only the year and month wheels are shown. A pick stores the month, reloads the total and
        // page 1, and retitles the bar.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // "yyyy-MM" zero-pads the month, so this value can differ in form from the one
                // initData built.
                SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM");
                String selectTime = sdf.format(date);
                searchTime = selectTime;
                getMonthFlow();
                getTotalFlow(true);
                SimpleDateFormat titleSdf =new SimpleDateFormat("yyyy年MM月");
                mTopBar.setTitle(titleSdf.format(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedCalendar)
                .setRangDate(starCalendar,endCalendar)
                .build();
    }

    private void initAdapter() {
        // Both empty views are inflated once, without a parent, and swapped in and out of the
        // adapter as requests finish.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_flow, null, false);
        emptyLoad = LayoutInflater.from(this).inflate(R.layout.empty_loading, null, false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mFlowAdapter = new FlowAdapter(R.layout.item_flow,null);
        // Attaches the adapter to mRv. The load-more listener below is also given mRv.
        mFlowAdapter.bindToRecyclerView(mRv);
        mFlowAdapter.disableLoadMoreIfNotFullPage();
        // When the footer comes into view, the adapter calls onLoadMoreListener, which asks for
        // the next page.
        mFlowAdapter.setOnLoadMoreListener(onLoadMoreListener, mRv);
        mFlowAdapter.setLoadMoreView(new MyLoadMoreView());
        // The loading view shows until the first response. It is swapped for the no-flow view only
        // if page 1 comes back empty or fails.
        mFlowAdapter.setEmptyView(emptyLoad);
        mFlowAdapter.setEnableLoadMore(true);
        // Pull-to-refresh reloads only page 1 of the list. The month total is not requested again.
        refreshLayout.setOnRefreshListener(l -> getTotalFlow(true));
    }

    /**
     * Load-more callback. Each call advances lastPage by one through getTotalFlow(false).
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getTotalFlow(false);
        }
    };

    /**
     * 获取月份统计
     */
    private void getMonthFlow(){
        // Both requests read the token from the "USERINFO_SP" store on each call.
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        String userToken = sp.getString("token");
        // Asks for searchTime's total. On success the response data is a numeric string.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class)
                .getMoneyFlow(userToken,searchTime,"1")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(
                        ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {


                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE){
                            // Parses the data as a double and shows it with two decimals. Any
                            // other code leaves the previous total on screen.
                            recordPrice.setText(mDecimalFormat.format(Double.valueOf(response.getData())));
                        }

                    }
                });
    }

    /**
     * 获取每日流水
     * @param isRefresh
     */
    private void getTotalFlow(boolean isRefresh){
        // A refresh resets to page 1, while load-more advances the page before sending (and steps
        // back if the request fails). Page size is fixed at 10.
        if (!isRefresh){
            // Example: after pages 1 and 2 have loaded, the next load-more asks for page 3. If it
            // fails, lastPage goes back to 2, so a retry asks for page 3 again.
            lastPage = lastPage+1;
        }else {
            lastPage = 1;
        }
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        String userToken = sp.getString("token");
        // doFinally ends the refresh animation once a request succeeds or fails, and it does this
        // for load-more requests as well as refreshes.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class)
                .getartfinance(userToken,searchTime,lastPage+"","10")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> refreshLayout.finishRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FlowBean>>>(
                        ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<List<FlowBean>> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE){
                            List<FlowBean> data = response.getData();
                            if (isRefresh){
                                // A refresh replaces the whole list with page 1 rather than
                                // appending to it.
                                mFlowAdapter.setNewData(data);
                                // lastPage was set to 1 at the start of a refresh, so this swaps
                                // in the no-flow view when page 1 is empty.
                                if (lastPage == 1&&(data == null || data.isEmpty())){
                                    mFlowAdapter.setEmptyView(emptyView);
                                }
                            }else {
                                if (data == null || data.isEmpty()) {
                                    // An empty page marks the end: the footer shows its end state
                                    // and stops asking for more.
                                    mFlowAdapter.loadMoreEnd();
                                } else {
                                    mFlowAdapter.addData(data);
                                    // Re-arms load-more, so reaching the footer again requests the
                                    // next page.
                                    mFlowAdapter.loadMoreComplete();
                                }
                            }
                        }else {
                            // A non-zero code is handled like a network error: a failed first page
                            // shows the no-flow view, a failed load-more keeps its page for the
                            // retry, and the footer shows its failed state.
                            if (isRefresh) mFlowAdapter.setEmptyView(emptyView);
                            else lastPage--;
                            mFlowAdapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the error to the app-wide rxErrorHandler before the
                        // list state is adjusted.
                        super.onError(e);
                        if (isRefresh) mFlowAdapter.setEmptyView(emptyView);
                        else lastPage--;
                        mFlowAdapter.loadMoreFail();
                    }
                });

    }

    /**
     * No injection: this screen has no presenter and calls its services directly.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

}
