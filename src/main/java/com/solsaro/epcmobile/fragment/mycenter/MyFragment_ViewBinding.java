/*
 * Binds MyFragment's @BindView fields and its onViewClicked handler to the views of an inflated
 * layout, and later undoes both. The constructor looks up each id in the source view and stores
 * the result in the fragment. If an id is missing or has the wrong type, it throws an exception
 * that names the field. Each of the eight clickable layouts gets a debouncing listener that
 * forwards to onViewClicked. The binding keeps its own references to those eight views so that
 * unbind can remove their listeners after nulling the fragment's fields, and one instance can be
 * unbound only once.
 */
package com.solsaro.epcmobile.fragment.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as cleared and makes
   * a second unbind throw.
   */
  private MyFragment target;

  /**
   * The eight clickable views are kept here because unbind nulls the fragment's fields first,
   * leaving these as the only handles for removing the listeners.
   */
  private View viewDianpu;

  private View viewMyInfo;

  private View viewSurplus;

  private View viewKefu;

  private View viewWaitpay;

  private View viewSalecar;

  private View viewShopbind;

  private View viewBuycar;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view. The view is first found untyped so it can be stored
    // and given a listener, then cast for the typed field.
    View view;
    // The status bar needs no cast because its field is a plain View.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.ivDianpu = Utils.findRequiredViewAsType(source, R.id.iv_dianpu, "field 'ivDianpu'", ImageView.class);
    target.tvDianpuName = Utils.findRequiredViewAsType(source, R.id.tv_dianpu_name, "field 'tvDianpuName'", TextView.class);
    // The message names both the field and the method, so a missing id reports that both depend on
    // it.
    view = Utils.findRequiredView(source, R.id.rl_dianpu_layout, "field 'rlDianpuLayout' and method 'onViewClicked'");
    // castView checks the runtime type and throws with the field name if the view is not a
    // RelativeLayout.
    target.rlDianpuLayout = Utils.castView(view, R.id.rl_dianpu_layout, "field 'rlDianpuLayout'", RelativeLayout.class);
    viewDianpu = view;
    // The debouncing listener suppresses a click delivered while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once. The clicked view is passed on so
    // the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWaitpay = Utils.findRequiredViewAsType(source, R.id.iv_waitpay, "field 'ivWaitpay'", ImageView.class);
    target.tvWaitpayName = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_name, "field 'tvWaitpayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_waitpay_layout, "field 'rlWaitpayLayout' and method 'onViewClicked'");
    target.rlWaitpayLayout = Utils.castView(view, R.id.rl_waitpay_layout, "field 'rlWaitpayLayout'", RelativeLayout.class);
    viewWaitpay = view;
    // Same forwarding as for the dianpu layout; onViewClicked has no case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSurplus = Utils.findRequiredViewAsType(source, R.id.iv_surplus, "field 'ivSurplus'", ImageView.class);
    target.tvSurplusName = Utils.findRequiredViewAsType(source, R.id.tv_surplus_name, "field 'tvSurplusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_surplus_layout, "field 'rlSurplusLayout' and method 'onViewClicked'");
    target.rlSurplusLayout = Utils.castView(view, R.id.rl_surplus_layout, "field 'rlSurplusLayout'", RelativeLayout.class);
    viewSurplus = view;
    // Same forwarding; this id also falls to the default branch of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSalecar = Utils.findRequiredViewAsType(source, R.id.iv_salecar, "field 'ivSalecar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_salecar_layout, "field 'rlSalecarLayout' and method 'onViewClicked'");
    target.rlSalecarLayout = Utils.castView(view, R.id.rl_salecar_layout, "field 'rlSalecarLayout'", RelativeLayout.class);
    viewSalecar = view;
    // Forwards to the sell-car case, which checks login before starting a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopbind = Utils.findRequiredViewAsType(source, R.id.iv_shopbind, "field 'ivShopbind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopbind_layout, "field 'rlShopbindLayout' and method 'onViewClicked'");
    target.rlShopbindLayout = Utils.castView(view, R.id.rl_shopbind_layout, "field 'rlShopbindLayout'", RelativeLayout.class);
    viewShopbind = view;
    // Forwards to the shop-binding case, which starts its screen without a login check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu_layout, "field 'rlKefuLayout' and method 'onViewClicked'");
    target.rlKefuLayout = Utils.castView(view, R.id.rl_kefu_layout, "field 'rlKefuLayout'", RelativeLayout.class);
    viewKefu = view;
    // Forwards to the dial case, which does nothing until a service phone has been cached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info, "field 'rlMyInfo' and method 'onViewClicked'");
    target.rlMyInfo = Utils.castView(view, R.id.rl_my_info, "field 'rlMyInfo'", RelativeLayout.class);
    viewMyInfo = view;
    // Forwards to the personal-info case, which goes through LoginUtil.checkIsLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The call icon gets no listener of its own; taps reach onViewClicked only through the
    // surrounding kefu layout.
    target.ivCallBtn = Utils.findRequiredViewAsType(source, R.id.iv_call_btn, "field 'ivCallBtn'", ImageView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvUserHead'", TextView.class);
    target.ivBuycar = Utils.findRequiredViewAsType(source, R.id.iv_buycar, "field 'ivBuycar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buycar_layout, "field 'rlBuycarLayout' and method 'onViewClicked'");
    target.rlBuycarLayout = Utils.castView(view, R.id.rl_buycar_layout, "field 'rlBuycarLayout'", RelativeLayout.class);
    viewBuycar = view;
    // The last of the eight listeners; every clickable layout is wired the same way.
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
    MyFragment target = this.target;
    // A second unbind throws, so the fragment must pair each bind with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds the old view tree after
    // onDestroyView.
    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.ivUserHead = null;
    target.ivDianpu = null;
    target.tvDianpuName = null;
    target.rlDianpuLayout = null;
    target.ivWaitpay = null;
    target.tvWaitpayName = null;
    target.rlWaitpayLayout = null;
    target.ivSurplus = null;
    target.tvSurplusName = null;
    target.rlSurplusLayout = null;
    target.ivSalecar = null;
    target.rlSalecarLayout = null;
    target.ivShopbind = null;
    target.rlShopbindLayout = null;
    target.ivKefu = null;
    target.rlKefuLayout = null;
    target.rlMyInfo = null;
    target.ivCallBtn = null;
    target.tvPhoneNum = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserHead = null;
    target.ivBuycar = null;
    target.rlBuycarLayout = null;

    // Each listener captures the final target, so it is removed; otherwise these views would keep
    // the fragment reachable and could still call it.
    viewDianpu.setOnClickListener(null);
    viewDianpu = null;
    viewWaitpay.setOnClickListener(null);
    viewWaitpay = null;
    viewSurplus.setOnClickListener(null);
    viewSurplus = null;
    viewSalecar.setOnClickListener(null);
    viewSalecar = null;
    viewShopbind.setOnClickListener(null);
    viewShopbind = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewMyInfo.setOnClickListener(null);
    viewMyInfo = null;
    viewBuycar.setOnClickListener(null);
    viewBuycar = null;
  }
}
