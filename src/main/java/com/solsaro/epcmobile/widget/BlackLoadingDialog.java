/*
 * Loading dialog with a fixed style and layout. When cancelable, a tap on its loadingDialogLL view
 * cancels it.
 */
package com.solsaro.epcmobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.car1fg000.epcmobile.R;

/**
 * 黑底加载对话框
 * <br></br>
 */
public class BlackLoadingDialog extends Dialog {

    private boolean mCancelable = true;

    //上下文
    private Context mContext;

    /**
     * Leaves mCancelable at true, so the tap listener is attached and the Dialog keeps its default
     * cancel behaviour.
     */
    public BlackLoadingDialog(Context context) {
        super(context, R.style.BlackLoadingDialogStyle);
        init(context);
    }

    public BlackLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.BlackLoadingDialogStyle);
        // mCancelable must be assigned before init runs, because init reads it to decide whether
        // to attach the tap listener. Passing false also stops the back key from cancelling,
        // through setCancelable.
        this.mCancelable = cancelable;
        this.setCancelable(this.mCancelable);
        init(context);

    }

    private void init(Context context) {
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_progress_black_loading_dialog, null);
        //可点击取消对话框
        if (mCancelable) {
            view.findViewById(R.id.loadingDialogLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }

        setContentView(view);

    }



}
