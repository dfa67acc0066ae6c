/*
 * Connects BindShopActivity's views to its fields and click handler. The constructors look up each
 * required view in a source view, the window's decor view by default. Each view is cast to its
 * field's type and assigned, and the get-code and submit buttons get debouncing listeners that
 * both forward to onViewClicked. unbind later nulls every field, detaches both listeners and may
 * run only once per binding object.
 */
package com.solsaro.epcmobile.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class BindShopActivity_ViewBinding implements Unbinder {
  private BindShopActivity target;

  /**
   * Keeps the btn_get_code view so unbind can remove its click listener after the target's field
   * is cleared.
   */
  private View view2131230767;

  /**
   * Keeps the btn_login view for the same purpose as the field above.
   */
  private View view2131230769;

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target) {
    // Uses the activity's whole window as the search root, so every id must exist somewhere in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindShopActivity_ViewBinding(final BindShopActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is absent or of the wrong type. The quoted text names
    // the field involved in that error.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // This view serves as both the btnGetCode field and a click source. It is looked up once, cast
    // for the field, then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view2131230767 = view;
    // Both buttons call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindShopActivity target = this.target;
    // target is nulled first, so a second unbind call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.etShopPhone = null;
    target.etPhoneCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.etCompanyCode = null;

    // Listeners are removed through the stored views because the activity's own fields were
    // already set to null above.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
