/*
 * Connects a PartSearchShowActivity's view fields and click handler to its inflated layout, and
 * can later undo that. The two-argument constructor looks up each view by id under a source view
 * and casts it to the field's type. The one-argument constructor passes the window's decor view as
 * that source. Both switch images get debounced click listeners that call target.onViewClicked.
 * Those two views are also kept in this object so unbind can detach the listeners after the
 * activity's fields are cleared. unbind can run once per binding, because the second call throws.
 */
package com.solsaro.epcmobile.ui.part;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;
import uk.co.senab.photoview.PhotoView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PartSearchShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private PartSearchShowActivity target;

  /**
   * Holds the left switch view after binding so that unbind can still reach it to remove the
   * listener once target.ivSwitchLeft is nulled.
   */
  private View view2131230893;

  /**
   * Holds the right switch view for the same reason as the left one.
   */
  private View view2131230894;

  @UiThread
  public PartSearchShowActivity_ViewBinding(PartSearchShowActivity target) {
    // Binds against the whole window, so every id below must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartSearchShowActivity_ViewBinding(PartSearchShowActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field, so a missing id is reported against that field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tvTitleShow'", TextView.class);
    target.ivPartLocation = Utils.findRequiredViewAsType(source, R.id.iv_part_location, "field 'ivPartLocation'", PhotoView.class);
    // Fetched as a plain View first because this one view is both cast into a field and given a
    // listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_switch_left, "field 'ivSwitchLeft' and method 'onViewClicked'");
    target.ivSwitchLeft = Utils.castView(view, R.id.iv_switch_left, "field 'ivSwitchLeft'", ImageView.class);
    view2131230893 = view;
    // Both switch views forward to the same target method, which receives the tapped view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_right, "field 'ivSwitchRight' and method 'onViewClicked'");
    target.ivSwitchRight = Utils.castView(view, R.id.iv_switch_right, "field 'ivSwitchRight'", ImageView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTopArraw = Utils.findRequiredViewAsType(source, R.id.iv_top_arraw, "field 'ivTopArraw'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above instead of acting on
    // a half-cleared activity.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.tvTitleShow = null;
    target.ivPartLocation = null;
    target.ivSwitchLeft = null;
    target.ivSwitchRight = null;
    target.ivTopArraw = null;
    target.list = null;
    target.dragView = null;
    target.slidingLayout = null;

    // The listeners are removed through the stored views, because the activity's own references
    // were already set to null above.
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
  }
}
