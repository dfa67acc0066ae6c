package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

/**
 * Fills llPartAttr from the inflated view and clears it on unbind. Calling unbind a second time
 * throws IllegalStateException.
 */
public class PartDetailBaseInfoFragment_ViewBinding implements Unbinder {
  private PartDetailBaseInfoFragment target;

  @UiThread
  public PartDetailBaseInfoFragment_ViewBinding(PartDetailBaseInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ll_part_attr or that view is not a ListView.
    target.llPartAttr = Utils.findRequiredViewAsType(source, R.id.ll_part_attr, "field 'llPartAttr'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDetailBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPartAttr = null;
  }
}
