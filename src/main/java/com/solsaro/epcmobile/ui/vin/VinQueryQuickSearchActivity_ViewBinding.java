/*
 * Implements the ButterKnife view binding for VinQueryQuickSearchActivity. The constructor finds
 * each view by id under a root view and stores it in the activity's fields, and it hooks btnText
 * to onViewClicked. unbind() reverses this once.
 */
package com.solsaro.epcmobile.ui.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class VinQueryQuickSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private VinQueryQuickSearchActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the activity's btnText
     * field has been nulled.
     */
    private View btnTextView;

    @UiThread
    public VinQueryQuickSearchActivity_ViewBinding(VinQueryQuickSearchActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VinQueryQuickSearchActivity_ViewBinding(final VinQueryQuickSearchActivity target, View source) {
        this.target = target;

        View view;
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        // Looked up once and used both as a field and as the click source; the description names
        // both uses for the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
        target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
        btnTextView = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        target.tvInputSize = Utils.findRequiredViewAsType(source, R.id.tv_input_size, "field 'tvInputSize'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VinQueryQuickSearchActivity target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.backBtn = null;
        target.btnText = null;
        target.searchEdit = null;
        target.ivClean = null;
        target.tvInputSize = null;
        target.titleLayout = null;
        target.lvSearchResult = null;

        // The anonymous listener captures the activity, so removing it ends the button's reference
        // to the target.
        btnTextView.setOnClickListener(null);
        btnTextView = null;
    }
}
