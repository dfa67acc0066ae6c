/*
 * Binds the views of the CarBuyDetailActivity layout to that activity's fields and routes clicks
 * on the plan-date and update views to its onViewClicked. The constructor assigns twenty views
 * looked up by id under a root view. The two clickable views get debounced listeners and are also
 * kept in fields of their own. unbind nulls all twenty fields and detaches both listeners, and may
 * run only once per binding.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class CarBuyDetailActivity_ViewBinding implements Unbinder {
  private CarBuyDetailActivity target;

  /**
   * Held only for unbind, which detaches its listener after the activity's field has been cleared.
   */
  private View planDateView;

  private View updateView;

  /**
   * Looks views up under the window's decor view, which holds the content only after
   * setContentView has run.
   */
  @UiThread
  public CarBuyDetailActivity_ViewBinding(CarBuyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBuyDetailActivity_ViewBinding(final CarBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field if the id is missing
    // or, for the typed form, if the view is of another class.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvPartNameShow = Utils.findRequiredViewAsType(source, R.id.tv_part_name_show, "field 'tvPartNameShow'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvPartBrand = Utils.findRequiredViewAsType(source, R.id.tv_part_brand, "field 'tvPartBrand'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvPartQuality = Utils.findRequiredViewAsType(source, R.id.tv_part_quality, "field 'tvPartQuality'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvVinName = Utils.findRequiredViewAsType(source, R.id.tv_vin_name, "field 'tvVinName'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvCarJihua = Utils.findRequiredViewAsType(source, R.id.tv_car_jihua, "field 'tvCarJihua'", TextView.class);
    // Fetched untyped first because this view serves both as the tvPlanDate field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_plan_date, "field 'tvPlanDate' and method 'onViewClicked'");
    target.tvPlanDate = Utils.castView(view, R.id.tv_plan_date, "field 'tvPlanDate'", TextView.class);
    planDateView = view;
    // The debouncing listener collapses rapid repeat clicks into one. The activity's switch on the
    // view id decides what each click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, after the click views. The order has no effect here, since each lookup is
    // independent.
    target.tvSsssPrice = Utils.findRequiredViewAsType(source, R.id.tv_ssss_price, "field 'tvSsssPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBuyDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so it never reaches the listener views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.tvPartNameShow = null;
    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvPartBrand = null;
    target.tvCarModel = null;
    target.tvBuyPrice = null;
    target.tvPartQuality = null;
    target.tvCustomerName = null;
    target.tvVinName = null;
    target.tvCarStatus = null;
    target.tvCarJihua = null;
    target.tvPlanDate = null;
    target.tvUpdate = null;
    target.tvSsssPrice = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    planDateView.setOnClickListener(null);
    planDateView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
