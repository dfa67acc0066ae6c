/*
 * Only sets activity_car_sales_share as the content view on creation, binding no views and loading
 * no data.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.os.Bundle;

import com.solsaro.epcmobile.ui.BaseActivity;
import com.car1fg000.epcmobile.R;

public class CarSalesShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sales_share);
    }



}
