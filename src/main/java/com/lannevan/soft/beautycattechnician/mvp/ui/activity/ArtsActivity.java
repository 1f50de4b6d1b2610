package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.app.GlideEngine;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ArtPicBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * 艺人形象
 */
@Route(path = "/main/ArtsActivity")
public class ArtsActivity extends BaseActivity {
    /**
     * Request code given to the picker's start call and matched in onActivityResult, so only
     * picker results are read there.
     */
    public static final int REQUEST_PIC = 0x14;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRv)
    RecyclerView mRv;

    ArtAdapter mArtAdapter;
    /**
     * Backing list handed to the adapter; its size drives the ten-picture limit and the footer's
     * visibility.
     */
    List<String> mPhotsDatas = new ArrayList<>();
    /**
     * Sent with the list, save and upload requests, so it has to be read before getArtPics runs.
     */
    String token;
    List<String> upPics = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_atrs;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is loaded first because getArtPics sends it, and the grid is built before the
        // fetch because the response adds straight into mArtAdapter.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        intiTopBar();
        initRV();
        getArtPics();

    }

    private void intiTopBar() {
        topbar.setTitle("艺人形象");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View rightInfoButton = topbar.addRightTextButton("保存", R.id.toolbar_right);

        rightInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does not send the grid directly; preUpPic first uploads any local paths it
                // holds.
                preUpPic();
            }
        });
    }

    private void initRV() {
        mArtAdapter = new ArtAdapter(R.layout.item_art_pic, mPhotsDatas);

        // Lays the footer out as one more grid cell, so the add button sits beside the pictures
        // rather than spanning a row.
        mArtAdapter.setFooterViewAsFlow(true);

        //创建recyclerview的底部view
        final View view = LayoutInflater.from(this).inflate(R.layout.foot_art_pic, null, false);
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        mRv.addItemDecoration(new GridSpacingItemDecoration(4, 10, true));
        mArtAdapter.bindToRecyclerView(mRv);

        // The footer is the add-picture cell; its click handler is set further down, and it is
        // hidden whenever the grid holds ten or more entries.
        mArtAdapter.addFooterView(view);

        mArtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Timber.e("点击" + position);

            }
        });
        mArtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除
                mArtAdapter.remove(position);
                // Removing only changes the grid; the server list changes on the next save.
                // Deleting one of ten leaves nine and shows the add cell again, while INVISIBLE
                // keeps the cell's space when hidden.
                if (mArtAdapter.getData().size() >= 10) {
                    //按钮
                    mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                } else {
                    mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        });

        //查看图片
        mArtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> filePaths = new ArrayList<>();
                List<String> data = mArtAdapter.getData();
                // Opens the viewer at the tapped index over the whole list, which can mix server
                // URLs and local paths.
                PhotoBrowseActivity.strActivity(ArtsActivity.this, position, (ArrayList<String>) data);
            }
        });

        //添加图片按钮，最多可选到共10张
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to the room left under ten; for example, seven pictures
                // allow three more. It also asks for files of at least 10 KiB and at least 500
                // pixels in each dimension.
                int count = 10 - mArtAdapter.getData().size();
                EasyPhotos.createAlbum(ArtsActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                        .setPuzzleMenu(true)
                        .setCount(count)
                        .setMinFileSize(10 * 1024)
                        .setMinWidth(500)
                        .setMinHeight(500)
                        .start(ArtsActivity.REQUEST_PIC);

            }
        });

    }


    /**
     * 获取艺人形象照片
     */
    public void getArtPics() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getArtPics(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ArtPicBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<ArtPicBean>> baseResponse) {
                        // On success each server URL is appended after whatever the grid already
                        // holds; a non-success code only shows a snackbar, and transport errors go
                        // to the rxErrorHandler.
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            List<ArtPicBean> data = baseResponse.getData();
                            // An empty list returns before the footer check, so the footer keeps
                            // its current state.
                            if (data.isEmpty()) {
                                Timber.e("暂无个人形象照片");
                                return;
                            }
                            for (ArtPicBean artPic : data) {
                                // The string concatenation turns a null imgurl into the text
                                // "null" rather than failing.
                                String picUrl = "" + artPic.getImgurl();
                                mArtAdapter.addData(picUrl);
                            }
                            if (mArtAdapter.getData().size() >= 10) {
                                //按钮
                                mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                            } else {
                                mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                            }
                        } else {
                            ArmsUtils.snackbarText("获取个人形象照片失败");
                        }
                    }
                });
    }

    /**
     * Sends the full picture list as comma-separated URLs. For example, a, b, c gives "a,b,c", and
     * no URLs gives "". Local paths are skipped here; an uploaded picture's URL has already
     * replaced its local path in the grid.
     */
    private void setArtPic() {
        List<String> data = mArtAdapter.getData();
        List<String> adds = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (String source : data) {
            if (source.startsWith("http://")) {
                adds.add(source);
            }
        }
        // URLs held in upPics are appended after the grid's own URLs, in that order.
        for (int i = 0; i < upPics.size(); i++) {
            String source = upPics.get(i);
            if (source.startsWith("http://")) {
                adds.add(source);
            }
        }
        for (int i = 0; i < adds.size(); i++) {
            String add = adds.get(i);
            Timber.e("技师图片：" + add);
            stringBuilder.append(add);
            if (i < adds.size() - 1) {
                stringBuilder.append(",");
            }
        }

        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .editArtPic(token, stringBuilder.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The outcome is only reported by a long snackbar; the grid is not
                        // reloaded from the server.
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            ArmsUtils.snackbarTextWithLong("保存技师形象成功");
                        } else {
                            ArmsUtils.snackbarTextWithLong("保存技师形象失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are only added to the grid as local paths. They are uploaded when the user
        // taps save, and each uploaded URL then replaces its path.
        if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);

            // An empty selection leaves the grid and footer untouched.
            if (resultPhotos.isEmpty()) {
                return;
            }

            for (Photo technicianPic : resultPhotos) {
                //首先本地添加
                mArtAdapter.addData(technicianPic.path);
            }
            // Because the picker was capped at the free slots, this reaches ten only when every
            // slot is filled, for example seven plus three.
            if (mArtAdapter.getData().size() >= 10) {
                //按钮
                mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
            } else {
                mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            }

        }

    }

    private void preUpPic() {
        List<String> data = mArtAdapter.getData();
        List<String> upload = new ArrayList<>();
        for (String source : data) {
            if (!source.startsWith("http://")) {
                upload.add(source);
                Timber.e("上传图片地址：" + source);
            }
        }
        // With nothing to upload the list is saved at once without a dialog; otherwise the dialog
        // is shown before the uploads start, and upPic hides it once the last one finishes.
        if (upload.isEmpty()) {
            setArtPic();
        } else {
            showUpDialog();
            upPic(upload);
        }

    }

    /**
     * Created lazily by showUpDialog, reused for later saves and released in onDestroy.
     */
    QMUITipDialog mQMUITipDialog;

    /**
     * Number of finished uploads in the current batch, whether they succeeded or failed.
     */
    int count;

    @SuppressLint("CheckResult")
    private void upPic(List<String> cameraFilePaths) {
        final int finalSize = cameraFilePaths.size();
        // Both are reset for each batch, so a second save counts from zero. Each path gets its own
        // Observable on an io thread, so uploads run concurrently and finish in any order.
        count = 0;
        upPics.clear();
        for (int i = 0; i < finalSize; i++) {
            final String local = cameraFilePaths.get(i);
            Observable.just(local)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<BaseResponse<List<String>>>>() {
                        @Override
                        public ObservableSource<BaseResponse<List<String>>> apply(String path) throws IOException {
                            // Compression and renaming run off the main thread inside flatMap; an
                            // IOException here ends only this upload with an error, which still
                            // counts toward completion.
                            File file = Luban.with(ArtsActivity.this).load(path).setFocusAlpha(true).get(path);
                            Timber.e("压缩结果" + file.getName());
                            // The compressed file is renamed to a millisecond timestamp plus
                            // ".jpg". newFile is rebuilt from the parent directory because
                            // renaming on disk does not change the File object.
                            String newName = System.currentTimeMillis() + ".jpg";
                            FileUtils.rename(file, newName);
                            Timber.e(file.getParent());
                            File newFile = FileUtils.getFileByPath(file.getParent() + "/" + newName);

                            Timber.e("新文件路径：" + newFile.getAbsolutePath());

                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("token", RequestUtils.toRequestBody(token));
                            map.put("relationtype", RequestUtils.toRequestBody("0"));
                            map.put("ch", RequestUtils.toRequestBody("1"));

                            // The file travels as the "img" form part, next to the token and two
                            // fixed text fields.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("img", newFile.getName(), requestFile);

                            return ArmsUtils.obtainAppComponentFromContext(ArtsActivity.this).repositoryManager()
                                    .obtainRetrofitService(AmmService.class).upPic(map, body);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // doFinally runs after onNext or onError on the main thread, so every
                        // upload is counted once. With three paths, hiding the dialog and saving
                        // happen after the third one finishes, whatever the order.
                        count++;
                        if (count >= finalSize) {
                            //上传完成
                            Timber.e("上传作品集图片完毕");
                            hideDialog();
                            setArtPic();
                        }
                    }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                @Override
                public void onNext(BaseResponse<List<String>> response) {
                    if (response.getCode() == AmmService.SUCCESS_CODE) {
                        // A successful upload's URL takes the local path's place in the grid, so a
                        // later save neither uploads it again nor sends it once it is deleted. A
                        // failed image stays local and is left out of the saved list.
                        int at = mArtAdapter.getData().indexOf(local);
                        // indexOf gives -1 if the path was deleted from the grid during the
                        // upload, and the URL is then dropped; only the first element of the
                        // response list is used.
                        if (at >= 0) mArtAdapter.getData().set(at, response.getData().get(0));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // The error is passed to the rxErrorHandler and its stack trace printed; the
                    // grid entry stays a local path.
                    super.onError(t);
                    t.printStackTrace();
                }
            });
        }


    }

    public void showUpDialog() {
        // The dialog is built once and reused, so repeated saves show the same instance.
        if (mQMUITipDialog == null) {
            mQMUITipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("图片上传中")
                    .create();
        }
        mQMUITipDialog.show();

    }

    public void hideDialog() {
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an upload dialog that is still showing before the activity goes away, then drops
        // the reference.
        hideDialog();
        mQMUITipDialog = null;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
