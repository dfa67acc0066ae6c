/*
 * Base fragment that gives subclasses a loading dialog, two toast helpers and a pair of sell-car
 * and buy-car buttons. onCreateView builds a fresh BlackLoadingDialog and then returns the
 * superclass's view. Subclasses that override it call super first and inflate their own layout
 * afterwards, and the dialog helpers rely on that order. initCarButtons wires both buttons to
 * activities through LoginUtil.checkIsLogin.
 */
package com.solsaro.epcmobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.solsaro.epcmobile.ui.mycenter.CarBuyActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesActivity;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.car1fg000.epcmobile.R;

/**
 * 带loading框fragment基类
 *
 */

public class BaseLoadingFragment extends Fragment {
    /**
     * Created anew in onCreateView(...). hideLoadingDialog and dismissLoadingAndToast dereference it, so they
     * need onCreateView(...) to have run first.
     */
    public BlackLoadingDialog loadingDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadingDialog = new BlackLoadingDialog(getContext());
        // The superclass result is returned unchanged; subclasses such as
        // partDetailReplaceFragment call this only to get the dialog and return their own inflated
        // view instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void hideLoadingDialog() {
        // The dialog is dismissed only when it is showing, so calling this with no dialog up does
        // nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @param view
     * @description 加载去卖车界面按钮
     */
    public void initCarButtons(View view) {
        // Both ids must exist in the passed view; findViewById returns null otherwise and the
        // setVisibility calls below would throw.
        ImageView ivSaleCar = view.findViewById(R.id.iv_sale_car);
        ImageView ivBuyCar = view.findViewById(R.id.iv_buy_car);

        // Visibility is forced to VISIBLE whatever the layout declares, so the buttons appear only
        // in fragments that call this method.
        ivSaleCar.setVisibility(View.VISIBLE);
        ivBuyCar.setVisibility(View.VISIBLE);

        ivSaleCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target activity class is passed through LoginUtil.checkIsLogin, and its
                // result goes to startActivity(...).
                startActivity(LoginUtil.checkIsLogin(getContext(), CarSalesActivity.class));
            }
        });
        // Same routing as the sell button, with CarBuyActivity as the target class.
        ivBuyCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginUtil.checkIsLogin(getContext(), CarBuyActivity.class));
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Combines hideLoadingDialog with showToast; a null or empty message only closes the dialog,
     * so callers can pass a server message that may be missing.
     */
    public void dismissLoadingAndToast(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
