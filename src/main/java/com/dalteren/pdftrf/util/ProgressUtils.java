/*
 * Keeps a single modal spinner dialog in a static field. Each show replaces the one before it, and
 * cancel closes it and clears the field.
 */
package com.dalteren.pdftrf.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One loading dialog at a time: createLoadingDialog shows it, cancelLoadingDialog closes it.
 */
public class ProgressUtils {

    private static Dialog loadingDialog;

    public static void createLoadingDialog(Context context) {
        // Closes any dialog still showing first, so a second call never leaves an earlier dialog
        // open.
        cancelLoadingDialog();
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(new ProgressBar(context));
        // Back presses and outside taps can't close it; only cancelLoadingDialog does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
