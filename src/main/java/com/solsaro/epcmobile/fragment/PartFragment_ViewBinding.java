/*
 * Looks up each view PartFragment uses in the given root and stores it in the matching field, so
 * every id must exist with the expected type or the constructor throws. Five clickable views send
 * taps to the same onViewClicked, which gets the tapped view to tell them apart. The constructor
 * runs before the fragment reads these fields, and unbind runs once afterwards: it nulls all
 * nineteen fields, then removes the five listeners.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

/**
 * Wires PartFragment's fields and click handler to views inside the given root, and undoes that in
 * unbind. The history header is bound separately by PartFragment$ViewHolder_ViewBinding.
 */
public class PartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the mark that bindings are
   * already cleared.
   */
  private PartFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment fields
   * are nulled.
   */
  private View viewRlFac;

  private View viewRlBrand;

  private View viewRlModel;

  private View viewIvClean;

  private View viewBtnQuery;

  /**
   * source must be the root that holds every id below; a missing id stops binding there with an
   * exception, leaving the earlier fields set.
   */
  @UiThread
  public PartFragment_ViewBinding(final PartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so it must be stored in its own view field before the next
    // lookup overwrites it.
    View view;
    // The description string names the field in the exception raised when the id is absent or the
    // view is not an ImageView.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    // Kept as a plain View, so there is no cast and any view type fits this id.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // Each clickable view found here both fills a field and routes clicks to onViewClicked, as the
    // description string records.
    view = Utils.findRequiredView(source, R.id.rl_fac, "field 'rlFac' and method 'onViewClicked'");
    // Casts the view already found instead of looking it up again; throws if it is not a
    // RelativeLayout.
    target.rlFac = Utils.castView(view, R.id.rl_fac, "field 'rlFac'", RelativeLayout.class);
    viewRlFac = view;
    // The debouncing listener drops further taps until the pending click is handled, so a double
    // tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; the listener holds the
        // fragment until unbind removes it.
        target.onViewClicked(v);
      }
    });
    target.ivFacImg = Utils.findRequiredViewAsType(source, R.id.iv_fac_img, "field 'ivFacImg'", ImageView.class);
    target.tvFacSelect = Utils.findRequiredViewAsType(source, R.id.tv_fac_select, "field 'tvFacSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onViewClicked'");
    target.rlBrand = Utils.castView(view, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    viewRlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBrandImg = Utils.findRequiredViewAsType(source, R.id.iv_brand_img, "field 'ivBrandImg'", ImageView.class);
    target.tvBrandSelect = Utils.findRequiredViewAsType(source, R.id.tv_brand_select, "field 'tvBrandSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onViewClicked'");
    target.rlModel = Utils.castView(view, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
    viewRlModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivModelImg = Utils.findRequiredViewAsType(source, R.id.iv_model_img, "field 'ivModelImg'", ImageView.class);
    target.tvModelSelect = Utils.findRequiredViewAsType(source, R.id.tv_model_select, "field 'tvModelSelect'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    // Same pattern as rl_fac: the clear icon both fills ivClean and routes its taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    viewIvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    viewBtnQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    // Looked up last, so a layout without ll_history fails only after all earlier fields are
    // filled.
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, because this.target is nulled before the fragment's fields are
    // cleared through it.
    PartFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any PartFragment code that reads a bound view before the next
    // binding gets null.
    target.backBtn = null;
    target.btnText = null;
    target.statusBarView = null;
    target.titleNameText = null;
    target.titleLayout = null;
    target.rlFac = null;
    target.ivFacImg = null;
    target.tvFacSelect = null;
    target.rlBrand = null;
    target.ivBrandImg = null;
    target.tvBrandSelect = null;
    target.rlModel = null;
    target.ivModelImg = null;
    target.tvModelSelect = null;
    target.searchEdit = null;
    target.ivClean = null;
    target.btnQuery = null;
    target.shdzAdd = null;
    target.llHistory = null;

    // Clearing each listener drops the anonymous class that captured target, so the views stop
    // referring to the fragment; the view fields are nulled only after, since this call needs
    // them.
    viewRlFac.setOnClickListener(null);
    viewRlFac = null;
    viewRlBrand.setOnClickListener(null);
    viewRlBrand = null;
    viewRlModel.setOnClickListener(null);
    viewRlModel = null;
    viewIvClean.setOnClickListener(null);
    viewIvClean = null;
    viewBtnQuery.setOnClickListener(null);
    viewBtnQuery = null;
  }
}
