/*
 * Order matters here: onCreateView inflates getLayoutResId() without attaching it, binds the
 * subclass's views, and only then calls initView(view), so initView can use the bound fields;
 * onDestroyView releases the binding.
 */
package com.dalteren.pdftrf.basics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tabs: inflates the layout from getLayoutResId(), binds its views with
 * ButterKnife, then calls initView(View).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set on each onCreateView and released in onDestroyView, so the bindings last as long as the
     * fragment's view, not the fragment itself.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract int getLayoutResId();

    public void initView(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
