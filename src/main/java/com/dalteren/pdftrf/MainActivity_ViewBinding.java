/*
 * Finds the main screen's tab group under the given root view, stores it in the activity's
 * mainRadioGroup field, and clears that field again on unbind.
 */
package com.dalteren.pdftrf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's tab RadioGroup, and releases it on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radioGroup, "field 'mainRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadioGroup = null;
  }
}
