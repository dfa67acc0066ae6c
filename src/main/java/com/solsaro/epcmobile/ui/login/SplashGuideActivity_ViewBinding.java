/*
 * Connects SplashGuideActivity's two ImageView fields and its onViewClicked handler to views in
 * the layout, and undoes that on unbind. The constructor finds each required view under the source
 * view and casts it into the target's field. It keeps its own reference to each view and attaches
 * a DebouncingOnClickListener that forwards the click to onViewClicked. unbind clears the target
 * first, so a second call throws, and then clears the fields and listeners.
 */
package com.solsaro.epcmobile.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class SplashGuideActivity_ViewBinding implements Unbinder {
  private SplashGuideActivity target;

  private View view2131231059;

  private View view2131230891;

  @UiThread
  public SplashGuideActivity_ViewBinding(SplashGuideActivity target) {
    // Uses the activity's window decor view as the root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashGuideActivity_ViewBinding(final SplashGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splashImage, "field 'splashImage' and method 'onViewClicked'");
    target.splashImage = Utils.castView(view, R.id.splashImage, "field 'splashImage'", ImageView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the null check above rejects any later call.
    this.target = null;

    target.splashImage = null;
    target.ivStart = null;

    // Removing the listeners stops taps from reaching an activity whose bindings are gone.
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
