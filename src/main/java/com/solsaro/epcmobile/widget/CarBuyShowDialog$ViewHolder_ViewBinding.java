/*
 * Connects a CarBuyShowDialog.ViewHolder to its layout: the constructor finds twenty-three views
 * in the source view by id and stores each in the matching holder field, and unbind() later nulls
 * those same fields and drops the holder reference. ButterKnife.bind in the holder's constructor
 * reaches this constructor. unbind() may run only once, because a second call finds no holder and
 * throws.
 */
package com.solsaro.epcmobile.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car1fg000.epcmobile.R;

public class CarBuyShowDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CarBuyShowDialog.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup throws if the id is absent from source or the view has a
   * different type, and the quoted text names the field in that error. So the layout must contain
   * all twenty-three ids with these widget types.
   */
  @UiThread
  public CarBuyShowDialog$ViewHolder_ViewBinding(CarBuyShowDialog.ViewHolder target,
      View source) {
    // Stored before the lookups so unbind() can later reach the same holder.
    this.target = target;

    target.tvPartNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_part_number_show, "field 'tvPartNumberShow'", TextView.class);
    target.etPartNumber = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'etPartNumber'", EditText.class);
    target.tvPartNameShow = Utils.findRequiredViewAsType(source, R.id.tv_part_name_show, "field 'tvPartNameShow'", TextView.class);
    target.etPartName = Utils.findRequiredViewAsType(source, R.id.et_part_name, "field 'etPartName'", EditText.class);
    target.tvCarModelShow = Utils.findRequiredViewAsType(source, R.id.tv_car_model_show, "field 'tvCarModelShow'", TextView.class);
    target.etCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'etCarModel'", EditText.class);
    target.tvPartBrandShow = Utils.findRequiredViewAsType(source, R.id.tv_part_brand_show, "field 'tvPartBrandShow'", TextView.class);
    target.etPartBrand = Utils.findRequiredViewAsType(source, R.id.et_part_brand, "field 'etPartBrand'", EditText.class);
    target.tvPartCustomerShow = Utils.findRequiredViewAsType(source, R.id.tv_part_customer_show, "field 'tvPartCustomerShow'", TextView.class);
    target.etPartCustomer = Utils.findRequiredViewAsType(source, R.id.et_part_customer, "field 'etPartCustomer'", EditText.class);
    target.tvPartQualityShow = Utils.findRequiredViewAsType(source, R.id.tv_part_quality_show, "field 'tvPartQualityShow'", TextView.class);
    target.etPartQuality = Utils.findRequiredViewAsType(source, R.id.et_part_quality, "field 'etPartQuality'", EditText.class);
    target.tvPartPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_part_price_show, "field 'tvPartPriceShow'", TextView.class);
    target.etPartPrice = Utils.findRequiredViewAsType(source, R.id.et_part_price, "field 'etPartPrice'", EditText.class);
    target.tvPartSsssPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_part_ssss_price_show, "field 'tvPartSsssPriceShow'", TextView.class);
    target.etPartSsssPriceName = Utils.findRequiredViewAsType(source, R.id.et_part_ssss_price_name, "field 'etPartSsssPriceName'", EditText.class);
    target.tvPartVinShow = Utils.findRequiredViewAsType(source, R.id.tv_part_vin_show, "field 'tvPartVinShow'", TextView.class);
    target.etPartVinName = Utils.findRequiredViewAsType(source, R.id.et_part_vin_name, "field 'etPartVinName'", EditText.class);
    target.tvStatusShow = Utils.findRequiredViewAsType(source, R.id.tv_status_show, "field 'tvStatusShow'", TextView.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
    // Both buttons are bound as plain TextViews; the dialog gives them click listeners after
    // binding.
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBuyShowDialog.ViewHolder target = this.target;
    // With target already null, the call throws instead of silently doing nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referencing the holder.
    this.target = null;

    // Nulling each field lets the views, and the layout holding them, be collected while the
    // holder object may still exist. The list mirrors the constructor's lookups one for one.
    target.tvPartNumberShow = null;
    target.etPartNumber = null;
    target.tvPartNameShow = null;
    target.etPartName = null;
    target.tvCarModelShow = null;
    target.etCarModel = null;
    target.tvPartBrandShow = null;
    target.etPartBrand = null;
    target.tvPartCustomerShow = null;
    target.etPartCustomer = null;
    target.tvPartQualityShow = null;
    target.etPartQuality = null;
    target.tvPartPriceShow = null;
    target.etPartPrice = null;
    target.tvPartSsssPriceShow = null;
    target.etPartSsssPriceName = null;
    target.tvPartVinShow = null;
    target.etPartVinName = null;
    target.tvStatusShow = null;
    target.rgStatus = null;
    target.tvConfire = null;
    target.tvCancel = null;
    target.tvTitle = null;
  }
}
