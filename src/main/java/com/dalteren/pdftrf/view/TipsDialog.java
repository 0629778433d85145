/*
 * Shows a two-option dialog whose first text view is marked paste and whose second is marked
 * cancel. Both options are plain text views wired through setters, and the dialog does not close
 * itself after a click.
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
 * 粘贴，取消标签弹窗
 */

public class TipsDialog extends Dialog {

    private TextView tvConfirm;     //粘贴
    private TextView tvCancel;      //取消

    public TipsDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tips_dialog, null);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        setContentView(view);
    }

    /**
     * Sets the paste option's handler; a later call replaces the earlier one.
     */
    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }


    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }
}
