/*
 * Second step of real-name verification: collects three identity-card photos (front, back and held
 * in hand), uploads each one, then submits the three returned URLs. A tap on an image opens the
 * album with that slot's request code. onActivityResult records the code in mCode and sends the
 * chosen photo to the cropper, then passes the cropped file to upPic, whose callback stores the
 * returned URL in the slot mCode names and shows it. The confirm button needs all three URLs and
 * posts them with the token. On success it forwards them, with the name, mobile and card number
 * from the intent, to VerifyJobActivity.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.app.GlideEngine;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.RequestUtils;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.lannevan.soft.beautycattechnician.utils.UriUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 验证-第一步
 */
public class VerifyIdCardActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.id_adaxial)
    ImageView idAdaxial;
    @BindView(R.id.id_rear)
    ImageView idRear;
    @BindView(R.id.id_handheld)
    ImageView idHandheld;
    @BindView(R.id.id_ok)
    Button idOk;
    /**
     * Name, mobile and card number from the previous step; this screen only relays them unchanged
     * to VerifyJobActivity.
     */
    String mName;
    String mMobile;
    String mCard;

    /**
     * Session token, sent with both the per-photo upload and the final submission.
     */
    String token;
    //回调标记
    int mCode;


    /**
     * Replaced by the album's result list on each pick; only its first photo is cropped and
     * uploaded.
     */
    List<Photo> resultPhotos = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("身份认证");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mName = getIntent().getStringExtra(RealnameActivity.VERIFY_NAME);
        mMobile = getIntent().getStringExtra(RealnameActivity.VERIFY_MOBILE);
        mCard = getIntent().getStringExtra(RealnameActivity.VERIFY_CARD);
        // The token is read from the "USERINFO_SP" preferences under key "token" here in initData,
        // so a token stored later is not seen by this instance.
        SPUtils spUtils = SPUtils.getInstance("USERINFO_SP");
        token = spUtils.getString("token");

    }

    /**
     * The three photo cases share one album setup and differ only in request code, which returns
     * as requestCode in onActivityResult and decides which slot the upload fills.
     */
    @OnClick({R.id.id_adaxial, R.id.id_ok, R.id.id_rear, R.id.id_handheld})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The album is opened with the app's file provider authority and a minimum file size
            // of 30 * 1024 = 30720 bytes; the two cases below repeat these settings.
            case R.id.id_adaxial:
                //正面
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                        .setPuzzleMenu(true)
                        .setMinFileSize(30 * 1024)
                        .start(CARD_POSITIVE);
                break;
            case R.id.id_rear:
                //反面
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                        .setPuzzleMenu(true)
                        .setMinFileSize(30 * 1024)
                        .start(CARD_CON);
                break;
            case R.id.id_handheld:
                //手持
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                        .setPuzzleMenu(true)
                        .setMinFileSize(30 * 1024)
                        .start(CARD_HAND);
                break;
            case R.id.id_ok:
                // Checks run front, back, then handheld, so only the first missing photo is
                // reported; the fields hold upload URLs, so a photo that was picked but whose
                // upload did not succeed still counts as missing.
                if (TextUtils.isEmpty(mPosImg)) {
                    ArmsUtils.snackbarTextWithLong("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(mConImg)) {
                    ArmsUtils.snackbarTextWithLong("请上传身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(mHandImg)) {
                    ArmsUtils.snackbarTextWithLong("请上传手持身份证照");
                    return;
                }
                // The request runs on the IO scheduler and its result is handled on the main
                // thread, where snackbars and startActivity may be used; request errors go to the
                // app's rxErrorHandler instead of onNext.
                ArmsUtils.obtainAppComponentFromContext(VerifyIdCardActivity.this).repositoryManager()
                        .obtainRetrofitService(AmmService.class)
                        .realNameTwo(token, mPosImg,mConImg,mHandImg)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(VerifyIdCardActivity.this).rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<String> response) {
                                // A refusal shows the server's reason and stays on this step.
                                if (response.getCode() != AmmService.SUCCESS_CODE) {
                                    ArmsUtils.snackbarTextWithLong(response.getDesc());
                                    return;
                                }
                                // Everything gathered so far is passed on under the same extra
                                // keys, and finish() drops this step from the back stack.
                                Intent intent = new Intent(VerifyIdCardActivity.this, VerifyJobActivity.class);
                                intent.putExtra(RealnameActivity.VERIFY_NAME, mName);
                                intent.putExtra(RealnameActivity.VERIFY_MOBILE, mMobile);
                                intent.putExtra(RealnameActivity.VERIFY_CARD, mCard);

                                intent.putExtra(CARD_1_IMG, mPosImg);
                                intent.putExtra(CARD_2_IMG, mConImg);
                                intent.putExtra(CARD_3_IMG, mHandImg);
                                startActivity(intent);
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Album request codes, one per slot; they must differ from each other and from
     * UCrop.REQUEST_CROP, because onActivityResult tells the crop result apart only by its request
     * code.
     */
    public static final int CARD_POSITIVE = 0x16;
    public static final int CARD_CON = 0x17;
    public static final int CARD_HAND = 0x18;
    /**
     * Extra keys under which the three image URLs are handed to VerifyJobActivity.
     */
    public static final String CARD_1_IMG = "card_1";
    public static final String CARD_2_IMG = "card_2";
    public static final String CARD_3_IMG = "card_3";
    /**
     * Server URLs per slot, empty until that slot's upload succeeds; the confirm button checks
     * exactly these.
     */
    String mPosImg;
    String mConImg;
    String mHandImg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop result is tested first because it also arrives with RESULT_OK, and the generic
        // branch below would otherwise treat it as an album result. A result other than RESULT_OK,
        // such as a cancelled album or crop, passes both branches and changes nothing.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                ArmsUtils.snackbarText("裁剪图片异常");
                Timber.e("裁剪图片异常");
                return;
            }
            // The cropped URI is turned into a File so upPic can send it as a multipart part.
            File file = UriUtils.uriToFile(resultUri, this);
            upPic(file);
            return;
        }
        if (resultCode == RESULT_OK) {
            resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultPhotos.isEmpty()) {
                ArmsUtils.snackbarText("裁剪图片出错");
                return;
            }
            // The slot is remembered here because the crop result comes back under UCrop's own
            // request code; a later pick overwrites it, so the most recent pick decides which slot
            // the next upload fills.
            mCode = requestCode;
            Timber.e(resultPhotos.toString());
            Uri sourceUri = Uri.fromFile(new File(resultPhotos.get(0).path));
            // Each crop writes to its own cache file named from the clock, e.g. Crop_123.jpg when
            // currentTimeMillis returns 123.
            String destinationFileName = "Crop_" + System.currentTimeMillis() + ".jpg";
            UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            UCrop.Options options = new UCrop.Options();
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
            options.setToolbarColor(this.getResources().getColor(R.color.colorPrimary));
            options.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            options.setFreeStyleCropEnabled(true);
            // The frame starts square (1:1) but free-style cropping lets the user reshape it; the
            // output is scaled down to at most 750 by 520 pixels.
            uCrop.withAspectRatio(1, 1).withMaxResultSize(750, 520).withOptions(options);
            uCrop.start(this);


        }
    }


    /**
     * Sends one cropped image as part "img" with token, relationtype and ch form fields through
     * the upAvatar endpoint.
     */
    public void upPic(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("token", RequestUtils.toRequestBody(token));
        bodyMap.put("relationtype", RequestUtils.toRequestBody("0"));
        bodyMap.put("ch", RequestUtils.toRequestBody("1"));

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .upAvatar(bodyMap, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(ArmsUtils.obtainAppComponentFromContext(VerifyIdCardActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        // A code other than SUCCESS_CODE is dropped without a message, leaving the
                        // slot and its preview as they were; on success only the first URL in the
                        // list is used.
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            List<String> arr = response.getData();
                            String imgUrl = arr.get(0);
                            // The slot follows mCode: after a pick with CARD_CON the URL lands in
                            // mConImg and is shown in idRear; a value matching no card code stores
                            // nothing.
                            if (mCode == CARD_POSITIVE) {
                                mPosImg = imgUrl;
                                GlideArms.with(VerifyIdCardActivity.this).load(mPosImg).into(idAdaxial);
                            } else if (mCode == CARD_CON) {
                                mConImg = imgUrl;
                                GlideArms.with(VerifyIdCardActivity.this).load(mConImg).into(idRear);
                            } else if (mCode == CARD_HAND) {
                                mHandImg = imgUrl;
                                GlideArms.with(VerifyIdCardActivity.this).load(mHandImg).into(idHandheld);
                            }

                        }
                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource this screen inflates.
        return R.layout.activity_verify_card;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
