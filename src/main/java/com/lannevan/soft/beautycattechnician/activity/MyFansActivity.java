/*
 * Shows a paged list of followers in a refresh layout, ten per request. Pull to refresh resets the
 * page to 1, and load-more advances it by one. Both gestures call the same query. On success, page
 * 1 replaces the list and any later page is appended. The empty label is then toggled and both
 * refresh animations are ended.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.MyFansAdapter;
import com.lannevan.soft.beautycattechnician.beans.CollectInfo;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.MySelfBill;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的粉丝: the users who follow this technician, ten a page.
 */
public class MyFansActivity extends BaseActivity {

    private SmartRefreshLayout mRefresh;
    private TextView mEmpty;
    private MyFansAdapter mAdapter;
    /**
     * The 1-based page of the latest request. Both listeners change it, and the callback reads it
     * again when the reply arrives.
     */
    private int index = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);
        ((TextView) findViewById(R.id.title_tv)).setText("我的粉丝");
        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmpty = (TextView) findViewById(R.id.myfans_empty);
        mAdapter = new MyFansAdapter(this);
        ((ListView) findViewById(R.id.myfans_lv)).setAdapter(mAdapter);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.myfans_refresh);
        initRefresh(mRefresh, new int[]{R.color.clolrLightWhite2, R.color.black});
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getcollect();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request and not rolled back on failure. For example, if
                // page 3 fails, the next load-more asks for page 4.
                index++;
                getcollect();
            }
        });
        getcollect();
    }

    private void getcollect() {
        new MySelfBill().getcollect(this, String.valueOf(index), "10", new AcctionEx<List<CollectInfo>, String>() {
            @Override
            public void ok(List<CollectInfo> list) {
                // Checks the page at the moment the reply arrives, not the page the request was
                // sent with.
                if (index == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.getList().addAll(list);
                mAdapter.notifyDataSetChanged();
                // The check counts the whole adapter, so an empty later page leaves the label
                // hidden while earlier rows remain.
                mEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                // Both animations are ended whichever gesture started the request, because one
                // callback serves both.
                mRefresh.finishRefresh();
                mRefresh.finishLoadmore();
            }

            @Override
            public void err(String msg) {
                showToast(msg);
                mRefresh.finishRefresh();
                mRefresh.finishLoadmore();
            }
        });
    }
}
