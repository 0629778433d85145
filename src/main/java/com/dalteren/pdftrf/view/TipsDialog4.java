/*
 * Shows a tip text above three buttons and a check box, all taken from the tips_dialog4 layout.
 * Any button only closes the dialog. The check box state is not read here.
 */
package com.dalteren.pdftrf.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteren.pdftrf.R;

/**
 * 跳过，保留，替换弹窗，"全部"勾选框
 */

public class TipsDialog4 extends Dialog {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.skip_btn)
    Button skipBtn;
    @BindView(R.id.keep_btn)
    Button keepBtn;
    @BindView(R.id.replace_btn)
    Button replaceBtn;
    @BindView(R.id.cb_all)
    CheckBox checkBoxAll;

    public TipsDialog4(@NonNull Context context, String tipsContent) {
        super(context);
        setContentView(R.layout.tips_dialog4);
        // Binding must follow setContentView so that the bound views exist; otherwise tvTips would
        // be null on the next line.
        ButterKnife.bind(this);
        tvTips.setText(tipsContent);
    }

    /**
     * All three buttons share one handler, and the handler does not pass on which button was
     * pressed.
     */
    @OnClick({R.id.skip_btn, R.id.keep_btn, R.id.replace_btn})
    public void onClick(View view) {
        dismiss();
    }
}
