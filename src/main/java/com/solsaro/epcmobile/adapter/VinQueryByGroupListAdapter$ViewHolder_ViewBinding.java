/*
 * Binding for VinQueryByGroupListAdapter's row holder. The constructor looks up the group name
 * text, the selection image and the root layout in the row view and stores them in the holder's
 * fields. unbind clears them and throws IllegalStateException on a second call.
 */
package com.solsaro.epcmobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class VinQueryByGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VinQueryByGroupListAdapter.ViewHolder target;

  @UiThread
  public VinQueryByGroupListAdapter$ViewHolder_ViewBinding(VinQueryByGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinQueryByGroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivSelected = null;
    target.rlRootView = null;
  }
}
