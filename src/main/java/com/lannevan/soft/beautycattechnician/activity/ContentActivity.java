/*
 * Shows the full service catalog with the user's own settings merged in, and saves the edited list
 * back. initData chains two server calls: all services, then the user's services. It copies door,
 * store, price and the user entry's id onto the matching catalog items before handing them to
 * ContentAdapter. The save button turns a copy of the adapter's list back into the server's field
 * layout, keeps only priced items and posts them as JSON; success closes the screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.ContentAdapter;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ServiceItem;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceItem;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.ArtificerBill;

import java.util.ArrayList;
import java.util.List;

public class ContentActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.content_lv)
    ListView mContentLv;


    /**
     * Null until both loads succeed, which the save handler checks before reading the list.
     */
    ContentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("服务项目");
        mTitleRight.setText("保存");
    }

    private void initData() {
        new ArtificerBill().getallservice(this, new AcctionEx<List<ServiceItem>, String>() {
            @Override
            public void ok(final List<ServiceItem> serviceItems) {

                // The user's services are requested only after the catalog arrives, so both lists
                // exist when merging.
                new ArtificerBill().getservice(ContentActivity.this, new AcctionEx<List<UserServiceItem>, String>() {
                    @Override
                    public void ok(List<UserServiceItem> userServiceItems) {

                        // Matching is by catalog id against the user entry's serviceid, and the
                        // break keeps only the first match. A flag of "1" becomes "true"; any
                        // other value becomes "false".
                        for (ServiceItem item : serviceItems) {
                            for (UserServiceItem userServiceItem : userServiceItems) {
                                if (item.getId().equals(userServiceItem.getServiceid())) {
                                    if (userServiceItem.getDoor().equals("1")) {
                                        item.setDoor("true");
                                    } else {
                                        item.setDoor("false");
                                    }
                                    if (userServiceItem.getStore().equals("1")) {
                                        item.setStore("true");
                                    } else {
                                        item.setStore("false");
                                    }

                                    item.setPrice(userServiceItem.getPrice());
                                    item.setSid(userServiceItem.getId());

                                    break;
                                }
                            }
                        }

                        // A new adapter is made on every load, so a reload after a failed save
                        // replaces the list instead of adding to it.
                        adapter = new ContentAdapter(ContentActivity.this);
                        adapter.setList(serviceItems);
                        mContentLv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void err(String err) {
                        showToast(err);
                    }
                });
            }

            @Override
            public void err(String err) {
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

                // Before the lists load there is nothing to save, so the tap is ignored.
                if (adapter == null)
                    return;

                // Serialising the list and parsing it back yields new ServiceItem objects, which
                // form the copy changed below.
                List<ServiceItem> serviceItems = JSON.parseArray(JSON.toJSONString(adapter.getList()), ServiceItem.class);

                // id and sid are swapped on a copy of the adapter's items, so the items stay as
                // shown for the next save; a refused save also reloads the list.
                for (ServiceItem item : serviceItems) {
                    String sid = item.getId();
                    item.setId(item.getSid());
                    item.setSid(sid);

                    // Flags go back to "1" or "0"; null or any value other than "true" becomes
                    // "0".
                    if (item.getDoor() != null && item.getDoor().equals("true")) {
                        item.setDoor("1");
                    } else {
                        item.setDoor("0");
                    }
                    if (item.getStore() != null && item.getStore().equals("true")) {
                        item.setStore("1");
                    } else {
                        item.setStore("0");
                    }
                }

                // Only items with a non-empty price are sent; of three items priced "30", "" and
                // null, only the first is sent.
                List<ServiceItem> items = new ArrayList<>();
                for (ServiceItem item : serviceItems) {
                    if (item.getPrice() != null && item.getPrice().length() > 0) {
                        items.add(item);
                    }
                }


                new ArtificerBill().addservice(this, JSON.toJSONString(items), new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
                        finish();
                    }

                    @Override
                    public void err(String err) {
                        showToast(err);
                        initData();
                    }
                });

                break;
        }
    }
}
