/*
 * Binds the views of a CarBuyActivity layout to that activity's fields, wires its click handling,
 * and undoes both on unbind. The constructor looks up fourteen views by resource id under a root
 * view and assigns them to the activity. Six of them (btnText, the three tab views, tvDelete and
 * tvShare) also get a debounced click listener that forwards to the activity's onViewClicked, and
 * those six are held here too. unbind must run once, after construction: it nulls the activity's
 * fields and detaches the six listeners, and a second call throws.
 */
package com.solsaro.epcmobile.ui.mycenter;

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

public class CarBuyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CarBuyActivity target;

  /**
   * Kept only so unbind can remove the listener. The activity's own field is cleared separately,
   * so after that this copy is the only way left to reach the view.
   */
  private View btnTextView;

  private View tvTabDateView;

  private View tvTabCustomerView;

  private View tvTabVinView;

  private View tvDeleteView;

  private View tvShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public CarBuyActivity_ViewBinding(CarBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBuyActivity_ViewBinding(final CarBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. A layout missing any of these views therefore fails here rather than
    // later with a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // Looked up untyped first because the same view is needed both as the TextView field and as
    // the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    btnTextView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one before calling doClick. All
    // clickable views here share the same onViewClicked, which tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_date, "field 'tvTabDate' and method 'onViewClicked'");
    target.tvTabDate = Utils.castView(view, R.id.tv_tab_date, "field 'tvTabDate'", TextView.class);
    tvTabDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_customer, "field 'tvTabCustomer' and method 'onViewClicked'");
    target.tvTabCustomer = Utils.castView(view, R.id.tv_tab_customer, "field 'tvTabCustomer'", TextView.class);
    tvTabCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_vin, "field 'tvTabVin' and method 'onViewClicked'");
    target.tvTabVin = Utils.castView(view, R.id.tv_tab_vin, "field 'tvTabVin'", TextView.class);
    tvTabVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvCarSales = Utils.findRequiredViewAsType(source, R.id.lv_car_sales, "field 'lvCarSales'", ListView.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Order matters: the target is read and nulled before anything else, so a second call sees null
   * and throws instead of touching the already-cleared listener views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.tvTabDate = null;
    target.tvTabCustomer = null;
    target.tvTabVin = null;
    target.lvCarSales = null;
    target.selectCheckBox = null;
    target.tvTotalPrice = null;
    target.tvDelete = null;
    target.tvShare = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    tvTabDateView.setOnClickListener(null);
    tvTabDateView = null;
    tvTabCustomerView.setOnClickListener(null);
    tvTabCustomerView = null;
    tvTabVinView.setOnClickListener(null);
    tvTabVinView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
