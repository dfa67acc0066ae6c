/*
 * Binds VinQueryByQuickFragment's fields to views under a given root and routes their clicks to
 * the fragment. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on the target. Six of the views also get a click listener that calls
 * target.onViewClicked(v), and those six are kept in private fields here. unbind reverses this by
 * clearing the target's fields and removing the listeners, and it may run only once per binding.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class VinQueryByQuickFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private VinQueryByQuickFragment target;

  /**
   * This and the next five fields hold the clickable views so that unbind can still reach them
   * after the target's own fields are nulled.
   */
  private View viewTvBtnOne;

  private View viewTvBtnTwo;

  private View viewTvBtnThree;

  private View viewTvQuery;

  private View viewTvInputSearch;

  private View viewIvImgGroupListSwitch;

  @UiThread
  public VinQueryByQuickFragment_ViewBinding(VinQueryByQuickFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field and method, when source has
    // no view with the id, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_btn_one, "field 'tvBtnOne' and method 'onViewClicked'");
    // castView checks the found view against TextView and reports a type mismatch with the same
    // field description.
    target.tvBtnOne = Utils.castView(view, R.id.tv_btn_one, "field 'tvBtnOne'", TextView.class);
    viewTvBtnOne = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled; every listener in this class calls the same onViewClicked, which must tell
    // the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_two, "field 'tvBtnTwo' and method 'onViewClicked'");
    target.tvBtnTwo = Utils.castView(view, R.id.tv_btn_two, "field 'tvBtnTwo'", TextView.class);
    viewTvBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_three, "field 'tvBtnThree' and method 'onViewClicked'");
    target.tvBtnThree = Utils.castView(view, R.id.tv_btn_three, "field 'tvBtnThree'", TextView.class);
    viewTvBtnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvInputSearch is an EditText but still gets the click handler, so a tap on the input field
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_input_search, "field 'tvInputSearch' and method 'onViewClicked'");
    target.tvInputSearch = Utils.castView(view, R.id.tv_input_search, "field 'tvInputSearch'", EditText.class);
    viewTvInputSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_group_list_switch, "field 'ivImgGroupListSwitch' and method 'onViewClicked'");
    target.ivImgGroupListSwitch = Utils.castView(view, R.id.iv_img_group_list_switch, "field 'ivImgGroupListSwitch'", ImageView.class);
    viewIvImgGroupListSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound with no listener, so findRequiredViewAsType does the lookup
    // and the cast in one step.
    target.btnImgGroupFilter = Utils.findRequiredViewAsType(source, R.id.btn_img_group_filter, "field 'btnImgGroupFilter'", CheckBox.class);
    target.rlImgGorup = Utils.findRequiredViewAsType(source, R.id.rl_img_gorup, "field 'rlImgGorup'", RelativeLayout.class);
    target.vinQueryImg = Utils.findRequiredViewAsType(source, R.id.vin_query_img, "field 'vinQueryImg'", GridView.class);
    target.vinQueryList = Utils.findRequiredViewAsType(source, R.id.vin_query_list, "field 'vinQueryList'", ListView.class);
    target.llImgGroup = Utils.findRequiredViewAsType(source, R.id.ll_img_group, "field 'llImgGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinQueryByQuickFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references into the view tree, and any later use of these
    // fields in the fragment sees null.
    target.tvBtnOne = null;
    target.tvBtnTwo = null;
    target.tvBtnThree = null;
    target.tvQuery = null;
    target.tvInputSearch = null;
    target.ivImgGroupListSwitch = null;
    target.btnImgGroupFilter = null;
    target.rlImgGorup = null;
    target.vinQueryImg = null;
    target.vinQueryList = null;
    target.llImgGroup = null;

    // The listeners are removed through the saved views because the target's fields were already
    // nulled above; each listener also holds the target, so removing it drops that reference.
    viewTvBtnOne.setOnClickListener(null);
    viewTvBtnOne = null;
    viewTvBtnTwo.setOnClickListener(null);
    viewTvBtnTwo = null;
    viewTvBtnThree.setOnClickListener(null);
    viewTvBtnThree = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
    viewTvInputSearch.setOnClickListener(null);
    viewTvInputSearch = null;
    viewIvImgGroupListSwitch.setOnClickListener(null);
    viewIvImgGroupListSwitch = null;
  }
}
