/*
 * Shows a cancellation confirmation dialog. The constructor inflates its layout with confirm and
 * cancel text views, and callers wire those views up through the two setters. Nothing here
 * dismisses the dialog, so a listener must call dismiss itself when needed.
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
 * 注销弹窗
 */

public class CancellationDialog extends Dialog {

    private TextView tvConfirm;     //确认
    private TextView tvCancel;      //取消

    public CancellationDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancellation_dialog, null);
        tvConfirm = (TextView) view.findViewById(R.id.cancellation_confirm);
        tvCancel = (TextView) view.findViewById(R.id.cancellation_cancel);
        setContentView(view);
    }

    /**
     * Replaces any earlier confirm handler; passing null leaves the view with no handler.
     */
    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }


    /**
     * Overloads Dialog's own setOnCancelListener by parameter type, so it handles only taps on the
     * cancel text view, not back presses or outside touches.
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }

}
