/*
 * Looks up each of the thirteen views of a part-row holder by resource id inside the row's root
 * view and stores them in the holder's fields. unbind later clears those same fields and marks the
 * binding as spent. The constructor must run first. unbind may then be called once; a second call
 * throws.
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

public class VinShowPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It is null once unbind has run, which is the state
   * the guard in unbind tests for.
   */
  private VinShowPartAdapter.ViewHolder target;

  @UiThread
  public VinShowPartAdapter$ViewHolder_ViewBinding(VinShowPartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from the row layout or has another
    // view type; the quoted string names the field in that failure message.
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
    target.ivAddBuycar = Utils.findRequiredViewAsType(source, R.id.iv_add_buycar, "field 'ivAddBuycar'", ImageView.class);
    target.ivAddSalecar = Utils.findRequiredViewAsType(source, R.id.iv_add_salecar, "field 'ivAddSalecar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinShowPartAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so any later unbind on this binding hits the guard
    // above.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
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
    target.ivAddBuycar = null;
    target.ivAddSalecar = null;
  }
}
