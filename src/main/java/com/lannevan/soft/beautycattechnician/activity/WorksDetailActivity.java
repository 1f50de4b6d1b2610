/*
 * Shows one work, found by the "id" extra of the starting intent, and lets the user delete it.
 * onCreate binds the views and sets the title texts. initData then asks WorksBill.getDetail for
 * the work, and its ok callback fills a picture banner, an avatar and the text fields. The delete
 * button calls WorksBill.delwork with the same id; on success it sets RESULT_OK before finishing.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.Works;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.WorksBill;
import com.lannevan.soft.beautycattechnician.utlis.PicassoImageExLoader;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WorksDetailActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.works_detail_banner)
    Banner mWorksDetailBanner;
    @BindView(R.id.works_detail_img)
    CircleImageView mWorksDetailImg;
    @BindView(R.id.works_detail_name)
    TextView mWorksDetailName;
    @BindView(R.id.works_detail_good)
    TextView mWorksDetailGood;
    @BindView(R.id.works_detail_view)
    TextView mWorksDetailView;
    @BindView(R.id.works_detail_pdname)
    TextView mWorksDetailPdname;
    @BindView(R.id.works_detail_pddel)
    TextView mWorksDetailPddel;
    @BindView(R.id.works_detail_time)
    TextView mWorksDetailTime;
    @BindView(R.id.works_detail_job)
    TextView mWorksDetailJob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksdetail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("作品详情");
        mTitleRight.setText("删除");
    }

    private void initData() {
        Intent intent = getIntent();
        // getDetail hands the work to ok, or an error text to err, which is only shown as a toast.
        new WorksBill().getDetail(this, sp, intent.getStringExtra("id"), new AcctionEx<Works, String>() {
            @Override
            public void ok(Works data) {
                // The banner takes plain URLs, so each image entry is reduced to its imgurl in
                // list order: a work with two images gives a two-item list.
                List<String> imgs = new ArrayList<>();
                for (Works.Images images : data.getImgList()){
                    imgs.add(images.getImgurl());
                }
                // The loader, delay, style and indicator gravity are all set before start, so the
                // banner starts with these settings.
                mWorksDetailBanner.setImages(imgs).setImageLoader(new PicassoImageExLoader());
                mWorksDetailBanner.setDelayTime(4000);
                mWorksDetailBanner.setBannerStyle(1);
                mWorksDetailBanner.setIndicatorGravity(6);
                mWorksDetailBanner.start();
                try {
                    // NO_CACHE and NO_STORE keep Picasso from reading the avatar from, or saving
                    // it to, its memory cache. Any exception from this call is caught, so the text
                    // fields below are still filled.
                    Picasso.with(WorksDetailActivity.this).load(data.getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mWorksDetailImg);
                }catch (Exception e){

                }
                mWorksDetailGood.setText(data.getPraise());
                mWorksDetailView.setText(data.getBrowse());
                mWorksDetailName.setText(data.getNickname());
                mWorksDetailPdname.setText(data.getTitle());
                mWorksDetailPddel.setText(data.getContent());
                mWorksDetailTime.setText(data.getCreatetimetr());
                mWorksDetailJob.setText(data.getHounr());
            }

            @Override
            public void err(String data) {
                showToast(data);
            }
        });
    }


    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // The id is read from the intent again. On success the message is shown, RESULT_OK
                // is set for the caller and the screen closes; on failure nothing is shown and the
                // screen stays open.
                new WorksBill().delwork(this, sp, getIntent().getStringExtra("id"), new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        showToast(data);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void err(String data) {

                    }
                });
                break;
        }
    }


}
