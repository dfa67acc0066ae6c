/*
 * Binds partDetailReplaceFragment's llPartReplace field to the ListView at R.id.ll_part_replace
 * under a given root, and unbind clears it again, throwing if called twice.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class partDetailReplaceFragment_ViewBinding implements Unbinder {
  private partDetailReplaceFragment target;

  @UiThread
  public partDetailReplaceFragment_ViewBinding(partDetailReplaceFragment target, View source) {
    this.target = target;

    // Throws with this field description if the id is missing from source or the view there is not
    // a ListView.
    target.llPartReplace = Utils.findRequiredViewAsType(source, R.id.ll_part_replace, "field 'llPartReplace'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    partDetailReplaceFragment target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPartReplace = null;
  }
}
