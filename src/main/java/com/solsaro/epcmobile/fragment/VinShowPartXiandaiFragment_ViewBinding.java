/*
 * Binds VinShowPartXiandaiFragment's fields to views under a source root. The screen resembles the
 * one VinShowPartFragment_ViewBinding serves, but its list is an ExpandableListView and it adds
 * previous and next buttons, an image-size label and an image-switch row. Four views, the two
 * switch images and the two buttons, get click listeners that all call target.onViewClicked(v),
 * and those four are held in private fields. unbind clears all thirteen target fields, then
 * detaches the four listeners, and throws on a second call.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;
import uk.co.senab.photoview.PhotoView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VinShowPartXiandaiFragment_ViewBinding implements Unbinder {
  private VinShowPartXiandaiFragment target;

  /**
   * These four fields exist only so unbind can remove the listeners after the target's own
   * references are nulled.
   */
  private View viewIvSwitchLeft;

  private View viewIvSwitchRight;

  private View viewBtnPrevious;

  private View viewBtnNext;

  @UiThread
  public VinShowPartXiandaiFragment_ViewBinding(VinShowPartXiandaiFragment target, View source) {
    this.target = target;

    View view;
    // The layout must hold an ExpandableListView at R.id.list; a plain ListView there fails the
    // type check and the error names this field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.ivPartLocation = Utils.findRequiredViewAsType(source, R.id.iv_part_location, "field 'ivPartLocation'", PhotoView.class);
    target.ivTopArraw = Utils.findRequiredViewAsType(source, R.id.iv_top_arraw, "field 'ivTopArraw'", ImageView.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_left, "field 'ivSwitchLeft' and method 'onViewClicked'");
    target.ivSwitchLeft = Utils.castView(view, R.id.iv_switch_left, "field 'ivSwitchLeft'", ImageView.class);
    viewIvSwitchLeft = view;
    // All four listeners forward to one onViewClicked, which has to tell the switches and buttons
    // apart by v; the debouncing listener drops clicks repeated in quick succession.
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
    // The previous button is bound like the switch images, with its field cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    viewBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIamgeSize = Utils.findRequiredViewAsType(source, R.id.tv_iamge_size, "field 'tvIamgeSize'", TextView.class);
    // The next button follows the same pattern, and it is the last of the four views given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llImageSwitch = Utils.findRequiredViewAsType(source, R.id.ll_image_switch, "field 'llImageSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinShowPartXiandaiFragment target = this.target;
    // Throws if this binding was already released, since the first call nulls target.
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
    target.btnPrevious = null;
    target.tvIamgeSize = null;
    target.btnNext = null;
    target.llImageSwitch = null;

    // Each listener holds the target, so detaching them through the saved views drops those
    // references to the fragment.
    viewIvSwitchLeft.setOnClickListener(null);
    viewIvSwitchLeft = null;
    viewIvSwitchRight.setOnClickListener(null);
    viewIvSwitchRight = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
