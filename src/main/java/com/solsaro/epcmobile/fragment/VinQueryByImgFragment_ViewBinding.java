/*
 * Binds VinQueryByImgFragment's views: the constructor finds seven views by id in the inflated
 * layout and stores them in the fragment's fields, and unbind() sets those fields back to null.
 * The fragment gets this binding from ButterKnife.bind in onCreateView and ends it in
 * onDestroyView.
 */
package com.solsaro.epcmobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsaro.epcmobile.widget.TitleButtonLayout;
import com.car1fg000.epcmobile.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VinQueryByImgFragment_ViewBinding implements Unbinder {
	private VinQueryByImgFragment target;

	@UiThread
	public VinQueryByImgFragment_ViewBinding(VinQueryByImgFragment target, View source) {
		this.target = target;

		// Each view must exist with the given type; the quoted field name identifies it in the
		// error raised otherwise.
		target.ivBgCar = Utils.findRequiredViewAsType(source, R.id.iv_bg_car, "field 'ivBgCar'", ImageView.class);
		target.ivCanvas = Utils.findRequiredViewAsType(source, R.id.iv_canvas, "field 'ivCanvas'", ImageView.class);
		target.ivTopArraw = Utils.findRequiredViewAsType(source, R.id.iv_top_arraw, "field 'ivTopArraw'", ImageView.class);
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
		target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
		target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
		target.tbBtns = Utils.findRequiredViewAsType(source, R.id.tb_btns, "field 'tbBtns'", TitleButtonLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VinQueryByImgFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, which marks the binding as spent; the fields are
		// then nulled so the fragment holds no views after its view is destroyed.
		this.target = null;

		target.ivBgCar = null;
		target.ivCanvas = null;
		target.ivTopArraw = null;
		target.list = null;
		target.dragView = null;
		target.slidingLayout = null;
		target.tbBtns = null;
	}
}
