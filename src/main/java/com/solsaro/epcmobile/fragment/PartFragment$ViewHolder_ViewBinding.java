/*
 * Sets the ivHistoryClear image field of a PartFragment.ViewHolder from the given view, and
 * releases it again in unbind.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class PartFragment$ViewHolder_ViewBinding implements Unbinder {
  private PartFragment.ViewHolder target;

  @UiThread
  public PartFragment$ViewHolder_ViewBinding(PartFragment.ViewHolder target, View source) {
    this.target = target;

    // The view must exist with this id and be an ImageView; otherwise the lookup fails.
    target.ivHistoryClear = Utils.findRequiredViewAsType(source, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartFragment.ViewHolder target = this.target;
    // unbind can run only once; the null check catches a repeated call because target is cleared
    // right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHistoryClear = null;
  }
}
