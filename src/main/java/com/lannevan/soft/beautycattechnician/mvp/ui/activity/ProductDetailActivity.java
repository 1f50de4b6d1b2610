/*
 * Shows one work, looked up by the id string passed in through startAct. The top bar gets a back
 * button and a delete button. initData reads the token and id, sets up the banner, then calls
 * getWordDetail. That call fills the banner with the work's image URLs and fills the author and
 * text fields. Delete opens a confirmation dialog that calls delProduct. delProduct shows the
 * server's message and closes the screen, and the list behind it reloads when it resumes.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ProductDetailBean;
import com.lannevan.soft.beautycattechnician.utils.GlideBannerLoader;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description : 作品详细
 */
public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.works_detail_img)
    ImageView worksDetailImg;
    @BindView(R.id.works_detail_name)
    TextView worksDetailName;
    @BindView(R.id.works_detail_job)
    TextView worksDetailJob;
    @BindView(R.id.works_detail_good)
    TextView worksDetailGood;
    @BindView(R.id.works_detail_view)
    TextView worksDetailView;
    @BindView(R.id.works_detail_pdname)
    TextView worksDetailPdname;
    @BindView(R.id.works_detail_pddel)
    TextView worksDetailPddel;
    @BindView(R.id.works_detail_time)
    TextView worksDetailTime;

    /**
     * Intent extra key written by startAct and read in initData; both sides must use this
     * constant.
     */
    public static final String PRODUCT_ID = "product_id";
    String mProductID;
    /**
     * Theme handed to the confirmation dialog's create call.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Banner image URLs gathered from the detail response; getWordDetail adds to it and never
     * clears it.
     */
    List<String> mImgs = new ArrayList<>();
    String token;
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        topbar.setTitle("作品详情");
        // Deletion is not sent straight away; the dialog must be confirmed first.
        topbar.addRightTextButton("删除", R.id.toolbar_right)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDelDialog();
                    }
                });

        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        // getStringExtra returns null when the extra is absent, and that value then goes unchanged
        // into both the detail and delete requests.
        mProductID = getIntent().getStringExtra(PRODUCT_ID);
        
        // 初始化 banner
        intiBanner();

        // Runs after intiBanner so the image loader and transformer are in place before any images
        // arrive.
        getWordDetail();
    }

    private void showDelDialog() {
        new QMUIDialog.MessageDialogBuilder(ProductDetailActivity.this)
                .setTitle("提示")
                .setMessage("确定要删除该作品集？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request so it does not stay on screen
                        // during the network call.
                        delProduct();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    private void intiBanner() {
        banner.setImageLoader(new GlideBannerLoader());// 设置图片加载器
        // Delay between automatic slides is 5000 ms.
        banner.setDelayTime(5000);  // 设置轮播时间 5s
        // The accordion transformer is created by reflection, which can throw these checked
        // exceptions; if that happens the stack trace is printed and the banner keeps its default
        // transition.
        try {
            //设置banner样式
            ViewPager.PageTransformer transformer = Transformer.Accordion.newInstance();
            banner.setPageTransformer(false, transformer);   // 设置切换动画
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only way to open this screen shown here; the id is taken as a string, so callers convert
     * numeric ids first.
     */
    public static void startAct(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the parent's behaviour.
        super.onStop();
    }

    public void delProduct() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .delProduct(token, mProductID)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The message is shown and the screen closed for any response code; only a
                        // stream error, handled by the parent subscriber, keeps the screen open.
                        ArmsUtils.makeText(getApplicationContext(), baseResponse.getDesc());
                        finish();
                    }
                });
    }

    public void getWordDetail() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getProductDetail(token, mProductID)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ProductDetailBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ProductDetailBean> productDetailBeanBaseResponse) {
                        // Any code other than success shows the server's description in a long
                        // snackbar and leaves the fields empty.
                        if (productDetailBeanBaseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            ProductDetailBean bean = productDetailBeanBaseResponse.getData();
                            List<ProductDetailBean.ImgListBean> list = bean.getImgList();
                            // Copies each image's URL in order, so the banner shows images in the
                            // order the server sends them.
                            for (int i = 0; i < list.size(); i++) {
                                mImgs.add(list.get(i).getImgurl());
                            }
                            // The banner starts only when at least one image exists, so a work
                            // without images leaves it idle.
                            if (!mImgs.isEmpty()) {
                                banner.setImages(mImgs);
                                banner.start();
                            }
                            // Counts are numbers and are joined with an empty string, so the
                            // CharSequence overload of setText is used and not the resource-id
                            // one.
                            worksDetailGood.setText(bean.getPraise() + "");
                            worksDetailView.setText(bean.getBrowse() + "");
                            worksDetailName.setText(bean.getNickname());
                            worksDetailPdname.setText(bean.getTitle());
                            worksDetailPddel.setText(bean.getContent());
                            worksDetailTime.setText(bean.getCreatetimetr());
                            worksDetailJob.setText(bean.getHounr());
                            // The author's avatar is cropped to a circle; def_img is shown while
                            // loading and when the load fails.
                            GlideArms.with(ProductDetailActivity.this)
                                    .load(bean.getHeadimg())
                                    .circleCrop()
                                    .placeholder(R.mipmap.def_img)
                                    .error(R.mipmap.def_img)
                                    .into(worksDetailImg);
                        } else {
                            ArmsUtils.snackbarTextWithLong(productDetailBeanBaseResponse.getDesc());
                        }
                    }
                });
    }

}
