/*
 * Offers to view the large image or to abandon the scan, using two text views in its own layout.
 * The first option (view image) reports to the confirm listener and the second (abandon scan) to
 * the cancel listener.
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
 * 查看大图，放弃扫描
 */

public class TipsDialog3 extends Dialog {

    private TextView tvConfirm;     //查看大图
    private TextView tvCancel;      //放弃扫描

    public TipsDialog3(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tips_dialog3, null);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        setContentView(view);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }


    /**
     * Abandoning the scan is the job of this listener; the class only forwards the click.
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }
}
