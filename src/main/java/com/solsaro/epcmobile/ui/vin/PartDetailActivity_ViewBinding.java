/*
 * Connects a PartDetailActivity's view fields and its two bottom-button clicks to the inflated
 * layout, and can later undo that. The two-argument constructor looks up each view by id under a
 * source view and casts it to the field type; the one-argument form uses the window's decor view.
 * The sale and buy buttons get debounced listeners that call target.onViewClicked. Those two views
 * are kept here so unbind can remove the listeners after clearing the activity's fields. A second
 * unbind throws.
 */
package com.solsaro.epcmobile.ui.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class PartDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated call is detected.
   */
  private PartDetailActivity target;

  /**
   * Keeps the sale button so unbind can detach its listener after target.tvAddSaleCar is nulled.
   */
  private View view2131231098;

  /**
   * Keeps the buy button for the same purpose.
   */
  private View view2131231097;

  @UiThread
  public PartDetailActivity_ViewBinding(PartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartDetailActivity_ViewBinding(PartDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.partDetailTab = Utils.findRequiredViewAsType(source, R.id.partDetailTab, "field 'partDetailTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Fetched as a plain View because it is both cast into a field and given a listener, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_add_sale_car, "field 'tvAddSaleCar' and method 'onViewClicked'");
    target.tvAddSaleCar = Utils.castView(view, R.id.tv_add_sale_car, "field 'tvAddSaleCar'", TextView.class);
    view2131231098 = view;
    // Both buttons call the same method, which tells them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_buy_car, "field 'tvAddBuyCar' and method 'onViewClicked'");
    target.tvAddBuyCar = Utils.castView(view, R.id.tv_add_buy_car, "field 'tvAddBuyCar'", TextView.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last. The activity later sets its visibility from the part number, which hides both
    // buttons together.
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.partDetailTab = null;
    target.viewpager = null;
    target.tvAddSaleCar = null;
    target.tvAddBuyCar = null;
    target.llBottomBtn = null;

    // Listeners are detached through the stored views because the activity's fields were just
    // nulled.
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
