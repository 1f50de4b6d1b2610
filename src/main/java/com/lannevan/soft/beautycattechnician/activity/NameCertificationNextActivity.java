/*
 * Lets the user pick three ID photos and uploads each on a background thread as soon as it is
 * picked, keeping the returned URLs by slot. The slot doubles as the request code: 0 is the front,
 * 1 the back and 2 the hand-held photo. When all three have uploaded, confirm forwards the
 * previous step's extras together with the three URLs to the practitioner step.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.utlis.UploadUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 身份认证, step 2: the ID card's front and back and a photo holding it, each uploaded when picked;
 * then the practitioner certification, which submits them with step 1's fields.
 */
public class NameCertificationNextActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.id_adaxial)
    ImageView mIdAdaxial;
    @BindView(R.id.id_rear)
    ImageView mIdRear;
    @BindView(R.id.id_handheld)
    ImageView mIdHandheld;

    /** The uploaded URLs of front, back and hand-held photo; the request code is the index. */
    private final String[] urls = new String[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namecertificationnext);
        // Must come after setContentView, because binding looks up the views in that content.
        ButterKnife.bind(this);
        mTitleTv.setText("身份认证");
    }

    @OnClick({R.id.title_return, R.id.id_adaxial, R.id.id_rear, R.id.id_handheld, R.id.id_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.id_adaxial:
                pick(0);
                break;
            case R.id.id_rear:
                pick(1);
                break;
            case R.id.id_handheld:
                pick(2);
                break;
            case R.id.id_ok:
                // Any slot without a successful upload blocks the next step, including one whose
                // upload is still running.
                if (urls[0] == null || urls[1] == null || urls[2] == null) {
                    showToast("请上传身份证照片！");
                    return;
                }
                Intent intent = new Intent(this, PracticeCertificationActivity.class);
                // Copies every extra of the incoming intent, so name, mobile, idcard and
                // isrecertification from step 1 travel on.
                intent.putExtras(getIntent());
                intent.putExtra("idcardfront", urls[0]);
                intent.putExtra("idcardback", urls[1]);
                intent.putExtra("handidcard", urls[2]);
                startActivity(intent);
                break;
        }
    }

    private void pick(int which) {
        // The picker is a shared singleton, so these settings are applied again before every pick
        // rather than once.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(false);
        startActivityForResult(new Intent(this, ImageGridActivity.class), which);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, or one for a request code outside 0 to 2, is ignored before any
        // array is indexed.
        if (data == null || requestCode < 0 || requestCode > 2) {
            return;
        }
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (items == null || items.isEmpty()) {
            return;
        }
        final String path = items.get(0).path;
        // The upload endpoint is built from two string resources, and the saved session token is
        // read at this moment and appended as a query parameter.
        final String url = getString(R.string.host) + getString(R.string.upload) + "?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String img = null;
                try {
                    // Expects a JSON reply whose data array holds the stored URL first. A failed
                    // upload, unparsable text or a missing array leaves img null.
                    img = String.valueOf(JSON.parseObject(UploadUtil.uploadFile(path, url, null)).getJSONArray("data").get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String uploaded = img;
                // The urls array and the image views are touched only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploaded == null) {
                            showToast("图片上传失败");
                            return;
                        }
                        // requestCode is final so the inner runnables can capture it. It indexes
                        // both urls and the matching image view; for example, 1 writes urls[1] and
                        // loads into mIdRear.
                        urls[requestCode] = uploaded;
                        Picasso.with(NameCertificationNextActivity.this).load(uploaded)
                                .into(new ImageView[]{mIdAdaxial, mIdRear, mIdHandheld}[requestCode]);
                    }
                });
            }
        }).start();
    }
}
