/*
 * Connects CarSalesFilterActivity's bound fields to the views with matching ids under a source
 * view. Clicks on btnText, tv_reset and tv_query go to its single onViewClicked, which branches on
 * view id. All binding happens in the constructor, and unbind clears the fields and click
 * listeners once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class CarSalesFilterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees this and throws.
   */
  private CarSalesFilterActivity target;

  /**
   * Together with the next two fields, keeps the btnText, tv_reset and tv_query views so unbind
   * can detach their listeners after the activity's fields are set to null.
   */
  private View view2131230761;

  private View view2131231175;

  private View view2131231171;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * first.
   */
  @UiThread
  public CarSalesFilterActivity_ViewBinding(CarSalesFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSalesFilterActivity_ViewBinding(final CarSalesFilterActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // Looked up as a plain view, cast to TextView for the field, stored, and given a debouncing
    // click listener. A missing id or a wrong type throws while binding.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // Only the group itself is bound here; its status buttons are added later by the activity's
    // updateData.
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    view2131231171 = view;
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
    CarSalesFilterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the stored views, because the target's own fields were set to
    // null above.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
