/*
 * Connects PartModelActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches from the activity's window decor view. The
 * two-argument constructor looks up each id and throws if a view is missing or has the wrong type.
 * unbind nulls every bound field. It may run once only, because a second call throws
 * IllegalStateException.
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

public class PartModelActivity_ViewBinding implements Unbinder {
    private PartModelActivity target;

    @UiThread
    public PartModelActivity_ViewBinding(PartModelActivity target) {
        // The decor view contains the layout only after setContentView, so this must be built
        // after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartModelActivity_ViewBinding(PartModelActivity target, View source) {
        this.target = target;

        // statusBarView is kept as a plain View, so no type check is made for it.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.lvModelList = Utils.findRequiredViewAsType(source, R.id.lv_model_list, "field 'lvModelList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartModelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;

        target.statusBarView = null;
        target.backBtn = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.titleNameText = null;
        target.titleLayout = null;
        target.lvModelList = null;
    }
}
