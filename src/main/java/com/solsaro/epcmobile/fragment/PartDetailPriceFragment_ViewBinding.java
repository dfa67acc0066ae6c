/*
 * Sets and clears the llPartPrice ListView field of a PartDetailPriceFragment. The constructor
 * looks up the view with that id in the given root view, and unbind later sets the field to null.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class PartDetailPriceFragment_ViewBinding implements Unbinder {
  private PartDetailPriceFragment target;

  @UiThread
  public PartDetailPriceFragment_ViewBinding(PartDetailPriceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or is not a
    // ListView.
    target.llPartPrice = Utils.findRequiredViewAsType(source, R.id.ll_part_price, "field 'llPartPrice'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDetailPriceFragment target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPartPrice = null;
  }
}
