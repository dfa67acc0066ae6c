package com.solsaro.epcmobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

/**
 * Fills tvPartNumber from the history row and clears it on unbind. Calling unbind a second time
 * throws IllegalStateException.
 */
public class PartSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartSearchHistoryAdapter.ViewHolder target;

  @UiThread
  public PartSearchHistoryAdapter$ViewHolder_ViewBinding(PartSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_part_number or that view is not a TextView.
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartNumber = null;
  }
}
