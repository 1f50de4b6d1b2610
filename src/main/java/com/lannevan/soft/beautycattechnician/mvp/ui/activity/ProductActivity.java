/*
 * Shows the signed-in user's works as a paged two-column grid with pull-to-refresh, load-more and
 * a button that opens NewProductActivity. Every fetch goes through getProduct, which requests
 * pages of 10 using a token read from shared preferences. A refresh call restarts at page 1 and
 * replaces the adapter data. A load-more call moves to the next page and appends to it. The list
 * reloads on every onResume. A tap on a grid cell opens ProductDetailActivity with that item's id.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ProductBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ProductAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.MyLoadMoreView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ProductActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Inflated once in initAdapter. The loading view is the adapter's empty view until a response
     * arrives; the no-content view replaces it when a refresh yields nothing or fails.
     */
    View emptyLoading;
    View emptyView;

    /**
     * 1-based number of the last page requested. getProduct changes it before sending the request,
     * and a failed load-more steps it back so the same page is asked for again.
     */
    int lastPage = 1;

    ProductAdapter mProductAdapter;
    String token;

    /**
     * The adapter fires this when the user scrolls to the load-more footer; it fetches the next
     * page without clearing the existing items.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getProduct(false);
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("上传作品");
        topbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        topbar.addRightImageButton(R.mipmap.icon_add, R.id.toolbar_right)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ProductActivity.this, NewProductActivity.class));
                    }
                });
        // Sent with every product request; it is read once here, so a token change while this
        // activity lives is not picked up.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        initAdapter();

        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, so the id belongs to the item
                // drawn in the tapped cell; it is passed on as a string extra.
                int id = mProductAdapter.getData().get(position).getId();
                ProductDetailActivity.startAct(ProductActivity.this, id + "");
            }
        });

    }

    private void initAdapter() {
        emptyLoading = LayoutInflater.from(this).inflate(R.layout.empty_loading, null, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_content, null, false);
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Null data starts the adapter empty; items arrive only through getProduct.
        mProductAdapter = new ProductAdapter(R.layout.item_product, null);
        mProductAdapter.bindToRecyclerView(mRv);
        // Load-more is registered against mRv so the adapter can detect when the user scrolls to
        // the end of the list.
        mProductAdapter.disableLoadMoreIfNotFullPage();
        mProductAdapter.setOnLoadMoreListener(onLoadMoreListener, mRv);
        mProductAdapter.setLoadMoreView(new MyLoadMoreView());
        mProductAdapter.setEnableLoadMore(true);
        // Shown until the first response arrives, because onResume triggers a refresh right away.
        mProductAdapter.setEmptyView(emptyLoading);

        // Pull-to-refresh goes through the same page-1 path as onResume.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getProduct(true));
    }

    public void getProduct(boolean isRefresh) {
        // Example: after a refresh lastPage is 1; a load-more makes it 2 and requests page "2"
        // with size "10"; if that fails it drops back to 1, so the next load-more asks for page 2
        // again.
        lastPage = isRefresh ? 1 : ++lastPage;
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getProduct(token, lastPage + "", "10")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    // Stops the pull-to-refresh spinner however the request ends. The null check
                    // covers views that were cleared when the bindings were released.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProductBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<ProductBean>> listBaseResponse) {
                        // Only the success code counts as data; any other code takes the same path
                        // as a network error.
                        if (listBaseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            List<ProductBean> list = listBaseResponse.getData();
                            if (isRefresh) {
                                mProductAdapter.setNewData(list);
                                // An empty first page swaps the loading placeholder for the
                                // no-content view; a non-empty one simply replaces the list.
                                if (lastPage == 1 && (list == null || list.isEmpty())) {
                                    mProductAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                // An empty page ends paging and shows the footer's end state;
                                // otherwise the page is appended and the footer is reset for the
                                // next request.
                                if (list == null || list.isEmpty()) {
                                    mProductAdapter.loadMoreEnd();
                                } else {
                                    mProductAdapter.addData(list);
                                    mProductAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            // On a failed refresh the no-content view is shown. On a failed
                            // load-more the page counter is undone. Both cases mark the footer as
                            // failed.
                            if (isRefresh) mProductAdapter.setEmptyView(emptyView);
                            else lastPage--;
                            mProductAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent reports the error through the app-wide rxErrorHandler before
                        // the list state is restored here.
                        super.onError(t);
                        if (isRefresh) mProductAdapter.setEmptyView(emptyView);
                        else lastPage--;
                        mProductAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after returning from the add or detail screens, so new or
        // deleted works appear.
        getProduct(true);
    }
}
