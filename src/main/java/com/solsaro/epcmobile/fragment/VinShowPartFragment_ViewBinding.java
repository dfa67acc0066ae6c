/*
 * Binds VinShowPartFragment's fields to views under a source root: a ListView, a sliding-up panel
 * with its drag view, a PhotoView image, a title, an arrow image, a filter checkbox and two switch
 * images. Only the left and right switch images get click listeners, both calling
 * target.onViewClicked(v), and they are kept here so unbind can detach them. unbind nulls all nine
 * target fields and throws if called a second time.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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

public class VinShowPartFragment_ViewBinding implements Unbinder {
  private VinShowPartFragment target;

  private View viewIvSwitchLeft;

  private View viewIvSwitchRight;

  @UiThread
  public VinShowPartFragment_ViewBinding(VinShowPartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field description if source lacks the id or the view is of
    // another type, so the layout must use PhotoView and SlidingUpPanelLayout at those ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.ivPartLocation = Utils.findRequiredViewAsType(source, R.id.iv_part_location, "field 'ivPartLocation'", PhotoView.class);
    target.ivTopArraw = Utils.findRequiredViewAsType(source, R.id.iv_top_arraw, "field 'ivTopArraw'", ImageView.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_left, "field 'ivSwitchLeft' and method 'onViewClicked'");
    target.ivSwitchLeft = Utils.castView(view, R.id.iv_switch_left, "field 'ivSwitchLeft'", ImageView.class);
    viewIvSwitchLeft = view;
    // The left and right switches share one handler, so onViewClicked must branch on v's id; the
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_right, "field 'ivSwitchRight' and method 'onViewClicked'");
    target.ivSwitchRight = Utils.castView(view, R.id.iv_switch_right, "field 'ivSwitchRight'", ImageView.class);
    viewIvSwitchRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnImgGroupFilter = Utils.findRequiredViewAsType(source, R.id.btn_img_group_filter, "field 'btnImgGroupFilter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinShowPartFragment target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.ivPartLocation = null;
    target.ivTopArraw = null;
    target.tvTitleShow = null;
    target.ivSwitchLeft = null;
    target.ivSwitchRight = null;
    target.btnImgGroupFilter = null;

    // The clickable views are reached through these saved fields because the target's copies were
    // just cleared.
    viewIvSwitchLeft.setOnClickListener(null);
    viewIvSwitchLeft = null;
    viewIvSwitchRight.setOnClickListener(null);
    viewIvSwitchRight = null;
  }
}
