/*
 * Shows the submitted name and ID number, taken from the intent extras or, when no name extra was
 * given, from a server query. The return and confirm buttons share one handler. For code "0", that
 * handler brings the existing home screen to the top before finishing; for any other code, it only
 * finishes.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.CertificationInfo;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CertificationBill;

/**
 * The certification is being reviewed: the submitted name and ID number. Extra code "0": just
 * submitted, so leaving goes back home over the forms; "1": opened from home.
 */
public class NameCertificationAuditActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namecertificationaudit);
        ((TextView) findViewById(R.id.title_tv)).setText("身份认证");
        String name = getIntent().getStringExtra("name");
        // Only the name extra decides the source. If a name is present but idcard is missing, the
        // ID label shows its prefix followed by null.
        if (name != null) {
            show(name, getIntent().getStringExtra("idcard"));
        } else {
            // Opened from home, or after a re-certification that resent no identity: the server has it.
            new CertificationBill().querycertification(this, sp, new AcctionEx<CertificationInfo, String>() {
                @Override
                public void ok(CertificationInfo info) {
                    show(info.getName(), info.getIdcard());
                }

                @Override
                public void err(String msg) {
                    showToast(msg);
                }
            });
        }
        findViewById(R.id.title_return).setOnClickListener(this);
        findViewById(R.id.audit_ok).setOnClickListener(this);
    }

    private void show(String name, String idcard) {
        ((TextView) findViewById(R.id.audit_name)).setText("姓名：" + name);
        ((TextView) findViewById(R.id.audit_idcard)).setText("身份证号：" + idcard);
    }

    @Override
    public void onClick(View v) {
        // The constant is compared first, so a missing code extra counts as not "0" instead of
        // throwing.
        if ("0".equals(getIntent().getStringExtra("code"))) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP removes the screens above an existing home and reuses that
            // home instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
