/*
 * Looks up the list view in the fragment's inflated layout and stores it in the fragment's field,
 * then on unbind clears that field so the fragment stops holding the view.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class VinBasePrimeryFragment_ViewBinding implements Unbinder {
  private VinBasePrimeryFragment target;

  @UiThread
  public VinBasePrimeryFragment_ViewBinding(VinBasePrimeryFragment target, View source) {
    this.target = target;

    target.llBasePrimery = Utils.findRequiredViewAsType(source, R.id.ll_base_primery, "field 'llBasePrimery'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinBasePrimeryFragment target = this.target;
    // A second unbind call fails here, because the first call has already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBasePrimery = null;
  }
}
