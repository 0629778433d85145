/*
 * Collects a folder name. The constructor inflates a layout holding a text field plus confirm and
 * cancel text views, and callers attach the click listeners. A confirm listener can read the typed
 * name through getContent; the dialog itself neither validates the input nor dismisses itself.
 */
package com.dalteren.pdftrf.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalteren.pdftrf.R;

/**
 * 设置文件夹名称弹窗
 */

public class SetFolderNameDialog extends Dialog {


    private EditText etNickname;    //名称
    private TextView tvConfirm;     //确认
    private TextView tvCancel;      //取消

    public SetFolderNameDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.set_foldername_dialog, null);
        etNickname = (EditText) view.findViewById(R.id.set_name);
        tvConfirm = (TextView) view.findViewById(R.id.set_name_confirm);
        tvCancel = (TextView) view.findViewById(R.id.set_name_cancel);
        setContentView(view);
    }

    /**
     * Leading and trailing whitespace is trimmed, so input made only of spaces comes back as an
     * empty string.
     */
    public String getContent() {
        return etNickname.getText().toString().trim();
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }

}
