/*
 * Wires ProductDetailActivity's view fields by finding each required view by id in a source view
 * and casting it to the field's type. It covers the top bar, the banner, the avatar image and
 * seven text views. The constructor fills every field. unbind sets each one back to null and
 * detaches the activity, so it works exactly once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the activity's decor view, so the content layout must have been set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name appears in the error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.worksDetailImg = Utils.findRequiredViewAsType(source, R.id.works_detail_img, "field 'worksDetailImg'", ImageView.class);
    target.worksDetailName = Utils.findRequiredViewAsType(source, R.id.works_detail_name, "field 'worksDetailName'", TextView.class);
    target.worksDetailJob = Utils.findRequiredViewAsType(source, R.id.works_detail_job, "field 'worksDetailJob'", TextView.class);
    target.worksDetailGood = Utils.findRequiredViewAsType(source, R.id.works_detail_good, "field 'worksDetailGood'", TextView.class);
    target.worksDetailView = Utils.findRequiredViewAsType(source, R.id.works_detail_view, "field 'worksDetailView'", TextView.class);
    target.worksDetailPdname = Utils.findRequiredViewAsType(source, R.id.works_detail_pdname, "field 'worksDetailPdname'", TextView.class);
    target.worksDetailPddel = Utils.findRequiredViewAsType(source, R.id.works_detail_pddel, "field 'worksDetailPddel'", TextView.class);
    target.worksDetailTime = Utils.findRequiredViewAsType(source, R.id.works_detail_time, "field 'worksDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled by the constructor is nulled here, so the two lists must stay in step
    // when views are added or removed.
    target.topbar = null;
    target.banner = null;
    target.worksDetailImg = null;
    target.worksDetailName = null;
    target.worksDetailJob = null;
    target.worksDetailGood = null;
    target.worksDetailView = null;
    target.worksDetailPdname = null;
    target.worksDetailPddel = null;
    target.worksDetailTime = null;
  }
}
