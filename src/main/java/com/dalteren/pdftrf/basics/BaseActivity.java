package com.dalteren.pdftrf.basics;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: shows the layout from getResourceId(), binds its views with
 * ButterKnife, then calls initView().
 */
public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract int getResourceId();

    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
