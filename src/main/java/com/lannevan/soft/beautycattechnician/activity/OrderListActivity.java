/*
 * Lists orders ten per page, in two tabs: the first tab sends status "1" and the history tab sends
 * null. initData requests page index through OrderBill. Pull-to-refresh resets index to 1 and
 * reloads, while load-more advances index and reloads. A reply for page 1, or one that arrives
 * with no list yet, builds a new adapter and shows either the list or the empty-state text; later
 * pages are appended. Tapping a row opens OrderDetailActivity with that order's id, and tapping a
 * tab switches status and starts a refresh.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.OrderListAdapter;
import com.lannevan.soft.beautycattechnician.beans.OrderBean;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.OrderBill;

import java.util.List;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.order_lv)
    ListView mOrderLv;
    @BindView(R.id.order_refreshLayout)
    SmartRefreshLayout mOrderRefreshLayout;
    @BindView(R.id.order_notused_indicater)
    View mOrderNotusedIndicater;
    @BindView(R.id.order_history_indicater)
    View mOrderHistoryIndicater;
    @BindView(R.id.order_tv)
    TextView mOrderTv;
    /**
     * The page number sent to the server, starting at 1. Refresh, load-more and both callbacks
     * share it, and ok decides between replacing and appending by its value.
     */
    private int index = 1;
    /**
     * The page size sent with every request.
     */
    private int size = 10;
    /**
     * The order filter sent with each request and handed to each new adapter.
     */
    private String status = "1";
    private OrderListAdapter mAdapter;
    /**
     * The rows currently shown. Item clicks read order ids from it by position.
     */
    private List<OrderBean.DataBean> mOrderlist;
    /**
     * The request code passed to startActivityForResult. onCreate sets it to 1.
     */
    private int EVALUATION_RESULT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);
        EVALUATION_RESULT = 1;
        initView();
        initData();

    }

    private void initView() {
        mTitleTv.setText("订单中心");
        // initRefresh comes from BaseActivity and receives the refresh layout and two color
        // resources.
        initRefresh(mOrderRefreshLayout, new int[]{R.color.clolrLightWhite2, R.color.black});
        mOrderRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so ok replaces the list rather than appending to
                // it.
                index = 1;
                initData();
            }
        });
        mOrderRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and ok() appends it to the current list. err
                // takes it back.
                index++;
                initData();
            }
        });
    }

    private void initData() {
        OrderBill bill = new OrderBill();
        bill.getartificerorder(this, sp, status, String.valueOf(index), String.valueOf(size), new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean object) {
                // Page 1, or any page while there is no list yet, replaces both the list and the
                // adapter. Later pages add to them.
                if (index == 1 || mOrderlist == null) {
                    // An empty first page hides the ListView and shows mOrderTv in its place. A
                    // non-empty page does the reverse.
                    if (object.getData().size() == 0) {
                        mOrderTv.setVisibility(View.VISIBLE);
                        mOrderLv.setVisibility(View.GONE);
                    } else {
                        mOrderTv.setVisibility(View.GONE);
                        mOrderLv.setVisibility(View.VISIBLE);
                    }
                    mOrderlist = object.getData();
                    mAdapter = new OrderListAdapter(OrderListActivity.this, mOrderlist, status);
                    mOrderLv.setAdapter(mAdapter);
                } else {
                    // For example, with 10 rows shown and index 2, a 7-row reply makes 17 rows. An
                    // empty reply leaves the list as it was.
                    mOrderlist.addAll(object.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // The listener is set again on each success. It reads mOrderlist only when a row
                // is clicked, so it sees the latest rows.
                mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        // The id is made a String because the detail screen reads it with
                        // getStringExtra.
                        intent.putExtra("orderid", "" + mOrderlist.get(position).getId());
                        startActivityForResult(intent, EVALUATION_RESULT);
                    }
                });
                // Both finish calls run on every success, because refresh and load-more share this
                // path and either indicator may be active.
                mOrderRefreshLayout.finishRefresh();
                mOrderRefreshLayout.finishLoadmore();
            }

            @Override
            public void err(String object) {
                // For example, a failed load-more at index 3 sets index back to 2, so the next
                // load-more asks for page 3 again.
                index--;
                mOrderRefreshLayout.finishRefresh();
                mOrderRefreshLayout.finishLoadmore();
                showToast(object);
            }
        });
    }


    @OnClick({R.id.title_return, R.id.order_notused_rl, R.id.order_history_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.order_notused_rl:
                // The indicator under the chosen tab is shown and the other one is hidden.
                mOrderNotusedIndicater.setVisibility(View.VISIBLE);
                mOrderHistoryIndicater.setVisibility(View.GONE);
                status = "1";
                // autoRefresh runs the refresh listener, which resets index to 1 and reloads with
                // the new status.
                mOrderRefreshLayout.autoRefresh();
                break;
            case R.id.order_history_rl:
                mOrderNotusedIndicater.setVisibility(View.GONE);
                mOrderHistoryIndicater.setVisibility(View.VISIBLE);
                // The history tab sends a null status as its filter.
                status = null;
                mOrderRefreshLayout.autoRefresh();
                break;
        }
    }
}
