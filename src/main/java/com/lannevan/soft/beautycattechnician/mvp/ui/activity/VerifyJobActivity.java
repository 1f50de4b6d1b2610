/*
 * Collects a technician's study and work history plus proof photos, then submits them together
 * with the identity details passed in by the earlier verification screens. initData reads the
 * intent extras, fetches the existing verification id into verifyID, and builds a four-column
 * photo grid whose footer opens the photo album; onActivityResult appends the chosen paths to the
 * adapter. Tapping submit validates the fields and calls upPic, which compresses and uploads each
 * photo on its own stream and collects the returned URLs in mPhotsDatas. When the shared counter
 * reaches the photo total, upVerifyInfo sends everything in one request and, on success, opens
 * VerifyingActivity and closes this screen.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.app.GlideEngine;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VerifyBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ArtAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.GridSpacingItemDecoration;
import com.lannevan.soft.beautycattechnician.utils.RequestUtils;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * <p>
 * 从业认证
 */
public class VerifyJobActivity extends BaseActivity {

    /**
     * Request code for the album opened from the grid footer; onActivityResult handles only
     * results carrying this code together with RESULT_OK.
     */
    public static final int REQUEST_JOB = 32;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.practice_study)
    EditText practiceStudy;
    @BindView(R.id.practice_job)
    EditText practiceJob;
    @BindView(R.id.practice_gv)
    RecyclerView practiceGv;
    @BindView(R.id.practice_ok)
    Button practiceOk;
    /**
     * Login token read from the USERINFO_SP preferences in initData and sent with the record
     * lookup and with every photo upload.
     */
    String token;

    /**
     * The first six are filled from intent extras in initData, and a missing extra leaves its
     * field null; mStudy and mJob are captured from the text fields on submit. All of them are
     * forwarded unchanged to realNameEnd.
     */
    String mName, mMobile, mCard, mCardPos, mCardNo, mCardHand, mStudy, mJob;
    /**
     * Id of the existing verification record, set only when getVerify gets a success code; if that
     * has not happened by submit time it stays 0 and upVerifyInfo sends the string "0".
     */
    int verifyID;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verify_job;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        topbar.setTitle("从业认证");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mName = getIntent().getStringExtra(RealnameActivity.VERIFY_NAME);
        mMobile = getIntent().getStringExtra(RealnameActivity.VERIFY_MOBILE);
        mCard = getIntent().getStringExtra(RealnameActivity.VERIFY_CARD);
        mCardPos = getIntent().getStringExtra(VerifyIdCardActivity.CARD_1_IMG);
        mCardNo = getIntent().getStringExtra(VerifyIdCardActivity.CARD_2_IMG);
        mCardHand = getIntent().getStringExtra(VerifyIdCardActivity.CARD_3_IMG);
        // Started before the grid is built; its result only fills verifyID, which is not read
        // until submit.
        getVerify();

        // The adapter starts with no data; its items are the local file paths of the chosen
        // photos.
        mArtAdapter = new ArtAdapter(R.layout.item_art_pic, null);
        // Lets the footer sit in the grid like an ordinary cell after the photos instead of taking
        // a row of its own.
        mArtAdapter.setFooterViewAsFlow(true);

        View foot = LayoutInflater.from(this).inflate(R.layout.foot_art_pic, null, false);

        practiceGv.setLayoutManager(new GridLayoutManager(this, 4));
        practiceGv.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        mArtAdapter.bindToRecyclerView(practiceGv);
        mArtAdapter.addFooterView(foot);


        // Any child click in a photo cell removes that photo; the footer then shows again whenever
        // the adapter's item count has dropped below 10.
        mArtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mArtAdapter.remove(position);
                if (mArtAdapter.getItemCount() >= 10) {
                    mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                } else {
                    mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        });

        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album limit is 10 minus the adapter's current item count, so the number of
                // photos that can still be picked shrinks as the grid fills, and the footer is
                // hidden once that count reaches 10.
                int count = 10 - mArtAdapter.getItemCount();
                // Filters passed to the album: files of at least 30 * 1024 bytes and images at
                // least 500 pixels wide and 500 high.
                EasyPhotos.createAlbum(VerifyJobActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                        .setPuzzleMenu(true)
                        .setCount(count)
                        .setMinFileSize(30 * 1024L)
                        .setMinWidth(500)
                        .setMinHeight(500)
                        .start(REQUEST_JOB);
            }
        });

    }

    /**
     * Looks up the user's current verification record to get its id. The request is tied to this
     * activity's lifecycle and retried up to 3 times with a 5 second delay; a non-success code
     * leaves verifyID unchanged.
     */
    public void getVerify() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getAuthenInfo(token)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .retryWhen(new RetryWithDelay(3, 5))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerifyBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<VerifyBean> data) {
                        if (data.getCode() == AmmService.SUCCESS_CODE) {
                            //存储认证id
                            verifyID = data.getData().getId();
                        }
                    }
                });
    }

    /**
     * Checks, in order, the study text, the work text and at least one photo, stopping at the
     * first gap with a snackbar; only when all three pass are the photos uploaded.
     */
    @OnClick(R.id.practice_ok)
    public void onViewClicked() {
        mStudy = practiceStudy.getText().toString();
        mJob = practiceJob.getText().toString();
        if (TextUtils.isEmpty(mStudy)) {
            ArmsUtils.snackbarTextWithLong("请填写学习经历");
            return;
        }
        if (TextUtils.isEmpty(mJob)) {
            ArmsUtils.snackbarTextWithLong("请填写工作经历");
            return;
        }
        // The adapter's data list holds only the photo paths, not the footer, so an empty list
        // means no photo was picked.
        List<String> photos = mArtAdapter.getData();
        if (photos.isEmpty()) {
            ArmsUtils.snackbarTextWithLong("请上传证明材料");
            return;
        }
        upPic(photos);
    }

    ArtAdapter mArtAdapter;
    QMUITipDialog mQMUITipDialog;

    /**
     * Appends each picked photo's path after those already in the grid, then applies the same
     * 10-item footer rule as removal does. An empty result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_JOB && resultCode == RESULT_OK) {
            List<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (photos.isEmpty()) {
                return;
            }
            for (Photo photo : photos) {
                mArtAdapter.addData(photo.path);
            }
            if (mArtAdapter.getItemCount() >= 10) {
                mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
            } else {
                mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * URLs returned by the photo uploads, in the order the responses arrive; joined by
     * upVerifyInfo.
     */
    List<String> mPhotsDatas = new ArrayList<>();
    /**
     * Number of upload streams that have ended, whether with success or with an error; compared
     * against the photo total in upPic.
     */
    int count;

    /**
     * Starts one stream per photo, and the streams run side by side on the io scheduler. Each
     * compresses its photo with Luban, renames the result, uploads it, and on success adds the
     * first URL of the response to mPhotsDatas. Because doFinally also runs after an error, a
     * failed upload still counts toward the total, so upVerifyInfo runs once every stream has
     * ended; with 3 photos and one failure, for example, it sends two URLs.
     */
    @SuppressLint("CheckResult")
    private void upPic(List<String> photoPaths) {
        showUpDialog();
        // start each submission with a fresh counter and result list
        count = 0;
        mPhotsDatas.clear();

        // Captured once so every stream compares against the same total: 3 photos mean
        // upVerifyInfo runs when count reaches 3.
        int total = photoPaths.size();
        for (int i = 0; i < total; i++) {
            //file是原图
            File file = FileUtils.getFileByPath(photoPaths.get(i));
            Map<String, RequestBody> map = new HashMap<>();
            map.put("token", RequestUtils.toRequestBody(token));
            map.put("relationtype", RequestUtils.toRequestBody("0"));
            map.put("ch", RequestUtils.toRequestBody("1"));

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
            Observable.just(photoPaths.get(i))
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<BaseResponse<List<String>>>>() {
                        // Runs on the io thread because Luban's get compresses the image
                        // synchronously and returns the resulting file before the upload is built.
                        @Override
                        public ObservableSource<BaseResponse<List<String>>> apply(String path) throws IOException {
                            //上面的file是原图
                            File filecomp = Luban.with(VerifyJobActivity.this)
                                    .load(path)
                                    .setFocusAlpha(true)
                                    .get(path);
                            Timber.e("压缩结果" + filecomp.getName());
                            String newName = System.currentTimeMillis() + "_" + filecomp.getName();
                            // The compressed file is renamed to "<current millis>_<its name>", so
                            // photos renamed in the same millisecond on parallel streams keep
                            // apart, and reopened by its new path, because a java.io.File keeps the
                            // old path after a rename on disk.
                            FileUtils.rename(filecomp, newName);
                            Timber.e(filecomp.getParent());
                            File newFile = FileUtils.getFileByPath(filecomp.getParent() + "/" + newName);
                            Timber.e("新文件路径：" + newFile.getAbsolutePath());
                            // The multipart fields are token, relationtype "0" and ch "1", and the
                            // image goes under the part name "img" with the renamed file's name.
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestUtils.toRequestBody(token));
                            map.put("relationtype", RequestUtils.toRequestBody("0"));
                            map.put("ch", RequestUtils.toRequestBody("1"));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("img", newFile.getName(), requestFile);
                            return ArmsUtils.obtainAppComponentFromContext(VerifyJobActivity.this).repositoryManager()
                                    .obtainRetrofitService(AmmService.class)
                                    .upPic(map, body);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // This step sits after observeOn, so the counter and its check run on the
                        // main thread. It also fires after the subscriber has handled the result,
                        // so the last URL is already in mPhotsDatas when upVerifyInfo reads it.
                        count++;
                        if (count >= total) {
                            Timber.e("证明材料上传完毕");
                            // The loading dialog is closed before the final submit request is
                            // sent.
                            hideDialog();
                            upVerifyInfo();
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<List<String>> result) {
                            // Only the first URL of a successful response is kept; any other code
                            // adds nothing but still counts as finished.
                            if (result.getCode() == AmmService.SUCCESS_CODE) {
                                mPhotsDatas.add(result.getData().get(0));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The shared error handler sees the error first; the stream then ends
                            // and doFinally counts it.
                            super.onError(e);
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Joins the uploaded URLs with commas, so ["a","b","c"] becomes "a,b,c" and an empty list
     * becomes an empty string. It sends them with the identity fields, the study and work text and
     * verifyID as a string, and reads the token from preferences again instead of using the field.
     */
    private void upVerifyInfo() {
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        StringBuilder img = new StringBuilder();
        for (int i = 0; i < mPhotsDatas.size(); i++) {
            img.append(mPhotsDatas.get(i));
            // The comma goes only between items, so the joined string has no trailing separator.
            if (i < mPhotsDatas.size() - 1) {
                img.append(",");
            }
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .realNameEnd(token, mName, mMobile, mCard, mCardPos, mCardNo, mCardHand, mStudy, mJob, img.toString(), "" + verifyID)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> data) {
                        // On success the user moves to the pending screen and this one finishes,
                        // so going back does not return here; any other code shows the server's
                        // desc in a snackbar.
                        if (data.getCode() == AmmService.SUCCESS_CODE) {
                            Intent intent = new Intent(VerifyJobActivity.this, VerifyingActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ArmsUtils.snackbarTextWithLong("" + data.getDesc());
                        }
                    }
                });
    }

    /**
     * Builds the loading dialog only on first use and reuses it for later submissions.
     */
    public void showUpDialog() {
        if (mQMUITipDialog == null) {
            mQMUITipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("图片上传中")
                    .create();
        }
        mQMUITipDialog.show();
    }

    /**
     * The null check covers calls made before any dialog was built or after onDestroy cleared it.
     */
    public void hideDialog() {
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference, so a later hideDialog does nothing once the activity is
        // destroyed.
        mQMUITipDialog = null;
    }
}
