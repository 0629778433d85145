/*
 * Shows short centred toasts through one shared Toast that is built on the first call and reused
 * afterwards. Each later call only swaps the text and shows it again, instead of queueing another
 * toast behind the current one.
 */
package com.dalteren.pdftrf.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalteren.pdftrf.R;

/**
 * 自定义Toast,防止点击多次也是等待toast显示结束
 */

public class CustomerToast {

    private static Toast toast;

    public static void showToast(Context context, String content){
        if (toast == null){
            // The application context is used because the static toast outlives any activity
            // passed in.
            context = context.getApplicationContext();
            toast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(R.layout.toast_show, null);
            TextView tv = view.findViewById(R.id.tv_toast_text);
            tv.setText(content);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }else {
            TextView tv = (TextView) toast.getView().findViewById(R.id.tv_toast_text);
            tv.setText(content);
        }

        toast.show();
    }
}
