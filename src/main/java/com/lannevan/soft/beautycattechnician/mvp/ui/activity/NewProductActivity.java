/*
 * Lets the user publish a new work: a title and description, up to four pictures picked from the
 * album into a grid, and a sex and hair-length choice from bottom sheets. initData reads the
 * stored token and builds the picture grid before any click can use them. Save checks every input,
 * then uploads each picture in its own stream, compressed and renamed on an io thread. The
 * returned picture addresses are gathered in mPhotsDatas and finished streams are counted in
 * count. When the count reaches the picture total, upProductInfo sends the work with the addresses
 * joined, and success closes the screen.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.app.GlideEngine;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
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
 * 作品发布
 */
public class NewProductActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.titile_et)
    MaterialEditText titileEt;
    @BindView(R.id.desc_et)
    MaterialEditText descEt;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.hair_tv)
    TextView hairTv;
    @BindView(R.id.hair_rl)
    RelativeLayout hairRl;
    @BindView(R.id.save_btn)
    TextView saveBtn;

    /**
     * Holds the local paths of the chosen pictures; its data list is what save validates and
     * uploads, and a footer view acts as the add-picture tile.
     */
    ArtAdapter mArtAdapter;
    /**
     * Request code passed to the album picker and matched in onActivityResult to accept its
     * result.
     */
    public static final int PRODUCT_IMG = 0x21;

    /**
     * Form values read or chosen before upload; sex and hair hold the tag strings of the chosen
     * sheet items, not the shown text, and stay null until chosen, which save rejects.
     */
    String mDesc,token,title,hair,sex;

    /**
     * Index order matches the positions of the hair sheet items, so position 2 maps to the third
     * entry and tag "3".
     */
    String [] hairType = {"长发","短发","中发"};
    QMUITipDialog mQMUITipDialog;
    /**
     * Number of picture uploads that have terminated in the current publish, with success or with
     * error.
     */
    int count;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource the base activity inflates as this screen's content.
        return R.layout.activity_new_product;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is read once here and sent with every picture upload and with the final
        // submit.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topbar.setTitle("新作品");

        initAdapter();
    }
    /**
     * Picture addresses returned by the server, in the order uploads answer rather than the order
     * pictures were picked.
     */
    List<String> mPhotsDatas = new ArrayList<>();
    private void initAdapter() {
        mArtAdapter = new ArtAdapter(R.layout.item_art_pic,null);
        mArtAdapter.setFooterViewAsFlow(true);
        View foot = LayoutInflater.from(this).inflate(R.layout.foot_art_pic,null,false);
        // Four columns, with the same column count given to the spacing decoration.
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        mRv.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        mArtAdapter.bindToRecyclerView(mRv);
        mArtAdapter.addFooterView(foot);
        mArtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click on an item removes that picture, and the footer visibility
                // is then recomputed so the add tile comes back once the item count drops below 4.
                mArtAdapter.remove(position);
                if(mArtAdapter.getItemCount()>=4){
                    mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                }else{
                    mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        });

        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to the remaining slots: with an item count of 1 the album
                // allows 3 more selections.
                int selectCount = 4-mArtAdapter.getItemCount();
                // Pictures under 10 KB or smaller than 500 pixels in width or height are filtered
                // out; the result comes back to onActivityResult under PRODUCT_IMG.
                EasyPhotos.createAlbum(NewProductActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                        .setPuzzleMenu(true)
                        .setCount(selectCount)
                        .setMinFileSize(10*1024)
                        .setMinWidth(500)
                        .setMinHeight(500)
                        .start(PRODUCT_IMG);
            }
        });

        mArtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen browser at the tapped position over all picked paths.
                List<String> items = mArtAdapter.getData();
                PhotoBrowseActivity.strActivity(NewProductActivity.this,position, (ArrayList<String>) items);
            }
        });
    }


    @OnClick({R.id.sex_rl, R.id.hair_rl, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_rl:
                // Item tags "1" and "2" are what the server gets, while the label is chosen from
                // the position, so position 0 shows the first label and stores "1".
                new QMUIBottomSheet.BottomListSheetBuilder(NewProductActivity.this)
                        .setTitle("请选择性别")
                        .addItem("男","1")
                        .addItem("女","2")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView,int position, String sel) {
                                dialog.dismiss();
                                sexTv.setText(position==0?"男":"女");
                                sex = sel;
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.hair_rl:
                // Same pattern as the sex sheet with three lengths: picking position 1 shows
                // hairType[1] and stores "2".
                new QMUIBottomSheet.BottomListSheetBuilder(NewProductActivity.this)
                        .setTitle("请选择发长")
                        .addItem(hairType[0],"1")
                        .addItem(hairType[1],"2")
                        .addItem(hairType[2],"3")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position,String sel) {
                                dialog.dismiss();
                                hairTv.setText(hairType[position]);
                                hair = sel;
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.save_btn:
                // Checks run in a fixed order (title, description, pictures, sex, hair length),
                // and the first missing one shows a snackbar and stops without uploading.
                title = titileEt.getText().toString();
                mDesc = descEt.getText().toString();
                if(TextUtils.isEmpty(title)){
                    ArmsUtils.snackbarText("请输入标题");
                    return;
                }
                if(TextUtils.isEmpty(mDesc)){
                    ArmsUtils.snackbarText("请输入内容");
                    return;
                }

                List<String> items = mArtAdapter.getData();
                if(items.isEmpty()){
                    ArmsUtils.snackbarText("请选择图片");
                    return;
                }

                if(TextUtils.isEmpty(sex)){
                    ArmsUtils.snackbarText("请选择性别");
                    return;
                }

                if(TextUtils.isEmpty(hair)){
                    ArmsUtils.snackbarText("请选择发长");
                    return;
                }
                //上传作品图片
                upPic(items);

                break;
        }
    }

    private void upPic(List<String> items) {
        // The loading dialog stays up until every picture stream has terminated.
        showUpDialog();
        // 每次发布重新计数，避免重试时沿用上次的结果
        count = 0;
        mPhotsDatas.clear();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Each picture gets its own stream, so uploads run in parallel and may finish in any
            // order.
            Observable.just(items.get(i))
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<BaseResponse<List<String>>>>() {
                        @Override
                        public ObservableSource<BaseResponse<List<String>>> apply(String s) throws IOException {
                            // Luban compresses synchronously here on the io thread; an IOException
                            // becomes an error for this picture's stream only.
                            File newFile = Luban.with(NewProductActivity.this)
                                    .load(s)
                                    .setFocusAlpha(true)
                                    .get(s);
                            Timber.e( "压缩结果" + newFile.getName());//设置重命名以时间戳命名的JPG格式待选文件


                            // The new name is the current time in milliseconds plus the compressed
                            // file's own name, which keeps apart pictures renamed in the same
                            // millisecond on parallel streams.
                            String fileName = System.currentTimeMillis() + "_" + newFile.getName();
                            FileUtils.rename(newFile, fileName);

                            Timber.e(newFile.getParent());
                            // The path is rebuilt from the parent folder and the new name, so the
                            // upload reads the renamed file rather than going through newFile.
                            File newPath = FileUtils.getFileByPath(newFile.getParent() + "/" + fileName);
                            Timber.e( "新文件路径：" + newPath.getAbsolutePath());

                            // Text fields go as multipart parts next to the image part named
                            // "img"; relationtype and ch are sent as fixed values.
                            Map<String, RequestBody> params = new HashMap<>();
                            params.put("token", RequestUtils.toRequestBody(token));
                            params.put("relationtype", RequestUtils.toRequestBody("0"));
                            params.put("ch", RequestUtils.toRequestBody("1"));

                            RequestBody uploadFile = RequestBody.create(MediaType.parse("multipart/form-data"), newPath);
                            MultipartBody.Part filess = MultipartBody.Part.createFormData("img", newPath.getName(), uploadFile);

                            return ArmsUtils.obtainAppComponentFromContext(NewProductActivity.this).repositoryManager().obtainRetrofitService(AmmService.class)
                                    .upPic(params, filess);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        count+=1;
                        if(count>=size){
                            Timber.e("上传作品集图片完毕");
                            hideDialog();

                            upProductInfo();
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<List<String>> response) {
                            // Only a success code adds the first returned address; an upload that
                            // fails adds nothing, so the joined list can hold fewer addresses than
                            // pictures.
                            if(response.getCode() == AmmService.SUCCESS_CODE){
                                mPhotsDatas.add(response.getData().get(0));
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Sends the collected addresses as one comma-separated string, such as "a,b,c"; a success code
     * shows a toast and closes the screen, and any other code shows the server's description.
     */
    private void upProductInfo() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class)
                .addProduct(token,title,mDesc,TextUtils.join(",", mPhotsDatas),sex,hair)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse value) {
                        if(value.getCode()==AmmService.SUCCESS_CODE){
                            ArmsUtils.makeText(getApplicationContext(),"作品上传成功");
                            finish();
                        }else{
                            ArmsUtils.snackbarTextWithLong(""+value.getDesc());
                        }
                    }
                });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回图片列表
        if (requestCode == PRODUCT_IMG && resultCode == Activity.RESULT_OK) {
            // Each returned photo path is appended to the grid, then the add tile is hidden or
            // shown by the same count-of-4 rule used on removal.
            List<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultPhotos.isEmpty())
                return;
            for (Photo item : resultPhotos) {
                mArtAdapter.addData(item.path);
            }

            if(mArtAdapter.getItemCount()>=4){
                mArtAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
            }else{
                mArtAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the tip dialog once and reuses it on later publishes.
     */
    public void showUpDialog(){
        if(mQMUITipDialog == null){
            mQMUITipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("图片上传中...")
                    .create();
        }
        mQMUITipDialog.show();
    }

    public void hideDialog(){
        // Does nothing if the dialog was never built.
        if(mQMUITipDialog != null){
            mQMUITipDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您的作品尚未发布，返回将放弃本次发布，是否继续返回?");

        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });

        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                NewProductActivity.this.finish();
            }
        });
        builder.create(R.style.QMUI_Dialog).show();
    }
}
