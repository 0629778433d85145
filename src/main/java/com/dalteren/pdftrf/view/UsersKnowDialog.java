/*
 * Shows a privacy notice. The constructor renders caller-supplied HTML as the tips text, then
 * builds a fixed sentence in which two bracketed titles become links that open ShowActivity with a
 * title and a URL, and only then sets the content view. Callers wire the confirm and cancel text
 * views, and nothing here dismisses the dialog.
 */
package com.dalteren.pdftrf.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.activity.ShowActivity;
import com.dalteren.pdftrf.networkconfig.Constants;

/**
 * 用户隐私提示弹窗
 */

public class UsersKnowDialog extends Dialog {

    private TextView tips;          // 提示
    private TextView clickTv;       // 可点击文字
    private TextView tvCancel;      // 取消
    private TextView tvConfirm;     // 确定
    /**
     * The context passed to the constructor, used to start ShowActivity from the link spans.
     */
    private Context context;

    public UsersKnowDialog(@NonNull Context context, String tipsContent) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.users_know_dialog, null);
        this.context = context;
        tips = (TextView) view.findViewById(R.id.users_know_tips);
        clickTv = (TextView) view.findViewById(R.id.users_know_tv);
        tvCancel = (TextView) view.findViewById(R.id.users_know_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.users_know_confirm);

        // API 24 and later take the FROM_HTML_MODE_LEGACY flag; older releases only have the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tips.setText(Html.fromHtml(tipsContent, Html.FROM_HTML_MODE_LEGACY));
        } else{
            tips.setText(Html.fromHtml(tipsContent));
        }
        initView();
        setContentView(view);
    }

    /**
     * Called from the constructor; calling it again replaces the text with freshly built spans.
     */
    public void initView(){
        String tipsContent = "请您仔细阅读《隐私政策》以及《软件使用协议》，以便我们更好的为您提供服务。";
        SpannableString spanString = new SpannableString(tipsContent);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UsersKnowDialog.this.context, ShowActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constants.PRIVACY_POLICY);
                UsersKnowDialog.this.context.startActivity(intent);
            }
        };
        // Offsets are character positions in tipsContent: 6 is the opening 《 and the end value 12
        // is exclusive, so the span covers 《隐私政策》 at positions 6 to 11.
        spanString.setSpan(clickableSpan1, 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UsersKnowDialog.this.context, ShowActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constants.USER_AGREEMENT);
                UsersKnowDialog.this.context.startActivity(intent);
            }
        };
        // Positions 14 to 21 hold 《软件使用协议》, and 22 is exclusive. Changing the sentence means
        // recomputing both ranges.
        spanString.setSpan(clickableSpan2, 14, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        clickTv.setText(spanString);
        // Without LinkMovementMethod the text view does not pass touches to ClickableSpan, so
        // neither link would respond.
        clickTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        tvConfirm.setOnClickListener(onConfirmListener);
    }


    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        tvCancel.setOnClickListener(onCancelListener);
    }
}
