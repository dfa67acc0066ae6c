package com.solsaro.epcmobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.solsaro.epcmobile.CarApplication;
import com.solsaro.epcmobile.ui.mycenter.CarBuyActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesActivity;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.car1fg000.epcmobile.R;

/**
 * 所有界面的基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate, so subclasses can show it from their own onCreate right after calling
     * super.
     */
    protected BlackLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prefs helpers (CompanyConfig, LoginUtil, RequestParams) read through the current
        // activity, so it is set before any subclass code runs.
        CarApplication.getInstance().setCurrentActivity(this);
        dialog = new BlackLoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again when returning, so the activity on top is the one the prefs helpers use.
        CarApplication.getInstance().setCurrentActivity(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissLoadingAndToast(String msg) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A null or empty message only dismisses the dialog, with no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 标题栏返回按钮关闭当前界面。The layout must contain backBtn.
     */
    public void initBackBtn() {
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载去卖车界面按钮。The layout must contain iv_sale_car and iv_buy_car; both are made
     * visible here whatever the layout sets.
     */
    public void showCarBtn() {
        ImageView ivSaleCar = findViewById(R.id.iv_sale_car);
        ImageView ivBuyCar = findViewById(R.id.iv_buy_car);

        ivSaleCar.setVisibility(View.VISIBLE);
        ivBuyCar.setVisibility(View.VISIBLE);

        ivSaleCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not bound or not logged in opens the binding or login screen instead.
                startActivity(LoginUtil.checkIsLogin(BaseActivity.this, CarSalesActivity.class));
            }
        });
        ivBuyCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginUtil.checkIsLogin(BaseActivity.this, CarBuyActivity.class));
            }
        });
    }

    /**
     * 全屏显示，隐藏状态栏
     */
    public void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
