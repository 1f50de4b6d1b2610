/*
 * Shows the orders waiting on the technician as a paged list, and lets the technician confirm an
 * order from its row. Resuming the fragment or pulling to refresh calls getOrderList(true), which
 * fetches page 1 and replaces the list. Scrolling to the end calls getOrderList(false), which
 * fetches the next page and appends it. lastPage is the state these calls share. The confirm
 * button in a row calls sureOrder only when TimeUtils.compareDate accepts the order's service date
 * against the current time. A successful confirm removes that row, and the no-orders view appears
 * once the list is empty.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.OrderBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.OrderDetailActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.OrderAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.MyLoadMoreView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.lannevan.soft.beautycattechnician.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WaitOrderFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.mRv)
    RecyclerView mRv;

    /**
     * Built with true as its third argument, where the history list builds its adapter with false.
     */
    OrderAdapter mOrderAdapter;

    /**
     * emptyView is shown when no orders remain or the first page fails; emptyLoad is shown while
     * the first page is loading.
     */
    View emptyView;
    View emptyLoad;

    /**
     * Built lazily on the first confirm and reused for later confirms.
     */
    QMUITipDialog tipDialog;

    /**
     * Page number of the latest request. A refresh resets it to 1, and each load-more adds 1
     * before the request is sent and takes it back if the request fails.
     */
    int lastPage = 1;

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Invoked by the adapter when the footer comes into view, which starts a non-refresh
            // request.
            getOrderList(false);
        }
    };

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the base fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_order, null, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adapter setup needs the bound views, which the base fragment provides before initData
        // runs.
        initAdapter();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    private void initAdapter() {
        // Inflated once without a parent, so the adapter can swap them in as its empty view.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_no_order, null, false);
        emptyLoad = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading, null, false);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mOrderAdapter = new OrderAdapter(R.layout.item_order2, null, true);
        mOrderAdapter.bindToRecyclerView(mRv);
        // Must follow bindToRecyclerView, because the adapter needs the bound RecyclerView to tell
        // whether the first page fills the screen.
        mOrderAdapter.disableLoadMoreIfNotFullPage();
        mOrderAdapter.setOnLoadMoreListener(onLoadMoreListener, mRv);
        MyLoadMoreView loadMoreView = new MyLoadMoreView();
        mOrderAdapter.setLoadMoreView(loadMoreView);
        mOrderAdapter.setEnableLoadMore(true);
        // The loading view stays until the first reply replaces or empties the list.
        mOrderAdapter.setEmptyView(emptyLoad);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                getOrderList(true);
            }
        });

        mOrderAdapter.setOnItemClickListener((adapter, view, i) -> {
            OrderBean item = mOrderAdapter.getData().get(i);
            // Opens the detail screen with the order id as a string, and whether its status equals
            // 1 as a boolean.
            OrderDetailActivity.startAct(getContext(), item.getId() + "", item.getStatus() == 1);
        });

        // The child-click listener sees clicks only on child views the adapter registers as
        // clickable; the id check limits this handler to the confirm button.
        mOrderAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.shre_order) {
                OrderBean orderBean = mOrderAdapter.getData().get(i);
                // If compareDate returns false, no request is sent and a snackbar says the
                // appointment time has not arrived yet.
                if (TimeUtils.compareDate(orderBean.getServicedate(), TimeUtils.getCurrentTimeSimple())) {
                    sureOrder(orderBean, i);
                } else {
                    ArmsUtils.snackbarTextWithLong("抱歉，预约时间还未到");
                }

            }
        });
    }

    /**
     * Reloads page 1 on every resume, so an order confirmed or changed on another screen shows its
     * current state. Any pages already appended are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderList(true);
    }

    private void sureOrder(OrderBean bean, int position) {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("确认中...")
                    .create();
        }
        // The dialog blocks the screen until doFinally dismisses it, whether the confirm succeeds,
        // fails or is disposed.
        tipDialog.show();
        // Sends the order id, the buyer id and the artificer id as strings, with "1" as the last
        // argument. The request is bound to the fragment's lifecycle and retried up to 2 more
        // times, 5 seconds apart.
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .sureOrder(bean.getId(), bean.getBuyerid() + "", bean.getArtificerid() + "", "1")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .doFinally(() -> {
                    // Checked for null before dismissing, matching the lazy creation above.
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(getContext())
                        .rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            // Removes the row at the index captured when the button was tapped,
                            // without reloading the list.
                            mOrderAdapter.remove(position);
                            if (mOrderAdapter.getData().isEmpty()) {
                                mOrderAdapter.setEmptyView(emptyView);
                            }
                        }
                        // The server's message is shown for every reply, whether the code means
                        // success or not.
                        ArmsUtils.snackbarTextWithLong(baseResponse.getDesc());
                    }
                });
    }

    private void getOrderList(boolean isRefresh) {
        if (!isRefresh) {
            lastPage++;
        } else {
            lastPage = 1;
        }
        // The token is read for each request, so a newly saved token is used on the next call.
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getOrderList("1", lastPage + "", "10", token)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both load-more and refresh requests. The null check keeps
                    // finishRefresh from running when the bound view field is null.
                    if (refresh == null) return;
                    refresh.finishRefresh();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderBean>>>(ArmsUtils.obtainAppComponentFromContext(getContext())
                        .rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<OrderBean>> objectBaseResponse) {
                        // Any other code counts as a failure. Example: a failed load-more moves
                        // lastPage from 2 back to 1, so the next scroll asks for page 2 again.
                        if (objectBaseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            List<OrderBean> list = objectBaseResponse.getData();
                            if (isRefresh) {
                                mOrderAdapter.setNewData(list);
                                if (list == null || list.isEmpty()) {
                                    mOrderAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                // An empty next page marks the end, so the adapter stops calling
                                // the load-more listener.
                                if (list == null || list.isEmpty()) {

                                    mOrderAdapter.loadMoreEnd();
                                    return;
                                }
                                // addData appends after the existing rows; loadMoreComplete lets
                                // the footer request the next page.
                                mOrderAdapter.addData(list);
                                mOrderAdapter.loadMoreComplete();
                            }

                        } else {
                            if (isRefresh) mOrderAdapter.setEmptyView(emptyView);
                            else lastPage--;
                            mOrderAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The superclass passes the error to the shared error handler. A failed
                        // first page shows emptyView; a failed load-more keeps its page, and the
                        // footer then shows the failed state so the user can retry it.
                        if (isRefresh) mOrderAdapter.setEmptyView(emptyView);
                        else lastPage--;
                        mOrderAdapter.loadMoreFail();
                    }
                });
    }
}
