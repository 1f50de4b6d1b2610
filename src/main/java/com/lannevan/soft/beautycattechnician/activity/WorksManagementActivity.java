/*
 * Shows the technician's works as a two-column staggered grid, loaded ten at a time with
 * pull-to-refresh and load-more. onCreate binds the views, initView sets up the title bar and the
 * refresh listeners, and initData builds the adapter and grid and then makes the first request.
 * The shared page field drives getList: on page 1 the callback replaces the adapter's list, and on
 * later pages it appends. The detail screen and the new-work screen are both opened with request
 * code 1, and a RESULT_OK return from either reloads the list from page one.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.lannevan.soft.beautycattechnician.adapter.WorksManagementAdapter;
import com.lannevan.soft.beautycattechnician.beans.Works;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.WorksBill;
import com.lannevan.soft.beautycattechnician.utlis.SpaceItemDecoration;

import java.util.List;

public class WorksManagementActivity  extends BaseActivity {
    @BindView(R.id.title_img_right)
    ImageView mTitleImgRight;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.works_rv)
    RecyclerView mWorksRv;
    @BindView(R.id.works_refreshLayout)
    SmartRefreshLayout mWorksRefreshLayout;
    /**
     * Page number sent with each request. Starts at 1, is reset to 1 by pull-to-refresh, is raised
     * by load-more and is lowered again when a request fails.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksmanagement);
        // Binding has to come before initView, because initView uses the bound fields and they are
        // unset until now.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("作品管理");
        mTitleImgRight.setBackground(ContextCompat.getDrawable(this,R.mipmap.jia));
        initRefresh(mWorksRefreshLayout, new int[]{R.color.clolrLightWhite2,R.color.black});
        mWorksRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the ok callback clear the adapter, so the refresh
                // replaces the list instead of adding to it.
                page = 1;
                getList();
            }
        });
        mWorksRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request goes out. getList sends this value and
                // checks it again in its callback, and takes it back if the request fails.
                page = page+1;
                getList();
            }
        });
    }
    /**
     * Created in initData; getList's callback also creates one if it is still null when a result
     * arrives.
     */
    WorksManagementAdapter adapter;
    private void initData() {
        adapter = new WorksManagementAdapter(this);
        // Two vertical columns, so items of different heights are staggered rather than kept in
        // rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mWorksRv.setLayoutManager(layoutManager);
        mWorksRv.addItemDecoration(new SpaceItemDecoration(10));
        mWorksRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new WorksManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WorksManagementActivity.this, WorksDetailActivity.class);
                // position indexes the adapter's current list, and that work's id goes to the
                // detail screen as the "id" extra.
                intent.putExtra("id",adapter.getList().get(position).getId());
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        // page is still 1 here, so the first result fills an empty list.
        getList();
    }
    @OnClick({R.id.title_return, R.id.title_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_img_right:
                // Uses the same request code 1 as the detail screen, so saving a new work also
                // triggers a refresh.
                startActivityForResult(new Intent(this,NewWorkActivity.class),1);
                break;
        }
    }


    /**
     * Asks WorksBill for the current page with a page size of 10. The same callbacks serve both
     * refresh and load-more, so each branch stops both indicators.
     */
    public void getList() {
        new WorksBill().getList(this,sp, page, 10, new AcctionEx<List<Works>, String>() {
            @Override
            public void ok(List<Works> data) {
                if(adapter == null){
                    adapter = new WorksManagementAdapter(WorksManagementActivity.this);
                }
                // Example: after a refresh the 10 old items are cleared and the 10 new ones added,
                // while page 2 appends its 10 to make 20.
                if(page == 1){
                    adapter.getList().clear();
                }
                adapter.add(data);
                adapter.notifyDataSetChanged();
                mWorksRefreshLayout.finishRefresh();
                mWorksRefreshLayout.finishLoadmore();
            }
            @Override
            public void err(String msg) {
                // Undoes the load-more increment. For example, a failed request for page 3 puts
                // page back to 2, so the next load-more asks for page 3 again.
                page = page-1;
                mWorksRefreshLayout.finishRefresh();
                mWorksRefreshLayout.finishLoadmore();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh runs the refresh listener, which resets page to 1 and reloads.
        if(requestCode == 1 && resultCode == RESULT_OK){
            mWorksRefreshLayout.autoRefresh();
        }
    }
}
