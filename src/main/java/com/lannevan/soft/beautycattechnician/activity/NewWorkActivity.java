/*
 * Collects a new work and publishes it: a title, a description with a live character count, up to
 * three uploaded images, a gender, and a hair length chosen in HairActivity. The grid's extra cell
 * opens the image picker. Each picked path is uploaded on its own thread, and the returned URL is
 * added to imgUrls on the main thread through handler. Message 1 then refreshes the grid and the
 * image count. Submit checks title, images, gender and hair length in that order, joins the URLs
 * with commas and calls WorksBill.add.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.UploadImgGridExAdapter;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.WorksBill;
import com.lannevan.soft.beautycattechnician.utlis.DelImageInterface;
import com.lannevan.soft.beautycattechnician.utlis.UploadUtil;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :新作品
 */
public class NewWorkActivity extends BaseActivity implements DelImageInterface<Integer> {
    /**
     * Request code for the image picker; 2 and 3 are used for the gender and hair-length screens.
     */
    private static final int PHOTO_ADD = 101;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.newwork_title)
    ContainsEmojiEditText mNewworkTitle;
    @BindView(R.id.newwork_context)
    ContainsEmojiEditText mNewworkContext;
    @BindView(R.id.newwork_num)
    TextView mNewworkNum;
    @BindView(R.id.newwork_gv)
    NoScrolGridView mNewworkGv;
    @BindView(R.id.newwork_gvnum)
    TextView mNewworkGvnum;
    @BindView(R.id.newwork_sextv)
    TextView mNewworkSextv;
    @BindView(R.id.newwork_hairtv)
    TextView mNewworkHairtv;
    private UploadImgGridExAdapter mAdapter;
    /**
     * Image URLs in the order uploads finish; the grid's add cell sits at index imgUrls.size().
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Rebuilt from imgUrls on each submit.
     */
    private String imagesStr = "";
    /**
     * "0" means no hair length is chosen yet; HairActivity's result replaces it with its "fcid"
     * extra.
     */
    private String fcid = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newwork);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("新作品");
        mNewworkContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable.length() > 0) {
                        // Shows the description's char count, e.g. "abc" gives 3.
                        mNewworkNum.setText(editable.length() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mNewworkNum.setText("0");
                }
            }
        });
    }

    private void initData() {
        mAdapter = new UploadImgGridExAdapter(this, imgUrls);
        mAdapter.setDelImageInterface(this);
        mNewworkGv.setAdapter(mAdapter);
        mAdapter.setItemVisibility(true);
        mNewworkGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the add cell reacts, e.g. with 2 URLs only position 2; tapping an image
                // does nothing here.
                if (position == imgUrls.size()) {
                    // The cap of 3 is checked against the adapter's list before the picker opens.
                    if (mAdapter.getImgList().size() >= 3) {
                        showToast("最多只能上传3张");
                        return;
                    }
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    // One image per pick, cropped to a rectangle and saved as a rectangle.
                    imagePicker.setMultiMode(false);
                    imagePicker.setCrop(true);//允许裁剪
                    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                    Intent intent = new Intent(NewWorkActivity.this, ImageGridActivity.class);
                    ImagePicker.getInstance().setSaveRectangle(true);
                    startActivityForResult(intent, PHOTO_ADD);
                }
            }
        });
    }

    @OnClick({R.id.title_return, R.id.newwork_sex, R.id.newwork_hair, R.id.newwork_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // Asks before leaving; only the confirm action finishes, and the cancel action
                // keeps the form.
                new QMUIDialog.MessageDialogBuilder(NewWorkActivity.this)
                        .setTitle("提示")
                        .setMessage("您的作品尚未发布，返回将放弃本次发布，是否继续返回?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.newwork_sex://性别
                Intent intent = new Intent(this, ModifyGenderActivity.class);
                intent.putExtra("sex", mNewworkSextv.getText().toString());
                // The current gender text goes out as "sex"; request code 2 routes the answer to
                // the gender case below.
                startActivityForResult(intent, 2);
                break;
            case R.id.newwork_hair://发长
                Intent intent2 = new Intent(this, HairActivity.class);
                intent2.putExtra("fc", mNewworkHairtv.getText().toString());
                // Request code 3 routes HairActivity's result to the hair-length case below.
                startActivityForResult(HairActivity.class, 3);
                break;
            case R.id.newwork_ok
                    :
                if("".equals(mNewworkTitle.getText().toString().trim())){
                    showToast("请输入标题！");
                    return;
                }
                if (imgUrls.size() <= 0) {

                    showToast("请上传形象！");
                    return;
                } else {
                    // Joins with commas between items only, e.g. ["a", "b"] gives "a,b".
                    StringBuffer sub = new StringBuffer();
                    for (int i = 0; i < imgUrls.size(); i++) {
                        sub.append(imgUrls.get(i));
                        if (i != imgUrls.size() - 1) {
                            sub.append(",");
                        }
                    }
                    imagesStr = sub.toString().trim();
                }
                if (mNewworkSextv.getText().toString().equals("")) {
                    showToast("请选择性别！");
                    return;
                }
                // fcid still "0" means HairActivity has not returned a choice.
                if (fcid.equals("0")) {
                    showToast("请选择发长！");
                    return;
                }
                String sex;
                // Any gender text other than 男 is sent as "2".
                if ("男".equals(mNewworkSextv.getText().toString().trim())) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                // Sends the title, the description (which may be empty), the joined URLs, the
                // gender code and fcid through sp.
                new WorksBill().add(this, sp, mNewworkTitle.getText().toString(), mNewworkContext.getText().toString(), imagesStr, sex, fcid, new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        // Shows the server's message string.
                        showToast(data);
                        // RESULT_OK is set only after the server accepts the work.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void err(String msg) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_ADD://多图选择
                // data is null when the picker is left without a choice.
                if (data == null) {
                    return;
                }
                // The picker returns its selection under "extra_result_items".
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < images.size(); i++) {
                    if (images.size() > 0) {
                        final String path = images.get(i).path;
                        // Network uploads cannot run on the main thread, so each path gets its own
                        // thread, and URLs land in whatever order uploads finish.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                uploadPic(path);
                            }
                        }).start();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    String sex = data.getStringExtra("sex");
                    mNewworkSextv.setText(sex);
                }
                break;
            case 3:
                if (data != null) {
                    // Keeps the id for submit and shows the name.
                    fcid = data.getStringExtra("fcid");
                    String fcname = data.getStringExtra("fcname");
                    mNewworkHairtv.setText(fcname);
                }
                break;
            default:
                break;
        }
    }

    private void uploadPic(final String path) {
        try {
            String upload = this.getResources().getString(R.string.host).concat(getResources().getString(R.string.upload));
            // The token comes from sp under "TOKEN"; if absent, Java string concatenation writes
            // "token=null".
            String url = upload.concat("?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1");
            // Empty paths and the literal "null" are skipped without an upload.
            if (!TextUtils.isEmpty(path) && !"null".equals(path)) {
                String post = UploadUtil.uploadFile(path, url, null);
                JSONObject jo = JSON.parseObject(post);
                // The first element of the response's "data" array is the stored image URL; a
                // missing or empty array throws and lands in the catch below.
                final String img = jo.getJSONArray("data").get(0) + "";
                // The list is changed on the main thread, where deletes and submits read it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imgUrls.add(img);
                    }
                });
            }
            // Posted after the add runnable on the same main queue, so the refresh sees the new
            // URL; a skipped path still refreshes.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            // A failed upload only logs, and it adds no URL and sends no refresh.
            e.printStackTrace();
        }
    }

    /**
     * Created during field init on the main thread, so its runnables and message 1 run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mAdapter.notifyDataSetChanged();
                mNewworkGvnum.setText(imgUrls.size() + "");
            }
        }
    };

    /**
     * 删除图片
     *
     * @param position
     */
    @Override
    public void del(Integer position) {
        // An out-of-range or null position removes nothing, but the grid and count still refresh.
        if (position != null && position >= 0 && position < imgUrls.size()) {
            imgUrls.remove((int) position);
        }
        mAdapter.notifyDataSetChanged();
        mNewworkGvnum.setText(imgUrls.size() + "");
    }
}
