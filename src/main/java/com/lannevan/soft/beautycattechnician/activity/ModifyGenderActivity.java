/*
 * Shows two checkable choices, checks the one whose text equals the passed value, and returns the
 * text of whichever one is tapped.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;

/**
 * 性别: extra "sex" is the current choice; the tapped one goes back as "sex".
 */
public class ModifyGenderActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifygender);
        ((TextView) findViewById(R.id.title_tv)).setText("性别");
        String sex = getIntent().getStringExtra("sex");
        for (int id : new int[]{R.id.gender_male, R.id.gender_female}) {
            CheckedTextView item = (CheckedTextView) findViewById(id);
            // Matching uses the displayed text, so a null or unknown extra leaves both choices
            // unchecked.
            item.setChecked(item.getText().toString().equals(sex));
            item.setOnClickListener(this);
        }
        findViewById(R.id.title_return).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a tapped choice sets RESULT_OK. The return button finishes without setting a
        // result, so the caller receives a cancel.
        if (v instanceof CheckedTextView) {
            // Returns the same displayed text that was matched on the way in.
            setResult(RESULT_OK, new Intent().putExtra("sex", ((CheckedTextView) v).getText().toString()));
        }
        finish();
    }
}
