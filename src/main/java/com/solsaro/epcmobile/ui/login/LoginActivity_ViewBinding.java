/*
 * Connects LoginActivity's views to its fields and click handlers. Each required view is found in
 * the source view, the decor view by default, cast to its field's type and assigned. The close,
 * reveal and login controls forward debounced clicks to onViewClicked(View). iv_close instead
 * calls the no-argument onViewClicked, which finishes the activity. unbind clears all seven
 * fields, detaches the four listeners and may run only once.
 */
package com.solsaro.epcmobile.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the ib_close view so unbind can detach its listener.
   */
  private View view2131230853;

  /**
   * Holds the tv_conceal view, which toggles password visibility.
   */
  private View view2131231113;

  /**
   * Holds the btn_login view.
   */
  private View view2131230769;

  /**
   * Holds the iv_close view, whose listener uses the no-argument handler.
   */
  private View view2131230873;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so every bound id has to be present in activity_login.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // ib_close, btn_login and tv_conceal all route to the same onViewClicked(View), which switches
    // on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal, "field 'tvConceal' and method 'onViewClicked'");
    target.tvConceal = Utils.castView(view, R.id.tv_conceal, "field 'tvConceal'", TextView.class);
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the overload without a View, so this click bypasses the id switch and simply
        // finishes the activity.
        target.onViewClicked();
      }
    });
    // tvShopName gets no listener, so it has no stored view and nothing to detach in unbind.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws here and
    // leaves nothing half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ibClose = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvConceal = null;
    target.ivClose = null;
    target.tvShopName = null;

    // Each stored click view has its listener removed and is then released, so no listener still
    // references the destroyed activity.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
