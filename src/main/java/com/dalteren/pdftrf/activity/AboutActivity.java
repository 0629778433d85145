/*
 * Shows the app's own label, taken from the package manager, on a light status-bar screen whose
 * back button just finishes the activity.
 */
package com.dalteren.pdftrf.activity;

import android.view.View;
import android.widget.TextView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.util.UtilsStyle;

//关于我们
public class AboutActivity extends BaseActivity {

    @Override
    protected int getResourceId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);
        ((TextView) findViewById(R.id.about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Back closes the screen without passing any result to the caller.
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
