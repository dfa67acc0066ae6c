/*
 * Connects MyInfoActivity's annotated view fields to views in its inflated layout, and routes
 * clicks on the avatar row and the logout text to onViewClicked. The one-argument constructor uses
 * the activity's decor view as the search root. The two-argument constructor does the lookups, and
 * each one throws with the field's name if the id is missing or the view has another type. unbind
 * reverses every assignment and listener, and it may be called only once for each binding.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Setting it to null there marks the binding as spent.
     */
    private MyInfoActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's fields have been cleared.
     */
    private View rlUserheadView;
    private View tvLoginOutView;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // The decor view is the root of the activity's window, so this constructor must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.ivUserheadArrow = Utils.findRequiredViewAsType(source, R.id.iv_userhead_arrow, "field 'ivUserheadArrow'", ImageView.class);
        target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
        // The view is found untyped first so that the same instance can be kept for its listener
        // and then cast for the field. The message text names both the field and the method, so an
        // error points at both uses.
        View view = Utils.findRequiredView(source, R.id.rl_userhead_layout, "field 'rlUserheadLayout' and method 'onViewClicked'");
        target.rlUserheadLayout = Utils.castView(view, R.id.rl_userhead_layout, "field 'rlUserheadLayout'", RelativeLayout.class);
        rlUserheadView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap on logout opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.rlAccountLayout = Utils.findRequiredViewAsType(source, R.id.rl_account_layout, "field 'rlAccountLayout'", RelativeLayout.class);
        target.tvUsernameName = Utils.findRequiredViewAsType(source, R.id.tv_username_name, "field 'tvUsernameName'", TextView.class);
        target.rlUsernameLayout = Utils.findRequiredViewAsType(source, R.id.rl_username_layout, "field 'rlUsernameLayout'", RelativeLayout.class);
        // Same pattern as the avatar row. Both rows share onViewClicked, which tells them apart by
        // view id.
        View view1 = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
        target.tvLoginOut = Utils.castView(view1, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        tvLoginOutView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        // A second call fails here instead of dereferencing cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.statusBarView = null;
        target.backBtn = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.titleNameText = null;
        target.titleLayout = null;
        target.ivUserheadArrow = null;
        target.ivUserhead = null;
        target.rlUserheadLayout = null;
        target.tvAccountName = null;
        target.rlAccountLayout = null;
        target.tvUsernameName = null;
        target.rlUsernameLayout = null;
        target.tvLoginOut = null;

        // Removing the anonymous listeners means the views no longer hold a path back to the
        // activity through them.
        rlUserheadView.setOnClickListener(null);
        rlUserheadView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
    }
}
