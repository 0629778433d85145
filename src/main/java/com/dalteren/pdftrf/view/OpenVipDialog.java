/*
 * Prompts the user to open a membership. The constructor builds the dialog from its own layout
 * with confirm and cancel text views, and callers attach click handlers through the two setters.
 * The dialog does not dismiss itself on either click.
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
 * 引导开通会员
 */

public class OpenVipDialog extends Dialog {

    private TextView tvConfirm;     //确认
    private TextView tvCancel;      //取消

    public OpenVipDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.open_vip_dialog, null);
        tvConfirm = (TextView) view.findViewById(R.id.open_vip_confirm);
        tvCancel = (TextView) view.findViewById(R.id.open_vip_cancel);
        setContentView(view);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }


    /**
     * Handles only the cancel text view's clicks; Dialog's own cancel listener is a separate
     * overload with a different parameter type.
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }
}
