/*
 * Collects a technician's study history, work history and up to nine uploaded photos, and submits
 * them along with the identity details passed in by the launching screen. initView reads the
 * identity fields from intent extras. initData then wires the photo grid and, when the
 * re-certification flag is set, loads the earlier submission into the fields and the list. Picked
 * photos upload on background threads, and each returned address is appended to imgUrls on the
 * main thread. That one list is what the grid shows, what del trims and what the submit button
 * joins. A successful submit opens the name certification audit screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.UploadImgGridExAdapter;
import com.lannevan.soft.beautycattechnician.beans.CertificationInfo;
import com.lannevan.soft.beautycattechnician.beans.ImageItem;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CertificationBill;
import com.lannevan.soft.beautycattechnician.bill.ImgageUrl;
import com.lannevan.soft.beautycattechnician.utlis.DelImageInterface;
import com.lannevan.soft.beautycattechnician.utlis.UploadUtil;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从业认证
 */
public class PracticeCertificationActivity extends BaseActivity implements DelImageInterface<Integer> {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * These identity fields are copied from intent extras in initView and passed unchanged to the
     * certification call; any extra the launcher did not set stays null.
     */
    private String name; //姓名
    private String mobile; //手机号码
    private String idcard; //证件号
    private String idcardfront; //身份证正面
    private String idcardback; //身份证反面
    private String handidcard; //手持身份证正面


    @BindView(R.id.practice_study)
    ContainsEmojiEditText mPracticeStudy;
    @BindView(R.id.practice_job)
    ContainsEmojiEditText mPracticeJob;
    @BindView(R.id.practice_gv)
    NoScrolGridView mPracticeGv;

    /**
     * Read from the isrecertification extra, defaulting to false; when true, initData fetches the
     * earlier record and prefills the form.
     */
    private boolean isrecertification;   //是否是重新认证

    /**
     * Server addresses of uploaded photos, handed to the adapter in initData; the grid is
     * refreshed with notifyDataSetChanged after each change made here.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Rebuilt from imgUrls on every submit press, so a deleted photo never lingers here; two
     * addresses a and b give "a,b".
     */
    private String imagesStr = "";    //以逗号拼接的图片地址
    /**
     * Record id of the earlier submission, set only when re-certification data loads; on a first
     * certification it is still null when sent.
     */
    private String id;
    private UploadImgGridExAdapter mAdapter; //多图片选择的adapter
    /**
     * Request code that matches the image picker's result in onActivityResult.
     */
    private final static int PHOTO_ADD = 101;

    /**
     * Created on the main thread with the activity, so its messages and posted runnables run
     * there; message 1 refreshes the grid after an upload attempt.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practicecertification);
        ButterKnife.bind(this);
        // initView must run first so that isrecertification is read before initData decides
        // whether to load the earlier record.
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("从业认证");
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        idcard = intent.getStringExtra("idcard");
        handidcard = intent.getStringExtra("handidcard");
        idcardback = intent.getStringExtra("idcardback");
        idcardfront = intent.getStringExtra("idcardfront");
        isrecertification = intent.getBooleanExtra("isrecertification", false);
    }

    private void initData() {
        mAdapter = new UploadImgGridExAdapter(this, imgUrls);
        mAdapter.setDelImageInterface(this);
        mPracticeGv.setAdapter(mAdapter);
        mAdapter.setItemVisibility(true);
        //响应点击事件：选择照片
        mPracticeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a click at the position equal to the photo count opens the picker; with
                // three photos, position 3 does so and positions 0 to 2 are ignored.
                if (position == imgUrls.size()) {
                    // The cap is checked against the adapter's list before launching, so once nine
                    // photos are shown no further pick is started.
                    if (mAdapter.getImgList().size() >= 9) {
                        showToast("最多只能上传9张");
                        return;
                    }
                    // These settings live on the shared ImagePicker instance, so they are set
                    // again before every launch: one photo at a time, cropped to a rectangle.
                    ImagePicker.getInstance().setMultiMode(false);
                    ImagePicker.getInstance().setCrop(true);
                    ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE); //裁剪的style  可圆可正方可长方形
                    Intent intent = new Intent(PracticeCertificationActivity.this, ImageGridActivity.class);
                    //裁剪不是正方形
                    ImagePicker.getInstance().setSaveRectangle(true);
                    startActivityForResult(intent, PHOTO_ADD);
                }
            }
        });
        if (isrecertification == true) {
            // Fetches the earlier submission; on failure nothing is shown and the form simply
            // stays empty.
            new CertificationBill().querycertification(this, sp, new AcctionEx<CertificationInfo, String>() {
                @Override
                public void ok(CertificationInfo info) {
                    mPracticeStudy.setText(info.getStudy());
                    mPracticeJob.setText(info.getWork());
                    // Each cursor is moved to the end of its prefilled text; the null checks skip
                    // this when the record has no value for that field.
                    if (info.getStudy() != null)
                        mPracticeStudy.setSelection(info.getStudy().length());
                    if (info.getWork() != null)
                        mPracticeJob.setSelection(info.getWork().length());
                    id = info.getId();
                    // Every stored address goes into imgUrls, so a resubmit keeps the earlier
                    // photos unless the user deletes them.
                    for (ImgageUrl url : info.getImglist()) {
                        ImageItem item = new ImageItem();
                        item.setImagePath(url.getImgurl());
                        item.setImageId(url.getImgurl());
                        imgUrls.add(url.getImgurl());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void err(String msg) {
                }
            });
        }
    }


    @OnClick({R.id.practice_ok, R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.practice_ok:
                // At least one photo is required, and this check runs before the text checks, so
                // with nothing filled in the photo message shows first.
                if (imgUrls.size() <= 0) {
                    showToast("请上传对应的图片！");
                    return;
                } else {
                    StringBuffer buffer = new StringBuffer();
                    // Joins with commas and no trailing separator: [a, b, c] gives a,b,c.
                    for (int i = 0; i < imgUrls.size(); i++) {
                        buffer.append(imgUrls.get(i));
                        if (i != imgUrls.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    imagesStr = buffer.toString().trim();
                }
                // Blank or whitespace-only text is rejected, but the untrimmed text is what gets
                // sent.
                if ("".equals(mPracticeStudy.getText().toString().trim())) {
                    showToast("请输入您的学习经历！");
                } else if ("".equals(mPracticeJob.getText().toString().trim())) {
                    showToast("请输入您的工作经历！");
                } else {
                    // id is null on a first certification and the earlier record id when
                    // re-certifying.
                    new CertificationBill().certification(this, sp, name, mobile, idcard, idcardfront, idcardback, handidcard,
                            mPracticeStudy.getText().toString(), mPracticeJob.getText().toString(), imagesStr, id, new Acction<String>() {
                                @Override
                                public void ok(String str) {
                                    showToast(str);
                                    // The next screen gets name and idcard straight from this
                                    // activity's own launch intent, plus code 0; this screen is
                                    // not finished and stays underneath.
                                    Intent intent = new Intent(PracticeCertificationActivity.this,NameCertificationAuditActivity.class);
                                    intent.putExtra("name", getIntent().getStringExtra("name"));
                                    intent.putExtra("idcard", getIntent().getStringExtra("idcard"));
                                    intent.putExtra("code", "0");
                                    startActivity(intent);
                                }

                                @Override
                                public void err(String msg) {
                                    showToast(msg);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_ADD) {//添加图片
            // With no result data there is nothing to upload.
            if (data == null) {
                return;
            }
            // Each selected path gets its own upload thread, so with several picks the addresses
            // can land in imgUrls in a different order than chosen.
            ArrayList<com.lzy.imagepicker.bean.ImageItem> list = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
            for (int i = 0; i < list.size(); i++) {
                if (list.size() > 0) {//添加图片
                    final String path = list.get(i).path;
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadPic(path);
                        }
                    });
                    thread.start();
                }
            }
        }
    }

    private void uploadPic(String path) {
        try {
            // The endpoint is the host resource plus the upload path, with relationtype=0, the
            // stored TOKEN and ch=1 as query parameters.
            String url = getResources().getString(R.string.host).concat(getResources().getString(R.string.upload))
                    .concat("?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1");
            //返回路径为空时不上传，只刷新列表
            if (!TextUtils.isEmpty(path) && !"null".equals(path)) {
                // This is a blocking network call, which is why uploadPic runs off the main
                // thread; the first element of the response's data array is taken as the photo
                // address.
                String content = UploadUtil.uploadFile(path, url, null);
                JSONObject jsonObj = JSON.parseObject(content);
                JSONArray json = jsonObj.getJSONArray("data");
                final String image = String.valueOf(json.get(0));
                // The list is changed on the main thread, where deletes and submits read it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imgUrls.add(image);
                    }
                });
            }
            // Queued after the posted add, so the main thread appends the address before this
            // refresh runs; it is also sent when the path was empty. Any exception, such as a
            // failed upload or a response without data, is only printed and adds nothing.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void del(Integer position) {
        if (position != null && position >= 0 && position < imgUrls.size()) {
            imgUrls.remove(position.intValue());
        }
        mAdapter.notifyDataSetChanged();
    }
}
