package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

/**
 * Fills llPartCarModel from the inflated view and clears it on unbind. Calling unbind a second time
 * throws IllegalStateException.
 */
public class PartDetailCarModelFragment_ViewBinding implements Unbinder {
  private PartDetailCarModelFragment target;

  @UiThread
  public PartDetailCarModelFragment_ViewBinding(PartDetailCarModelFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ll_part_car_model or that view is not a ListView.
    target.llPartCarModel = Utils.findRequiredViewAsType(source, R.id.ll_part_car_model, "field 'llPartCarModel'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDetailCarModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPartCarModel = null;
  }
}
