/*
 * Lets the user pick a hair length from a list and hands the choice back to the caller.
 * HairLvAdapter supplies the rows. A tap reads the IdAndName at that position, puts its id and
 * name in the result intent as fcid and fcname, sets result code 3 and closes. Leaving through the
 * title-bar back control returns without that result.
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

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.HairLvAdapter;
import com.lannevan.soft.beautycattechnician.beans.IdAndName;

public class HairActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.hair_lv)
    ListView mHairLv;
    private HairLvAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("发长");
    }

    private void initData() {
        // Creates the adapter only once, so a repeat call reuses the same instance.
        if (mAdapter == null)
            mAdapter = new HairLvAdapter(this);
        mHairLv.setAdapter(mAdapter);
        mHairLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IdAndName idAndName = (IdAndName) mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("fcid", idAndName.getId());
                intent.putExtra("fcname", idAndName.getName());
                // Sets result code 3 rather than RESULT_OK, so the caller must match on 3 to read
                // fcid and fcname.
                setResult(3, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }
}
