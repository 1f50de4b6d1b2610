/*
 * Shows a paged list of shops from ShopInfoBill.getaroundshop, filtered by a selection from one
 * popup (jl, whose id is sent) and by a set of tag strings from a second popup (configureList,
 * sent comma-joined). Pull-to-refresh, load-more, picking a popup row, confirming tags and
 * returning from the detail screen all end in initData, which reads the shared index, size, jl and
 * configureList fields. Tapping a row stores its shop id, checks fine location permission on API
 * 23 and up, and then opens ShopDetailActivity. If the permission has to be requested,
 * onRequestPermissionsResult either opens the screen or shows a toast.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.lannevan.soft.beautycattechnician.ConstantValues.ConfigureValues;
import com.lannevan.soft.beautycattechnician.adapter.SeachJlAdapter;
import com.lannevan.soft.beautycattechnician.adapter.ShopAdapter;
import com.lannevan.soft.beautycattechnician.beans.IdAndName;
import com.lannevan.soft.beautycattechnician.beans.ShopInfo;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx1;
import com.lannevan.soft.beautycattechnician.bill.ShopInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.ListUtil;
import com.lannevan.soft.beautycattechnician.utlis.PopupwindowtxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked BindView are null until ButterKnife.bind in onCreate runs
 * ShopActivity_ViewBinding, so nothing may touch them earlier.
 */
public class ShopActivity extends BaseActivity {

    @BindView(R.id.shop_lv)
    ListView mShopLv;
    @BindView(R.id.shop_refreshLayout)
    SmartRefreshLayout mShopRefreshLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_img_right)
    ImageView mTitleImgRight;
    private ShopAdapter adapter;
    /**
     * Page number sent to getaroundshop, counted from 1. Pull-to-refresh and tag toggles reset it
     * to 1, load-more increments it, and a failed request takes it back by one. Each page holds
     * size rows.
     */
    private int index = 1;
    /**
     * Fixed page size sent as a string with each request, so page 3 asks for rows as index "3",
     * size "10".
     */
    private int size = 10;
    @BindView(R.id.shop_jl_tv)
    TextView mShopJlTv;
    @BindView(R.id.shop_jl_img)
    ImageView mShopJlImg;
    @BindView(R.id.shop_sx_tv)
    TextView mShopSxTv;
    @BindView(R.id.shop_sx_img)
    ImageView mShopSxImg;
    private SeachJlAdapter seachJlAdapter;
    private IdAndName jl;
    /**
     * Kept in a field rather than passed along because, when permission must first be requested,
     * the detail screen is opened later from onRequestPermissionsResult.
     */
    private String shopid;
    /**
     * Tag strings the user has toggled on; cleared in place by the reset button and joined with
     * commas into one request argument, so tags A and B become "A,B".
     */
    private List<String> configureList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Binding must follow setContentView so the views exist, and precede initView, which uses
        // the bound views.
        ButterKnife.bind(this);
        initView();
        // First load runs at once for page 1 with no filters chosen.
        initData();
    }

    private void initView() {
        mTitleTv.setText("共享店铺");
        initRefresh(mShopRefreshLayout, new int[]{R.color.clolrLightWhite2, R.color.black});
        mShopRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the ok callback replace the rows instead of appending.
                index=1;
                initData();
            }
        });
        mShopRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page; the err callback steps it back if the request fails.
                index++;
                initData();
            }
        });
    }

    /**
     * Sends one page request with the current filters; both callbacks finish the refresh and
     * load-more animations, so whichever gesture started the request stops spinning.
     */
    private void initData() {
        // Lazy creation guards the first call, which comes from onCreate before any popup has set
        // the filters.
        if (configureList == null) {
            configureList = new ArrayList<>();
        }
        if (jl == null) {
            jl = new IdAndName();
            jl.setId("");
        }
        // Arguments are the jl id, the joined tags, and index and size as strings, e.g. "2" and
        // "10" on the second page.
        new ShopInfoBill().getaroundshop(this, jl.getId(), TextUtils.join(",", configureList.toArray()), String.valueOf(index), String.valueOf(size), new AcctionEx<List<ShopInfo>, String>() {
            @Override
            public void ok(List<ShopInfo> data) {
                // Page 1, or any page while no adapter is attached yet, attaches the adapter and
                // drops old rows. Later pages append to the same list.
                if (index == 1 || adapter == null) {
                    if (adapter == null) {
                        adapter = new ShopAdapter(ShopActivity.this);
                    }
                    // The adapter is attached again on every first-page load; it is the same
                    // instance each time.
                    mShopLv.setAdapter(adapter);
                    adapter.getList().clear();
                }
                adapter.getList().addAll(data);
                adapter.notifyDataSetChanged();
                mShopRefreshLayout.finishRefresh();
                mShopRefreshLayout.finishLoadmore();
                // The listener is replaced after every successful load; it reads the adapter's
                // list at tap time, so the position maps to the rows now shown.
                mShopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        shopid = adapter.getList().get(position).getShopid();
                        // Below API 23 location permission is granted at install, so the detail
                        // screen opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int result = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                startActivity();
                            } else {
                                // Request code 1 is the only case handled in
                                // onRequestPermissionsResult.
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                            }
                        } else {
                            startActivity();
                        }
                    }
                });
            }

            @Override
            public void err(String msg) {
                // The page did not come, so the next load-more asks for it again.
                index--;
                mShopRefreshLayout.finishRefresh();
                mShopRefreshLayout.finishLoadmore();
                showToast(msg);
            }
        });
    }

    /**
     * Set by the jl popup: false when its first row is picked, true for any other row.
     */
    private boolean isChickjl = false;
    /**
     * Set to true when the filter popup's OK button is pressed.
     */
    private boolean isChicksx = false;

    @OnClick({R.id.title_return, R.id.title_img_right, R.id.shop_jl, R.id.shop_sx})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                setResult(RESULT_CANCELED);
                break;
            case R.id.shop_jl:
                // A fresh layout is inflated for each popup, while seachJlAdapter is created once
                // and reused across openings.
                final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                PopupwindowtxUtil.getInstance().Popupwindowtx(v, this, layout, R.id.pop_cancel,
                        new AcctionEx1<PopupWindow>() {
                            @Override
                            public void callback(final PopupWindow popupWindowtx) {
                                ListView lvHonor = (ListView) layout.findViewById(R.id.lv_honor);
                                if (seachJlAdapter == null) {
                                    seachJlAdapter = new SeachJlAdapter(ShopActivity.this);
                                    seachJlAdapter.getList();
                                }
                                lvHonor.setAdapter(seachJlAdapter);
                                lvHonor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Row 0 is treated differently from all others only
                                        // through the isChickjl flag; every row still becomes the
                                        // new jl.
                                        if (position == 0) {
                                            isChickjl = false;
                                        } else {
                                            isChickjl = true;
                                        }
                                        popupWindowtx.dismiss();
                                        // The picked row replaces jl, its name goes on the bar,
                                        // and autoRefresh fires the OnRefreshListener, which
                                        // resets index and reloads.
                                        jl = seachJlAdapter.getList().get(position);
                                        mShopJlTv.setText(jl.getName());
                                        mShopRefreshLayout.autoRefresh();
                                    }
                                });
                                popupWindowtx.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (isChickjl) {

                                        } else {

                                        }
                                    }
                                });
                            }
                        });
                break;
            case R.id.shop_sx:
                // Same lazy guard as in initData so the tag listeners always have a list to
                // change.
                if (configureList == null) {
                    configureList = new ArrayList<>();
                }
                LinearLayout filterLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_sx, null);
                PopupwindowtxUtil.getInstance().Popupwindowtx(v, this, filterLayout, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        dresser_sx_callback(popupWindowtx, filterLayout);
                        popupWindowtx.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (isChicksx) {

                                } else {

                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Wires the filter popup: each tag view carries its constant as a tag, tag clicks change
     * configureList at once, reset clears it, and only OK reloads the list.
     */
    private void dresser_sx_callback(PopupWindow popupWindowtx, LinearLayout layout) {
        TextView btnOk = (TextView) layout.findViewById(R.id.btn_ok);
        TextView btnReset = (TextView) layout.findViewById(R.id.btn_reset);
        TextView tv_music = (TextView) layout.findViewById(R.id.tv_music);
        TextView tv_tv = (TextView) layout.findViewById(R.id.tv_tv);
        TextView tv_parking = (TextView) layout.findViewById(R.id.tv_parking);
        TextView tv_luggage = (TextView) layout.findViewById(R.id.tv_luggage);
        TextView tv_coffee = (TextView) layout.findViewById(R.id.tv_coffee);
        TextView tv_wifi = (TextView) layout.findViewById(R.id.tv_wifi);
        // The tag object is compared and stored through toString, so the list holds strings.
        tv_music.setTag(ConfigureValues.音乐);
        tv_tv.setTag(ConfigureValues.电视);
        tv_parking.setTag(ConfigureValues.停车位);
        tv_luggage.setTag(ConfigureValues.行李寄存);
        tv_coffee.setTag(ConfigureValues.咖啡);
        tv_wifi.setTag(ConfigureValues.wifi);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the list in place and unselects every tag view, but does not close
                // the popup or reload.
                configureList.clear();
                tv_music.setSelected(false);
                tv_tv.setSelected(false);
                tv_parking.setSelected(false);
                tv_luggage.setSelected(false);
                tv_coffee.setSelected(false);
                tv_wifi.setSelected(false);
            }
        };
        btnReset.setOnClickListener(listener);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChicksx = true;
                popupWindowtx.dismiss();
                // autoRefresh goes through the OnRefreshListener, so the reload starts at page 1
                // with the chosen tags.
                mShopRefreshLayout.autoRefresh();
            }
        });
        // Each tag view gets its own listener holding the same popup.
        tv_music.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_tv.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_parking.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_luggage.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_wifi.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_coffee.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The length check comes first because indexing an empty result array would throw.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity();
                } else {
                    Toast.makeText(ShopActivity.this, "请在软件管理给与定位权限", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Private no-argument helper, separate from Activity's startActivity(Intent); it passes the
     * stored shopid and type "2" and waits for a result so onActivityResult can reload.
     */
    private void startActivity() {
        Intent intent = new Intent(ShopActivity.this, ShopDetailActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 whatever the request or result code, using the current filters.
        index = 1;
        initData();
    }

    //筛选标签
    class ConfigureOnClickListener implements View.OnClickListener {
        PopupWindow popupWindowtx;

        ConfigureOnClickListener(PopupWindow popupWindowtx) {
            this.popupWindowtx = popupWindowtx;
        }

        @Override
        public void onClick(View v) {
            index = 1;
            TextView tv_dress_configure = (TextView) v;
            // The code treats -1 from getIndex as "tag not in the list".
            int configureIndex = ListUtil.getInstance().getIndex(configureList, tv_dress_configure.getTag().toString());
            if (configureIndex != -1) {
                tv_dress_configure.setSelected(false);
                configureList.remove(configureIndex);
            } else {
                tv_dress_configure.setSelected(true);
                configureList.add(tv_dress_configure.getTag().toString());
            }
        }
    }
}
