/*
 * Connects VinResultActivity's view fields to the widgets in its layout and sends clicks on five
 * row containers to the activity's onViewClicked, using Butter Knife helpers. The constructor
 * looks up each view by resource id under a source view and writes it into the activity's fields.
 * unbind later nulls those fields and removes the click listeners the constructor attached. The
 * binder holds the target and the five clickable views between those two calls. unbind must
 * therefore run after construction, and a second call throws IllegalStateException.
 */
package com.solsaro.epcmobile.ui.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

/**
 * Primary viewBinding class for {@link com.solsaro.epcmobile.ui.vin.VinResultActivity}.
 */
public class VinResultActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/cleared flag: unbind sets it to null, and a later unbind that finds
     * null throws instead of clearing twice.
     */
    private com.solsaro.epcmobile.ui.vin.VinResultActivity target;

    /**
     * Holds the rl_query_by_quick row so unbind can remove the listener set on it.
     */
    private android.view.View view2131231016;

    /**
     * Holds the rl_query_by_img row for the same reason.
     */
    private android.view.View view2131231015;

    /**
     * Holds the rl_query_by_group row for the same reason.
     */
    private android.view.View view2131231014;

    /**
     * Holds the rl_base_info row for the same reason.
     */
    private android.view.View view2131231001;

    /**
     * Holds the rl_show_part row for the same reason.
     */
    private android.view.View view2131231020;

    @UiThread
    public VinResultActivity_ViewBinding(com.solsaro.epcmobile.ui.vin.VinResultActivity target) {
        // Uses the window's decor view as the search root, so every id is resolved across the
        // whole activity window. The content layout must already be set, or the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VinResultActivity_ViewBinding(final com.solsaro.epcmobile.ui.vin.VinResultActivity target, View source) {
        // Stored before any lookup, because unbind relies on a non-null target to know the
        // bindings are live.
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source, and the quoted text names
        // the field in that error. The AsType variants also fail when the found view is not of the
        // given class.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
        target.vBaseInfo = Utils.findRequiredView(source, R.id.v_base_info, "field 'vBaseInfo'");
        target.tvQueryByGroup = Utils.findRequiredViewAsType(source, R.id.tv_query_by_group, "field 'tvQueryByGroup'", TextView.class);
        target.vQueryByGroup = Utils.findRequiredView(source, R.id.v_query_by_group, "field 'vQueryByGroup'");
        target.tvQueryByImg = Utils.findRequiredViewAsType(source, R.id.tv_query_by_img, "field 'tvQueryByImg'", TextView.class);
        target.vQueryByImg = Utils.findRequiredView(source, R.id.v_query_by_img, "field 'vQueryByImg'");
        target.tvShowPart = Utils.findRequiredViewAsType(source, R.id.tv_show_part, "field 'tvShowPart'", TextView.class);
        target.vShowPart = Utils.findRequiredView(source, R.id.v_show_part, "field 'vShowPart'");
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        // One lookup serves both the field and the click handler, so its error text names both.
        view = Utils.findRequiredView(source, R.id.rl_base_info, "field 'rlBaseInfo' and method 'onViewClicked'");
        // Re-checks the view that was already found as a RelativeLayout before assigning it,
        // rather than searching a second time.
        target.rlBaseInfo = Utils.castView(view, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
        // Kept so unbind can reach this exact view to remove its listener.
        view2131231001 = view;
        // The debouncing listener drops a click that arrives while an earlier click on any
        // debounced view is still pending, so fast double taps open one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // All five rows share this handler, so the activity must tell them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_query_by_group, "field 'rlQueryByGroup' and method 'onViewClicked'");
        target.rlQueryByGroup = Utils.castView(view, R.id.rl_query_by_group, "field 'rlQueryByGroup'", RelativeLayout.class);
        view2131231014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_query_by_img, "field 'rlQueryByImg' and method 'onViewClicked'");
        target.rlQueryByImg = Utils.castView(view, R.id.rl_query_by_img, "field 'rlQueryByImg'", RelativeLayout.class);
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_show_part, "field 'rlShowPart' and method 'onViewClicked'");
        target.rlShowPart = Utils.castView(view, R.id.rl_show_part, "field 'rlShowPart'", RelativeLayout.class);
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups come after the other rows only by position; each lookup is independent, so
        // the order has no effect.
        target.tvQueryByQuick = Utils.findRequiredViewAsType(source, R.id.tv_query_by_quick, "field 'tvQueryByQuick'", TextView.class);
        target.vQueryByQuick = Utils.findRequiredView(source, R.id.v_query_by_quick, "field 'vQueryByQuick'");
        view = Utils.findRequiredView(source, R.id.rl_query_by_quick, "field 'rlQueryByQuick' and method 'onViewClicked'");
        target.rlQueryByQuick = Utils.castView(view, R.id.rl_query_by_quick, "field 'rlQueryByQuick'", RelativeLayout.class);
        view2131231016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method can still clear
        // the activity while any repeat call sees null and throws.
        com.solsaro.epcmobile.ui.vin.VinResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Dropping these references stops the activity from holding its widgets after unbinding.
        target.statusBarView = null;
        target.backBtn = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.titleNameText = null;
        target.titleLayout = null;
        target.tvBaseInfo = null;
        target.vBaseInfo = null;
        target.tvQueryByGroup = null;
        target.vQueryByGroup = null;
        target.tvQueryByImg = null;
        target.vQueryByImg = null;
        target.tvShowPart = null;
        target.vShowPart = null;
        target.fragmentContainer = null;
        target.rlBaseInfo = null;
        target.rlQueryByGroup = null;
        target.rlQueryByImg = null;
        target.rlShowPart = null;
        target.tvQueryByQuick = null;
        target.vQueryByQuick = null;
        target.rlQueryByQuick = null;
        target.titleNameVtText = null;

        // The anonymous listeners capture target, so they are removed here; otherwise the views
        // would keep the activity reachable.
        view2131231001.setOnClickListener(null);
        view2131231001 = null;
        view2131231014.setOnClickListener(null);
        view2131231014 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
        view2131231016.setOnClickListener(null);
        view2131231016 = null;
    }
}
