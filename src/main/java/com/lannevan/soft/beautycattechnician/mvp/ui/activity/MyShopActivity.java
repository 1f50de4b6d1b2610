/*
 * Shows a paged list of shops from the AmmService getShareShop call, with pull-to-refresh,
 * load-more, a delete action on each row and a top-bar button that opens ShopAddActivity. initData
 * reads the stored token and builds the adapter. onResume then loads page 1, and load-more
 * requests fetch later pages. Both kinds of load go through getShareShop, which keeps lastPage in
 * step with successes and failures. delShop sends a delete for one row and removes that row
 * locally only after the server answers with the success code.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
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
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyShopBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.MyShopAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.MyLoadMoreView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyShopActivity extends BaseActivity {

    /**
     * These view fields are filled by MyShopActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created in initAdapter; getShareShop and delShop both use it, so initAdapter must run before
     * the first request is sent.
     */
    MyShopAdapter myShopAdapter;

    /**
     * Read once in initData and sent with every list and delete request.
     */
    String token;
    /**
     * One-based number of the page last requested; reset to 1 on refresh and raised by one before
     * each load-more request, lowered again when that request fails.
     */
    int lastPage = 1;
    /**
     * emptyLoading stays in place until the first answer arrives; emptyView replaces it when page
     * 1 is empty or a refresh fails.
     */
    View emptyLoading, emptyView;

    /**
     * The adapter fires this when the list is scrolled to its end, and it asks for the next page.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getShareShop(false);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topbar.setTitle("我关注的店铺");
        topbar.addRightTextButton("添加", R.id.toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyShopActivity.this,ShopAddActivity.class);
                startActivity(intent);
            }
        });

        // Read before initAdapter, so it is already set when onResume sends the first request.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        initAdapter();
    }

    private void initAdapter() {
        emptyLoading = LayoutInflater.from(this).inflate(R.layout.empty_loading, null, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_empty_shop_view, null, false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Starts with no data; getShareShop fills the list.
        myShopAdapter = new MyShopAdapter(R.layout.item_shop2, null);
        myShopAdapter.bindToRecyclerView(mRv);
        // Keeps load-more from firing while the rows do not fill the screen.
        myShopAdapter.disableLoadMoreIfNotFullPage();
        myShopAdapter.setOnLoadMoreListener(onLoadMoreListener, mRv);
        myShopAdapter.setLoadMoreView(new MyLoadMoreView());
        myShopAdapter.setEnableLoadMore(true);
        myShopAdapter.setEmptyView(emptyLoading);

        // Pull-to-refresh reloads from page 1; the spinner is stopped in getShareShop's doFinally.
        refresh.setOnRefreshListener(refreshLayout -> {
            getShareShop(true);
        });
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the shop_save child view triggers a delete; the shop id is passed as text.
                if (view.getId() == R.id.shop_save) {
                    MyShopBean bean = myShopAdapter.getData().get(position);
                    delShop(position, bean.getShopid() + "");
                }
            }
        });
        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyShopBean bean = myShopAdapter.getData().get(position);
                // Opens the detail screen for the tapped row, passing its name, its id as text and
                // the fixed value "1".
                ShopDetailActivity.startAct(MyShopActivity.this, bean.getShopname(), bean.getShopid() + "", "1");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on every return, for example from ShopAddActivity, so the
        // list is reloaded from page 1 each time.
        getShareShop(true);
    }

    public void getShareShop(boolean isRefresh) {
        // Example: a refresh sets 1, and two load-mores raise it to 2, then 3. If page 3 fails it
        // drops back to 2, so the next load-more asks for page 3 again.
        lastPage = isRefresh ? 1 : lastPage + 1;
        // Sends the page number and a page size of 10 as strings; the request is bound to the
        // activity lifecycle.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getShareShop(token, lastPage + "", "10")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // unbind nulls refresh, and doFinally also runs when the lifecycle disposes
                    // the stream, so the view may already be gone.
                    if (refresh == null) return;
                    refresh.finishRefresh();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MyShopBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<MyShopBean>> baseResponse) {
                        // Only code 0 counts as success; any other code marks load-more as failed
                        // without touching the list (a failed first page shows emptyView, a failed
                        // load-more keeps its page for the retry).
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            List<MyShopBean> data = baseResponse.getData();
                            if (isRefresh) {
                                // setNewData replaces the whole list, which drops any later pages
                                // already loaded.
                                myShopAdapter.setNewData(data);
                                if (lastPage == 1 && (data == null || data.isEmpty())) {
                                    myShopAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                if (data == null || data.isEmpty()) {
                                    // An empty page ends load-more for good; lastPage keeps the
                                    // raised number.
                                    myShopAdapter.loadMoreEnd();
                                    return;
                                }
                                myShopAdapter.addData(data);
                                myShopAdapter.loadMoreComplete();
                            }
                        } else {
                            if (isRefresh) myShopAdapter.setEmptyView(emptyView);
                            else lastPage--;
                            myShopAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to the app's rxErrorHandler before the list falls
                        // back in the same way as for a non-success code.
                        super.onError(t);
                        if (isRefresh) myShopAdapter.setEmptyView(emptyView);
                        else lastPage--;
                        myShopAdapter.loadMoreFail();
                    }
                });
    }

    public void delShop(int positon, String shopid) {
        // The row object is captured now, so the later removal finds it in the list instead of
        // trusting the old position.
        MyShopBean shop = myShopAdapter.getData().get(positon);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .delShop(token, shopid)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            // The row is removed only after the server accepts the delete, found by
                            // its shop then (rows above it may have gone meanwhile), and emptyView
                            // is shown once the last row is gone.
                            int at = myShopAdapter.getData().indexOf(shop);
                            if (at >= 0) myShopAdapter.remove(at);
                            if (myShopAdapter.getData().isEmpty())
                                myShopAdapter.setEmptyView(emptyView);
                        }
                        // The server's description is shown whether or not the delete succeeded.
                        ArmsUtils.snackbarTextWithLong(baseResponse.getDesc());
                    }
                });
    }

}
