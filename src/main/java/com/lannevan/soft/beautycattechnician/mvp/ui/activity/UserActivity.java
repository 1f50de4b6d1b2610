/*
 * Lists the fans for the saved token ten at a time, with pull-to-refresh and load-more. initData
 * reads the token, sets up the adapter with a loading placeholder, then requests page 1. The
 * refresh listener and the load-more listener both call getFans, which keeps lastPage in step with
 * what is on screen: a refresh replaces the list, a load-more appends to it, and each failure
 * either swaps in emptyView or rolls lastPage back. The token is read once, so a later change in
 * stored preferences is not seen here.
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

import butterknife.BindView;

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
import com.lannevan.soft.beautycattechnician.mvp.model.bean.FansBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.FansAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.MyLoadMoreView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 用户管理
 */
public class UserActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts with no data; its empty view shows emptyLoading until the first reply arrives.
     */
    FansAdapter mFansAdapter;

    /**
     * Page of the last request, counted from 1. A refresh resets it to 1, and each load-more moves
     * it on by one before the request is sent and back by one if the request fails.
     */
    int lastPage = 1;

    String token;
    /**
     * Shown while the first page loads. It is swapped for emptyView if the first page comes back
     * empty or fails.
     */
    View emptyLoading;
    View emptyView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("用户管理");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Read from the USERINFO_SP preferences and sent with every page request.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        initAdapter();
        getFans(true);
    }

    /**
     * Both placeholders are inflated once, with no parent, and reused, so swapping empty views
     * never inflates them again.
     */
    private void initAdapter() {
        emptyLoading = LayoutInflater.from(UserActivity.this).inflate(R.layout.empty_loading, null, false);
        emptyView = LayoutInflater.from(UserActivity.this).inflate(R.layout.empty_no_content, null, false);
        mRv.setLayoutManager(new LinearLayoutManager(UserActivity.this));
        mRv.addItemDecoration(new DividerItemDecoration(UserActivity.this, DividerItemDecoration.VERTICAL));
        mFansAdapter = new FansAdapter(R.layout.item_myfans, null);
        mFansAdapter.bindToRecyclerView(mRv);
        mFansAdapter.disableLoadMoreIfNotFullPage();
        mFansAdapter.setOnLoadMoreListener(onLoadMoreListener, mRv);
        mFansAdapter.setLoadMoreView(new MyLoadMoreView());
        mFansAdapter.setEnableLoadMore(true);
        mFansAdapter.setEmptyView(emptyLoading);

        // A pull goes back to page 1 through the same path as the first load.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getFans(true));
    }

    /**
     * Fired by the adapter when the list is scrolled to its end.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> getFans(false);

    /**
     * isRefresh picks both the page and the outcome: true reloads page 1 and replaces the list,
     * and false asks for lastPage + 1 and appends. Example: after pages 1 and 2 load, lastPage is
     * 2; a failed load-more moves it to 3 and back to 2, so the retry asks for page 3 again.
     */
    private void getFans(boolean isRefresh) {
        if (isRefresh) lastPage = 1;
        else lastPage++;

        // Page number and page size are sent as strings, with the size fixed at 10.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class)
                .getFans(token, lastPage + "", "10")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    // Ends the pull-to-refresh spinner after success or error. The null check
                    // covers the field having been cleared by unbind.
                    if (null != mRefreshLayout) mRefreshLayout.finishRefresh();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FansBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<FansBean>> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            List<FansBean> records = response.getData();
                            if (isRefresh) {
                                mFansAdapter.setNewData(records);
                                if (lastPage == 1 && (records == null || records.isEmpty())) {
                                    mFansAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                // An empty page means there is nothing more: loadMoreEnd stops
                                // further load-more, and lastPage stays on that empty page until
                                // the next refresh.
                                if (records == null || records.isEmpty()) {
                                    mFansAdapter.loadMoreEnd();
                                    return;
                                }
                                mFansAdapter.addData(records);
                                // Lets the adapter fire load-more again once the user reaches the
                                // new end of the list.
                                mFansAdapter.loadMoreComplete();
                            }
                        } else {
                            // A non-zero code gets the same failure handling as a network error:
                            // a failed first page shows emptyView, a failed load-more keeps its
                            // page for the retry.
                            if (isRefresh) mFansAdapter.setEmptyView(emptyView);
                            else lastPage--;
                            mFansAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the shared error handler report the failure before the page state
                        // is rolled back.
                        super.onError(t);
                        if (isRefresh) mFansAdapter.setEmptyView(emptyView);
                        else lastPage--;
                        mFansAdapter.loadMoreFail();
                    }
                });
    }
}
