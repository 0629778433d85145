/*
 * A ProgressBar made from a layout that takes the platform's horizontal bar style instead of the
 * spinner by default.
 */
package com.dalteren.pdftrf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条
 */
public class CustomHorizontalProgres extends ProgressBar {

    public CustomHorizontalProgres(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
