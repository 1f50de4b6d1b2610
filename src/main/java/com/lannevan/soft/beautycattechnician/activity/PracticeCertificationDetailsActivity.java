/*
 * Shows a read-only copy of the technician's practice certification. After the title is set,
 * initData asks CertificationBill for the stored record. On success it fills the study and work
 * texts and loads every image address into a new BaseImgGridExAdapter; a failed query leaves the
 * screen blank.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.adapter.BaseImgGridExAdapter;
import com.lannevan.soft.beautycattechnician.beans.CertificationInfo;
import com.lannevan.soft.beautycattechnician.beans.ImageItem;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CertificationBill;
import com.lannevan.soft.beautycattechnician.bill.ImgageUrl;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

public class PracticeCertificationDetailsActivity extends BaseActivity {

  @BindView(R.id.title_tv)
  TextView mTitleTv;
  @BindView(R.id.practice_study_tv)
  TextView mPracticeStudyTv;
  @BindView(R.id.practice_job_tv)
  TextView mPracticeJobTv;
  @BindView(R.id.practice_gv)
  NoScrolGridView mPracticeGv;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.practicecertificationdetails);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  private void initData() {
    // sp comes from BaseActivity and is passed through unchanged.
    new CertificationBill().querycertification(this, sp, new AcctionEx<CertificationInfo, String>() {
      @Override
      public void ok(CertificationInfo data) {
        // Any exception while filling the views, such as a missing image list, is printed, and
        // whatever was filled so far stays on screen.
        try {
          mPracticeStudyTv.setText(data.getStudy());
          mPracticeJobTv.setText(data.getWork());
          BaseImgGridExAdapter adapter = new BaseImgGridExAdapter(PracticeCertificationDetailsActivity.this);
          mPracticeGv.setAdapter(adapter);
          for (ImgageUrl url : data.getImglist()) {
            ImageItem imageItem = new ImageItem();
            imageItem.setImagePath(url.getImgurl());
            // Images go straight into the adapter's own list, each wrapped in an ImageItem with
            // only its path set.
            adapter.getImglist().add(imageItem);
            adapter.notifyDataSetChanged();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void err(String str) {
      }
    });
  }

  private void initView() {
    mTitleTv.setText("详情");
  }

  /**
   * This handler takes no view, because title_return is the only view bound to it.
   */
  @OnClick(R.id.title_return)
  public void onViewClicked() {
    finish();
  }
}
