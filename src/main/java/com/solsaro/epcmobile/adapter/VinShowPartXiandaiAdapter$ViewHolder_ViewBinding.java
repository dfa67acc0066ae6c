/*
 * Binds the views of a group-row layout into a ViewHolder's fields and clears them again on
 * unbind. It does the same work as the child binding, plus the arrow image view that only group
 * rows carry, for fourteen lookups in all. The constructor fills every field in one pass. unbind
 * clears them and may run only once, since a second call finds no target and throws.
 */
package com.solsaro.epcmobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class VinShowPartXiandaiAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; set to null by unbind, which marks the bindings as cleared.
   */
  private VinShowPartXiandaiAdapter.ViewHolder target;

  @UiThread
  public VinShowPartXiandaiAdapter$ViewHolder_ViewBinding(VinShowPartXiandaiAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can later null the same holder's fields.
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the
    // requested class. The quoted name is only used in that message.
    target.ivPartFlag = Utils.findRequiredViewAsType(source, R.id.iv_part_flag, "field 'ivPartFlag'", ImageView.class);
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.tv_part_num, "field 'tvPartNum'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartGroupName = Utils.findRequiredViewAsType(source, R.id.tv_part_group_name, "field 'tvPartGroupName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvPartSnName = Utils.findRequiredViewAsType(source, R.id.tv_part_sn_name, "field 'tvPartSnName'", TextView.class);
    target.tvPartUseName = Utils.findRequiredViewAsType(source, R.id.tv_part_use_name, "field 'tvPartUseName'", TextView.class);
    target.tvPart4sPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_4s_price, "field 'tvPart4sPrice'", TextView.class);
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    target.ivGotoInfo = Utils.findRequiredViewAsType(source, R.id.iv_goto_info, "field 'ivGotoInfo'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    // Bound only here, because the group layout has an expand arrow and the child layout does not.
    target.ivArrowChild = Utils.findRequiredViewAsType(source, R.id.iv_arrow_child, "field 'ivArrowChild'", ImageView.class);
    target.ivAddBuycar = Utils.findRequiredViewAsType(source, R.id.iv_add_buycar, "field 'ivAddBuycar'", ImageView.class);
    target.ivAddSalecar = Utils.findRequiredViewAsType(source, R.id.iv_add_salecar, "field 'ivAddSalecar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and the views released afterwards.
    VinShowPartXiandaiAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen view fields so the holder stops referencing the row's views.
    target.ivPartFlag = null;
    target.tvPartNum = null;
    target.tvPartName = null;
    target.tvPartGroupName = null;
    target.llName = null;
    target.tvPartSnName = null;
    target.tvPartUseName = null;
    target.tvPart4sPrice = null;
    target.llPart = null;
    target.ivGotoInfo = null;
    target.rlRootView = null;
    target.ivArrowChild = null;
    target.ivAddBuycar = null;
    target.ivAddSalecar = null;
  }
}
