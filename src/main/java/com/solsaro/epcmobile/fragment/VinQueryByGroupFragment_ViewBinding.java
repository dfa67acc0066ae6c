/*
 * Wires a fragment to its inflated layout: the constructor finds each view by id, casts it to the
 * field's type and assigns it. It also sends clicks on three header views to the fragment's single
 * onViewClicked handler. Those three views are kept in this object so that unbind can later detach
 * their listeners. unbind may run only once, and it clears both the fragment's view fields and the
 * listeners.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsaro.epcmobile.widget.CommonScrollView;
import com.solsaro.epcmobile.widget.NoScrollGridView;
import com.solsaro.epcmobile.widget.NoScrollListView;
import com.car1fg000.epcmobile.R;

public class VinQueryByGroupFragment_ViewBinding implements Unbinder {
  private VinQueryByGroupFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on the parent group header; the
   * next two fields do the same for the child group header and the list switch.
   */
  private View parentGroupView;

  private View childGroupView;

  private View listSwitchView;

  /**
   * Must run on the UI thread with source as the layout root. Each lookup fails at once if its id
   * is absent or the view has the wrong type, so the layout and the field types must stay in step.
   */
  @UiThread
  public VinQueryByGroupFragment_ViewBinding(final VinQueryByGroupFragment target, View source) {
    this.target = target;

    target.ivParentArrow = Utils.findRequiredViewAsType(source, R.id.iv_parent_arrow, "field 'ivParentArrow'", ImageView.class);
    target.tvParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_parent_title, "field 'tvParentTitle'", TextView.class);
    View view;
    // The view is fetched untyped first because it is needed twice: once cast into the field and
    // once kept as a plain View for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_parent_group, "field 'rlParentGroup' and method 'onViewClicked'");
    target.rlParentGroup = Utils.castView(view, R.id.rl_parent_group, "field 'rlParentGroup'", RelativeLayout.class);
    parentGroupView = view;
    // The debouncing listener filters repeated rapid clicks, then passes the clicked view to
    // onViewClicked. That handler receives whichever of the three headers was tapped and has to
    // tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vinQueryParentGroup = Utils.findRequiredViewAsType(source, R.id.vin_query_parent_group, "field 'vinQueryParentGroup'", NoScrollListView.class);
    target.llParentGroup = Utils.findRequiredViewAsType(source, R.id.ll_parent_group, "field 'llParentGroup'", LinearLayout.class);
    target.ivChildGroup = Utils.findRequiredViewAsType(source, R.id.iv_child_group, "field 'ivChildGroup'", ImageView.class);
    target.tvChildGroup = Utils.findRequiredViewAsType(source, R.id.tv_child_group, "field 'tvChildGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_child_group, "field 'rlChildGroup' and method 'onViewClicked'");
    target.rlChildGroup = Utils.castView(view, R.id.rl_child_group, "field 'rlChildGroup'", RelativeLayout.class);
    childGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vinQueryChild = Utils.findRequiredViewAsType(source, R.id.vin_query_child, "field 'vinQueryChild'", NoScrollListView.class);
    target.llChildGroup = Utils.findRequiredViewAsType(source, R.id.ll_child_group, "field 'llChildGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_img_group_list_switch, "field 'ivImgGroupListSwitch' and method 'onViewClicked'");
    target.ivImgGroupListSwitch = Utils.castView(view, R.id.iv_img_group_list_switch, "field 'ivImgGroupListSwitch'", ImageView.class);
    listSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvImgGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_group_title, "field 'tvImgGroupTitle'", TextView.class);
    target.btnImgGroupFilter = Utils.findRequiredViewAsType(source, R.id.btn_img_group_filter, "field 'btnImgGroupFilter'", CheckBox.class);
    target.rlImgGorup = Utils.findRequiredViewAsType(source, R.id.rl_img_gorup, "field 'rlImgGorup'", RelativeLayout.class);
    target.vinQueryImg = Utils.findRequiredViewAsType(source, R.id.vin_query_img, "field 'vinQueryImg'", NoScrollGridView.class);
    target.llImgGroup = Utils.findRequiredViewAsType(source, R.id.ll_img_group, "field 'llImgGroup'", LinearLayout.class);
    target.vinQueryList = Utils.findRequiredViewAsType(source, R.id.vin_query_list, "field 'vinQueryList'", NoScrollListView.class);
    target.csRootView = Utils.findRequiredViewAsType(source, R.id.cs_root_view, "field 'csRootView'", CommonScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinQueryByGroupFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment let go of the layout once it is torn down; any
    // code that uses these fields after unbind gets null.
    target.ivParentArrow = null;
    target.tvParentTitle = null;
    target.rlParentGroup = null;
    target.vinQueryParentGroup = null;
    target.llParentGroup = null;
    target.ivChildGroup = null;
    target.tvChildGroup = null;
    target.rlChildGroup = null;
    target.vinQueryChild = null;
    target.llChildGroup = null;
    target.ivImgGroupListSwitch = null;
    target.tvImgGroupTitle = null;
    target.btnImgGroupFilter = null;
    target.rlImgGorup = null;
    target.vinQueryImg = null;
    target.llImgGroup = null;
    target.vinQueryList = null;
    target.csRootView = null;

    // The listeners are removed from the stored views because each anonymous listener holds the
    // fragment, so a view that outlives the binding would otherwise keep the fragment reachable.
    parentGroupView.setOnClickListener(null);
    parentGroupView = null;
    childGroupView.setOnClickListener(null);
    childGroupView = null;
    listSwitchView.setOnClickListener(null);
    listSwitchView = null;
  }
}
