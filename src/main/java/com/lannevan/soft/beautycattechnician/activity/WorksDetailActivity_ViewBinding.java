/*
 * Attaches WorksDetailActivity's eleven bound fields and its click handler to the views of its
 * layout, and releases them in unbind. The constructor looks up every id in the search root and
 * throws with the field's name if one is missing or has another type. Clicks on the return and
 * right title buttons go to onViewClicked. Those two views are also kept here, because unbind must
 * clear their listeners. unbind can be called only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorksDetailActivity_ViewBinding implements Unbinder {
  private WorksDetailActivity target;

  private View titleRightView;
  private View titleReturnView;

  @UiThread
  public WorksDetailActivity_ViewBinding(WorksDetailActivity target) {
    // The decor view is the search root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksDetailActivity_ViewBinding(final WorksDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // title_right is looked up once and used both as mTitleRight and as a click target.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // A debouncing listener ignores a tap that comes too soon after a handled one, so a double tap
    // on delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type check throws if the layout puts something other than a Banner or a CircleImageView
    // at these ids.
    target.mWorksDetailBanner = Utils.findRequiredViewAsType(source, R.id.works_detail_banner, "field 'mWorksDetailBanner'", Banner.class);
    target.mWorksDetailImg = Utils.findRequiredViewAsType(source, R.id.works_detail_img, "field 'mWorksDetailImg'", CircleImageView.class);
    target.mWorksDetailName = Utils.findRequiredViewAsType(source, R.id.works_detail_name, "field 'mWorksDetailName'", TextView.class);
    target.mWorksDetailGood = Utils.findRequiredViewAsType(source, R.id.works_detail_good, "field 'mWorksDetailGood'", TextView.class);
    target.mWorksDetailView = Utils.findRequiredViewAsType(source, R.id.works_detail_view, "field 'mWorksDetailView'", TextView.class);
    target.mWorksDetailPdname = Utils.findRequiredViewAsType(source, R.id.works_detail_pdname, "field 'mWorksDetailPdname'", TextView.class);
    target.mWorksDetailPddel = Utils.findRequiredViewAsType(source, R.id.works_detail_pddel, "field 'mWorksDetailPddel'", TextView.class);
    target.mWorksDetailTime = Utils.findRequiredViewAsType(source, R.id.works_detail_time, "field 'mWorksDetailTime'", TextView.class);
    target.mWorksDetailJob = Utils.findRequiredViewAsType(source, R.id.works_detail_job, "field 'mWorksDetailJob'", TextView.class);
    // The return button has no field, so only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksDetailActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to the views after unbind.
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mWorksDetailBanner = null;
    target.mWorksDetailImg = null;
    target.mWorksDetailName = null;
    target.mWorksDetailGood = null;
    target.mWorksDetailView = null;
    target.mWorksDetailPdname = null;
    target.mWorksDetailPddel = null;
    target.mWorksDetailTime = null;
    target.mWorksDetailJob = null;

    // Removing the listeners breaks the link from these views back to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
