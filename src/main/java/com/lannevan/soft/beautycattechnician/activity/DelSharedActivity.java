/*
 * Lists the user's shared shops page by page, ten at a time; pull-to-refresh and load-more both
 * drive the shared page counter index. initData requests the current page from ShopInfoBill. Page
 * 1 rebuilds the adapter or swaps in the empty-state image, and later pages append to that
 * adapter. Tapping a shop records its shopid and opens ShopDetailActivity once location permission
 * is held, which is requested on Android M and above. The title-bar button opens ShopActivity
 * instead.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.DelSharedAdapter;
import com.lannevan.soft.beautycattechnician.beans.ShopInfo;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.ShopInfoBill;

import java.util.List;

public class DelSharedActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.delshared_lv)
    ListView mDelsharedLv;
    @BindView(R.id.delshared_refresh)
    SmartRefreshLayout mDelsharedRefresh;
    @BindView(R.id.delshared_ll_lv)
    LinearLayout mDelsharedLlLv;
    @BindView(R.id.delshared_ll_img)
    LinearLayout mDelsharedLlImg;


    private DelSharedAdapter adapter;
    /**
     * Holds the 1-based page number sent with every request. Refresh and any return from another
     * screen set it to 1, and load-more raises it.
     */
    private int index = 1;
    /**
     * Sets the page size, sent as a string with each request.
     */
    private int size = 10;
    /**
     * Set on each item tap and read later by startActivity, possibly after the permission dialog
     * has returned, so it carries the choice across that gap.
     */
    private String shopid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delshared);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("我的共享店铺");
        mTitleRight.setText("添加");
        initRefresh(mDelsharedRefresh, new int[]{R.color.clolrLightWhite2, R.color.black});
        mDelsharedRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                initData();
            }
        });
        mDelsharedRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; err takes it back if the request
                // fails.
                index++;
                initData();
            }
        });
    }

    private void initData() {
        new ShopInfoBill().getshareshop(this, String.valueOf(index), String.valueOf(size), new AcctionEx<List<ShopInfo>, String>() {
            @Override
            public void ok(List<ShopInfo> shopInfoList) {
                // Page 1 decides between the list and the empty image. An empty first page hides
                // the list. A non-empty one creates a fresh adapter, so rows from earlier loads
                // are dropped rather than merged.
                if (index == 1) {
                    if (shopInfoList.size() <= 0) {
                        mDelsharedLlLv.setVisibility(View.GONE);
                        mDelsharedLlImg.setVisibility(View.VISIBLE);
                    } else {
                        mDelsharedLlImg.setVisibility(View.GONE);
                        mDelsharedLlLv.setVisibility(View.VISIBLE);
                        adapter = new DelSharedAdapter(DelSharedActivity.this);
                        // When the adapter reports through ok, the list is swapped for the
                        // empty-state image. Reports through err are ignored.
                        adapter.callback = new Acction<String>() {
                            @Override
                            public void ok(String s) {
                                mDelsharedLlLv.setVisibility(View.GONE);
                                mDelsharedLlImg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void err(String err) {

                            }
                        };
                        mDelsharedLv.setAdapter(adapter);
                        // The list is cleared even on a new adapter, so the addAll below starts
                        // from nothing.
                        adapter.getList().clear();
                    }
                }
                // Rows are appended for any page with results. An empty later page changes
                // nothing, so load-more simply stops adding rows.
                if (shopInfoList.size() > 0) {
                    adapter.getList().addAll(shopInfoList);
                    adapter.notifyDataSetChanged();
                }
                // Both finish calls run whichever gesture started the request, ending any spinner
                // still showing.
                mDelsharedRefresh.finishRefresh();
                mDelsharedRefresh.finishLoadmore();
                // The listener is set again on every successful load. It reads the adapter's
                // current list, so position maps to the row that was tapped.
                mDelsharedLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        shopid = adapter.getList().get(position).getShopid();
                        // Below Android M, permissions are granted at install, so the detail
                        // screen opens at once. From M on, a missing grant starts a request with
                        // code 1, which onRequestPermissionsResult handles.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (DelSharedActivity.this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                            } else {
                                startActivity();
                            }
                        } else {
                            startActivity();
                        }

                    }
                });
            }

            @Override
            public void err(String err) {
                // Undoes the load-more increment. After a failed refresh, index goes from 1 to 0,
                // so the next load-more asks for page 1 again and takes the page-1 path.
                index--;
                mDelsharedRefresh.finishRefresh();
                mDelsharedRefresh.finishLoadmore();
                showToast(err);
            }
        });
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent(this, ShopActivity.class);
                // Uses request code 0 here and in startActivity; onActivityResult ignores the
                // code.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission asked for with code 1.
        // A denial shows a toast instead of opening the detail screen.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity();
            } else {
                Toast.makeText(this, "请在软件管理给与定位权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens ShopDetailActivity for the last tapped shop with type "1". Its return comes through
     * onActivityResult and reloads the list.
     */
    private void startActivity() {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return reloads from page 1, whatever the request or result code.
        index = 1;
        initData();
    }
}
