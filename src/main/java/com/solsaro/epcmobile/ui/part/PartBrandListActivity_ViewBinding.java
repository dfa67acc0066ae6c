/*
 * Assigns PartBrandListActivity's seven bound view fields from its inflated layout and clears them
 * in unbind. The one-argument constructor searches from the activity's decor view, so it must run
 * after setContentView. Each lookup throws with the field's name if its id is absent or the view
 * has another type. No click listeners are attached here, because the activity sets up list item
 * clicks itself. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.solsaro.epcmobile.ui.part;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class PartBrandListActivity_ViewBinding implements Unbinder {
    private PartBrandListActivity target;

    @UiThread
    public PartBrandListActivity_ViewBinding(PartBrandListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartBrandListActivity_ViewBinding(PartBrandListActivity target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.lvBrandList = Utils.findRequiredViewAsType(source, R.id.lv_brand_list, "field 'lvBrandList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartBrandListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first marks this binding as spent before the fields are reset.
        this.target = null;

        target.statusBarView = null;
        target.backBtn = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.titleNameText = null;
        target.titleLayout = null;
        target.lvBrandList = null;
    }
}
