/*
 * Shows a full-screen splash image and opens the main screen when the user taps either the image
 * or the start button. onCreate must call ButterKnife.bind after setContentView, because binding
 * looks both views up in the inflated layout. Both clicks go through one handler, which calls
 * gotoMain.
 */
package com.solsaro.epcmobile.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.ui.MainActivity;
import com.car1fg000.epcmobile.R;

/**
 * 引导页/splash界面
 */
public class SplashGuideActivity extends BaseActivity {

    @BindView(R.id.splashImage)
    ImageView splashImage;
    @BindView(R.id.iv_start)
    ImageView ivStart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_guide);
        ButterKnife.bind(this);
        fullScreen(this);
    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The splash activity is not finished here, so it stays on the back stack under
        // MainActivity.
        startActivity(intent);

    }

    @OnClick({R.id.iv_start, R.id.splashImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                gotoMain();
                break;
            case R.id.splashImage:
                gotoMain();
                break;
        }
    }
}
