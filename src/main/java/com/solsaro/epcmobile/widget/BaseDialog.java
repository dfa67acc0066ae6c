/*
 * Dialog that takes its layout resource at construction, sets it at once and turns off dismissal
 * by touches outside the window. The back key still cancels it unless setCancelable(false) is
 * called.
 */
package com.solsaro.epcmobile.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * [基础对话框]<br/>
 */
public class BaseDialog extends Dialog {

    private int res;

    public BaseDialog(Context context, int themeResId, int resourceId) {
        super(context, themeResId);
        this.setContentView(resourceId);
        res = resourceId;
        this.setCanceledOnTouchOutside(false);
    }
}
