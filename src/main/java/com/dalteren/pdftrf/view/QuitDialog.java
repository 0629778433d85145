/*
 * Asks the user to confirm logging out. The constructor inflates the layout, and the confirm and
 * cancel text views are reachable only through the listener setters. Any dismissal is left to
 * those listeners.
 */
package com.dalteren.pdftrf.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalteren.pdftrf.R;

/**
 * 退出登录弹窗
 */

public class QuitDialog extends Dialog {

    private TextView tvConfirm;     //确认
    private TextView tvCancel;      //取消

    public QuitDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.quit_dialog, null);
        tvConfirm = (TextView) view.findViewById(R.id.quit_confirm);
        tvCancel = (TextView) view.findViewById(R.id.quit_cancel);
        setContentView(view);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }


    /**
     * An overload of Dialog's setOnCancelListener by parameter type, so back presses never reach
     * this handler.
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }

}
