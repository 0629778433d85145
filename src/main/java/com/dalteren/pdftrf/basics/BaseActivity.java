package com.dalteren.pdftrf.basics;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows the layout from getResourceId(), binds its views with
 * ButterKnife, then calls initView(). The views stay bound after onDestroy: LoginActivity's
 * countdown and the API callbacks may still reach them once the screen has closed.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getResourceId();

    protected void initView() {
    }
}
