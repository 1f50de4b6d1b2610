/*
 * Lets the user keep a set of up to eight profile images. On start it loads the stored image URLs
 * into the grid adapter's list, and tapping the grid opens a single-image picker with rectangle
 * cropping. A picked image is uploaded on a background thread, and each returned URL is added to
 * the adapter's list through a main-thread Handler. The Handler then clears the picked items and
 * redraws. Leaving by the title back button or the back key joins the adapter's URLs with commas
 * and submits them, and the screen closes on success.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.UploadImgAdapter;
import com.lannevan.soft.beautycattechnician.beans.MyImgs;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.UploadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺人形象
 */
public class PersionImagesActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.persionimages_gv)
    GridView mPersionimagesGv;
    private UploadImgAdapter mAdapter;
    /**
     * Items returned by the picker: written in onActivityResult, read by the upload thread, and
     * cleared by the handler once the upload loop ends.
     */
    private ArrayList<ImageItem> mImages;
    /**
     * Created with the activity on the main thread, so its messages run there; message 1 marks the
     * end of an upload batch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mImages.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persionimages);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("艺人形象");
    }

    private void initData() {
        // The adapter's list is the single source of image URLs: stored ones are appended below,
        // uploaded ones later, and updateimg reads it back.
        if (mAdapter == null) {
            mAdapter = new UploadImgAdapter(this);
        }
        mPersionimagesGv.setAdapter(mAdapter);
        getperimages();
        mPersionimagesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePicker.getInstance().setMultiMode(false);// 设置是否同时选择多张图片
                ImagePicker.getInstance().setCrop(true);// 设置是否允许裁剪
                ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                // Caps the picker at the remaining free slots: with 3 images the limit is 8 - 3 =
                // 5, and with 8 or more images it is 0.
                ImagePicker.getInstance().setSelectLimit(8 - mAdapter.getImglist().size() > 0 ? 8 - mAdapter.getImglist().size() : 0);// 设置照片集最大数量
                Intent in_img = new Intent(PersionImagesActivity.this, ImageGridActivity.class);
                startActivityForResult(in_img, 1);
            }
        });
    }

    private void getperimages() {
        new UserInfoBill().getperimages(this, new AcctionEx<List<MyImgs>, String>() {
            @Override
            public void ok(List<MyImgs> data) {
                // Stored URLs are appended after anything already in the list; a failed load
                // leaves the grid unchanged and shows no message.
                for (MyImgs m : data) {
                    mAdapter.getImglist().add(m.getImgurl());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void err(String data) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked; a result with no intent, such as a
        // cancelled pick, is ignored.
        if (data == null) {
            return;
        }
        // Once 8 images are present, the pick is discarded with a notice and nothing is uploaded.
        if (mAdapter.getImglist().size() >= 8) {
            Toast.makeText(PersionImagesActivity.this, "最多只能上传8张", Toast.LENGTH_SHORT).show();
            return;
        }
        mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//返回选中图片
        // Uploading blocks on the network, so it runs off the main thread; the adapter is only
        // touched through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadPic();
            }
        }).start();
    }

    //上传图片，返回图片的url
    private void uploadPic() {
        try {
            int size = mImages.size();
            String host = getResources().getString(R.string.host);
            String upload = getResources().getString(R.string.upload);
            // Builds one upload URL for the whole batch, using the token saved under TOKEN.
            String uploadUrl = host.concat(upload).concat("?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1");
            for (int i = 0; i < size; i++) {
                String imgPath = mImages.get(i).path;
                //上传图片
                if (TextUtils.isEmpty(imgPath) || "null".equals(imgPath)) {
                    // Items with no path, or with the literal text null as their path, are skipped
                    // without an upload.
                    continue;
                }
                String result = UploadUtil.uploadFile(imgPath, uploadUrl, null);
                //把获取到的图片地址保存到集合
                JSONObject object = JSON.parseObject(result);
                // The first element of the reply's data array is taken as the image URL; it is
                // final so the posted runnable can capture it.
                final String urldata = String.valueOf(object.getJSONArray("data").get(0));
                // The adapter's list is changed on the main thread, before the redraw below.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.getImglist().add(urldata);
                    }
                });
            }
            // Sent after all the posted adds, so the handler clears the picks and redraws only
            // once they are in the list. An exception in the loop skips this message, though URLs
            // already posted are still added.
            mHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.title_return)
    public void onViewClicked() {
        updateimg();
    }

    /**
     * With an empty list nothing is sent and nothing finishes, so the title back button then has
     * no effect.
     */
    private void updateimg() {
        //拼接图片
        if (mAdapter.getImglist().size() > 0) {
            // Joins the URLs with commas and no trailing separator: a, b and c become a,b,c.
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < mAdapter.getImglist().size(); j++) {
                String img = mAdapter.getImglist().get(j);
                sb.append(img);
                if (j != mAdapter.getImglist().size() - 1) {
                    sb.append(",");
                }
            }
            String imgs = sb.toString().trim();
            //调提交信息的接口
            new UserInfoBill().editperimages(this, imgs, sp, new AcctionEx<JSONObject, String>() {
                @Override
                public void ok(JSONObject data) {
                    showToast("保存成功!");
                    finish();
                }

                @Override
                public void err(String data) {
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Submits the current list, then still passes the key on to the default handling, so
            // closing the screen does not wait for the request.
            case KeyEvent.KEYCODE_BACK:
                updateimg();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
