/*
 * Holds a horizontal progress view and a tips line. The constructor fixes the range at 0 to 100,
 * and callers push progress values and message text as work advances.
 */
package com.dalteren.pdftrf.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalteren.pdftrf.R;

public class ProgressDialog extends Dialog {

    private CustomHorizontalProgres progressView;
    private TextView tips;

    public ProgressDialog(@NonNull Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.progress_dialog, null);
        progressView = (CustomHorizontalProgres) view.findViewById(R.id.progress_view);
        tips = (TextView) view.findViewById(R.id.progress_tips);

        // Starts empty with a maximum of 100, so setProgres values are read out of 100; for
        // example, 45 means 45 of 100.
        progressView.setProgress(0);
        progressView.setMax(100);

        setContentView(view);
    }

    public void setProgres(int pro){
        progressView.setProgress(pro);
    }

    public void setTips(String theTips){
        tips.setText(theTips);
    }
}
