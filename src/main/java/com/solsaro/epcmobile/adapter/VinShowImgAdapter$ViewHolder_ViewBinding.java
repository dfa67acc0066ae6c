/*
 * Links the eleven views of a part-row holder to their ids in the row layout. On unbind it clears
 * each link again, so the holder no longer refers to those views.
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

public class VinShowImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VinShowImgAdapter.ViewHolder target;

  @UiThread
  public VinShowImgAdapter$ViewHolder_ViewBinding(VinShowImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the expected
    // type, so the layout must contain all eleven ids.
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
  }

  /**
   * Subclasses that override unbind must call this one, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    VinShowImgAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null. The local
    // copy lets the fields still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the two lists must stay in step
    // when a view is added.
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
  }
}
