/*
 * Connects CarBuyFilterActivity's annotated fields to views found under a source view and sends
 * clicks on four of them to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the source, so it needs setContentView to have run first. Each lookup carries the
 * field's name, so a missing view or one of the wrong type fails with an error naming that field.
 * unbind nulls the fields, removes the click listeners and may run only once for each binding.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class CarBuyFilterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private CarBuyFilterActivity target;

  /**
   * These four fields keep the clickable views so that unbind can still reach them and remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View view2131230761;

  private View view2131231175;

  private View view2131231171;

  private View view2131231013;

  @UiThread
  public CarBuyFilterActivity_ViewBinding(CarBuyFilterActivity target) {
    // Delegates with the window's decor view, so every id is looked up across the whole content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBuyFilterActivity_ViewBinding(final CarBuyFilterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names this field when source has no view with
    // this id.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // A clickable view is found first, then cast to its field's type, stored for unbind and given
    // a listener, in that order.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    view2131230761 = view;
    // The debouncing listener guards against repeated rapid taps, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.etPartName = Utils.findRequiredViewAsType(source, R.id.et_part_name, "field 'etPartName'", EditText.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbOneDay = Utils.findRequiredViewAsType(source, R.id.rb_one_day, "field 'rbOneDay'", RadioButton.class);
    target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rb_seven_day, "field 'rbSevenDay'", RadioButton.class);
    target.rbFifDay = Utils.findRequiredViewAsType(source, R.id.rb_fif_day, "field 'rbFifDay'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCreateNameShow = Utils.findRequiredViewAsType(source, R.id.tv_create_name_show, "field 'tvCreateNameShow'", TextView.class);
    target.etCreateName = Utils.findRequiredViewAsType(source, R.id.et_create_name, "field 'etCreateName'", TextView.class);
    target.tvCustomerNameShow = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_show, "field 'tvCustomerNameShow'", TextView.class);
    target.tvPartNameShow = Utils.findRequiredViewAsType(source, R.id.tv_part_name_show, "field 'tvPartNameShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_planner, "field 'rlPlanner' and method 'onViewClicked'");
    target.rlPlanner = Utils.castView(view, R.id.rl_planner, "field 'rlPlanner'", RelativeLayout.class);
    view2131231013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBuyFilterActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views it was bound to.
    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.etCustomerName = null;
    target.etPartName = null;
    target.rbAll = null;
    target.rbOneDay = null;
    target.rbSevenDay = null;
    target.rbFifDay = null;
    target.rgDate = null;
    target.rgStatus = null;
    target.tvReset = null;
    target.tvQuery = null;
    target.tvCreateNameShow = null;
    target.etCreateName = null;
    target.tvCustomerNameShow = null;
    target.tvPartNameShow = null;
    target.rlPlanner = null;

    // Removing the listeners stops the views from holding callbacks that refer to the activity.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231013.setOnClickListener(null);
    view2131231013 = null;
  }
}
