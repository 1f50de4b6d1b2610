/*
 * Shows a paged, filterable list of nearby shops that the user can add, with a drop-down menu that
 * holds a distance list and a facility grid. Every list load goes through getAroundShop, which
 * builds the distance and facility filters from shared fields and the grid's checked items, then
 * sends them with a page number and a page size of 10. Pull-to-refresh, the grid's confirm button
 * and picking a distance all reload from page one, and scrolling to the end asks for the next
 * page. Tapping a row's save button adds that shop and drops its row on success; tapping the row
 * itself opens its detail screen.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopAddBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ConstellationAdapter;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ListDropDownAdapter;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ShopAddAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.MyLoadMoreView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.yyydjk.library.DropDownMenu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShopAddActivity extends BaseActivity {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    ShopAddAdapter mShopAddAdapter;

    /**
     * Read once from the USERINFO_SP preferences in initData and sent with every request made
     * here.
     */
    String token;
    View mContentView;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRv;
    /**
     * Tab titles, one per popup view, so popupViews must be filled in the same order: the distance
     * list first, then the filter grid.
     */
    private String[] headers = {"距离", "筛选"};
    /**
     * The list position doubles as the distance sent to the server: position 0 sends an empty
     * string, and position 3 ("3Km") sends "3".
     */
    String[] mDistance = {"全部", "1Km", "2Km", "3Km", "4Km", "5Km", "6Km", "7Km", "8Km", "9Km"};
    /**
     * Facility labels for the grid; a checked index i is sent as i + 1, so the first entry is 1
     * and the last is 6.
     */
    String[] mType = {"WIFI", "咖啡", "音乐", "电视", "停车位", "行李寄存"};
    /**
     * Acts as the empty view until the first response arrives; emptyView replaces it after an
     * empty or failed refresh.
     */
    View emptyLoading;
    View emptyView;
    ListDropDownAdapter mDropDownAdapter;
    ConstellationAdapter constellationAdapter;
    private List<View> popupViews = new ArrayList<>();
    /**
     * One-based page number of the latest request: reset to 1 on refresh, raised before a
     * load-more and lowered again if that load fails.
     */
    int lastPage = 1;
    /**
     * Scratch list that is cleared and rebuilt from the grid's checked positions on every request.
     */
    List<Integer> configList = new ArrayList<>();
    /**
     * Empty means no distance limit; otherwise it holds the kilometre count as text.
     */
    String distance = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        mContentView = LayoutInflater.from(this).inflate(R.layout.content_shop_add, null);
        mTopBar.setTitle("共享店铺");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // initDropDown must run before initRv because it inflates the content view that supplies
        // mRefreshLayout and mRv. getAroundShop reads constellationAdapter, so it runs last.
        initDropDown();
        initRv();
        getAroundShop(true);

    }

    private void initDropDown() {
        ListView distanceView = new ListView(this);
        distanceView.setDividerHeight(0);
        mDropDownAdapter = new ListDropDownAdapter(this, Arrays.asList(mDistance));
        distanceView.setAdapter(mDropDownAdapter);
        //init constellation
        View typeView = getLayoutInflater().inflate(R.layout.item_shop_type, null);
        GridView constellation = typeView.findViewById(R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this, Arrays.asList(mType));
        constellation.setAdapter(constellationAdapter);
        TextView ok = typeView.findViewById(R.id.ok);
        TextView rest = typeView.findViewById(R.id.rest_tv);
        // Confirm applies the checked facilities by reloading from page one, then closes the menu.
        ok.setOnClickListener(v -> {
            getAroundShop(true);
            mDropDownMenu.closeMenu();
        });
        // Reset only clears the checks; the list is not reloaded until confirm is pressed.
        rest.setOnClickListener(v -> {
            constellationAdapter.clearCheckItem();
        });
        LayoutInflater inflaterContent = LayoutInflater.from(this);
        // This layout becomes the menu's content, so the refresh layout and list used by the rest
        // of the screen are looked up in it.
        View contentView = inflaterContent.inflate(R.layout.content_shop_add, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout = contentView.findViewById(R.id.refresh);
        mRv = contentView.findViewById(R.id.rv);


        //init popupViews
        popupViews.add(distanceView);
        popupViews.add(typeView);

        //add item click event
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        distanceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the row, shows its label on the tab and turns the position into the
                // distance filter before reloading from page one. For example, picking "5Km" at
                // position 5 sends "5", and picking "全部" sends "".
                mDropDownAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(mDistance[position]);
                if (position == 0) {
                    distance = "";
                } else {
                    distance = position + "";
                }
                getAroundShop(true);
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
            }
        });
        constellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {

                // Grid taps only record the check; the filter takes effect when confirm is
                // pressed.
                constellationAdapter.setCheckItem(position);

            }
        });
    }

    /**
     * Back first closes an open drop-down menu, and only a press with the menu closed leaves the
     * screen. The top bar's back button also goes through here.
     */
    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void initRv() {
        // Both placeholders are inflated once and swapped in as the adapter's empty view.
        emptyLoading = LayoutInflater.from(this).inflate(R.layout.empty_loading, null, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_content, null, false);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data, and the first getAroundShop response fills it.
        mShopAddAdapter = new ShopAddAdapter(R.layout.item_shop_add, null);
        mShopAddAdapter.bindToRecyclerView(mRv);
        mShopAddAdapter.disableLoadMoreIfNotFullPage();
        // Reaching the end of the list calls getAroundShop(false), which asks for the next page.
        mShopAddAdapter.setOnLoadMoreListener(onLoadMoreListener, mRv);
        mShopAddAdapter.setLoadMoreView(new MyLoadMoreView());
        mShopAddAdapter.setEnableLoadMore(true);
        mShopAddAdapter.setEmptyView(emptyLoading);
        mShopAddAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getAroundShop(true);
            }
        });

        mShopAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the save button inside a row adds the shop. The row position is passed
                // along so the row can be removed after the server accepts.
                if (view.getId() == R.id.shop_save) {
                    ShopAddBean shopAddBean = mShopAddAdapter.getData().get(position);
                    addShop(position, shopAddBean.getShopid());

                }
            }
        });
        mShopAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopAddBean shopAddBean = mShopAddAdapter.getData().get(position);
                // Opens the detail screen with type "0", which makes its button offer to add the
                // shop.
                ShopDetailActivity.startAct(ShopAddActivity.this,shopAddBean.getShopname(), shopAddBean.getShopid() + "", "0");

            }
        });
    }

    /**
     * Sends the add request on an io thread and handles the reply on the main thread, bound to
     * this screen's lifecycle. A success code removes the row at position and shows a
     * confirmation; any other code shows the server's description. Transport errors go to the
     * shared error handler.
     */
    private void addShop(int position, int shopId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .addShop(token, shopId + "").compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            mShopAddAdapter.remove(position);
                            ArmsUtils.snackbarTextWithLong("添加店铺成功");
                        } else {
                            ArmsUtils.snackbarTextWithLong(response.getDesc());
                        }

                    }
                });
    }

    /**
     * Load-more asks for the next page with the current filters.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        getAroundShop(false);
    };

    /**
     * Loads one page of nearby shops. A refresh sets the page to 1 and replaces the list; a
     * load-more raises the page first and appends. For example, after pages 1 and 2 a load-more
     * asks for page 3, and if that fails lastPage drops back to 2, so the retry asks for page 3
     * again.
     */
    public void getAroundShop(boolean isRefresh) {
        if (isRefresh) {
            lastPage = 1;
        } else {
            lastPage++;
        }
        configList.clear();
        // Grid positions start at 0 while the server values start at 1, so checks at 0 and 4 are
        // sent as "1,5". With nothing checked, the joined string is empty.
        List<Integer> checkList = constellationAdapter.getCheckList();
        for (int i = 0; i < checkList.size(); i++) {
            configList.add(checkList.get(i) + 1);
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getAroundShop(token,distance + "",
                        TextUtils.join(",", configList.toArray()), lastPage + "", "10")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    // Stops the pull-to-refresh indicator whether the request succeeded or failed;
                    // the null check skips this when no refresh layout is set.
                    if (mRefreshLayout == null) return;
                    mRefreshLayout.finishRefresh();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShopAddBean>>>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<List<ShopAddBean>> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            List<ShopAddBean> data = response.getData();
                            if (isRefresh) {
                                mShopAddAdapter.setNewData(data);
                                // An empty first page swaps the loading placeholder for the
                                // no-content view.
                                if (lastPage == 1 && (data == null || data.isEmpty())) {
                                    mShopAddAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                // An empty later page means there are no more pages, so load-more
                                // is ended instead of marked complete.
                                if (data == null || data.isEmpty()) {
                                    mShopAddAdapter.loadMoreEnd();
                                } else {
                                    mShopAddAdapter.addData(data);
                                    mShopAddAdapter.loadMoreComplete();
                                }
                            }

                        } else {
                            // A failed refresh shows the no-content view, and a failed load-more
                            // undoes the page increment so the same page can be retried.
                            if (isRefresh) mShopAddAdapter.setEmptyView(emptyView);
                            else lastPage--;
                            mShopAddAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (isRefresh) mShopAddAdapter.setEmptyView(emptyView);
                        else lastPage--;
                        mShopAddAdapter.loadMoreFail();
                    }
                });

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain the dropDownMenu and topbar ids that the view binder looks up.
        return R.layout.activity_shop_add;
    }

    /**
     * No injection is set up here; services are fetched directly from the app component whenever a
     * request is made.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
