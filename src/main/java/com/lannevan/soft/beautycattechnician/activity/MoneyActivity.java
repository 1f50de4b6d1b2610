/*
 * Loads the balance from the server when the screen opens and again after a confirmed withdrawal,
 * then shows it and keeps the string for the withdrawal screen. The withdrawal screen is started
 * for a result with request code 1. The record screen is started plainly.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.MySelfBill;

/**
 * 我的钱包: the balance, withdrawing it and the income record.
 */
public class MoneyActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBalance;
    /**
     * Sent as the withdrawal screen's extra. It stays "0" until the first query succeeds, so a tap
     * before then passes zero.
     */
    private String money = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        ((TextView) findViewById(R.id.title_tv)).setText("我的钱包");
        mBalance = (TextView) findViewById(R.id.money_balance);
        for (int id : new int[]{R.id.title_return, R.id.money_present, R.id.money_record}) {
            findViewById(id).setOnClickListener(this);
        }
        queryassets();
    }

    private void queryassets() {
        new MySelfBill().queryassets(this, new Acction<String>() {
            @Override
            public void ok(String balance) {
                // Stored as received, without parsing, and passed on to the next withdrawal.
                money = balance;
                mBalance.setText(balance);
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.money_present:
                Intent intent = new Intent(this, PresentActivity.class);
                intent.putExtra("money", money);
                startActivityForResult(intent, 1);
                break;
            case R.id.money_record:
                startActivity(RecordActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a withdrawal that returns RESULT_OK triggers a reload. A back press leaves the
        // shown balance unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            queryassets();
        }
    }
}
