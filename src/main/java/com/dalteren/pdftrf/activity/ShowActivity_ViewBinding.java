/*
 * Connects ShowActivity's fields and back click to its layout views. The constructor finds each
 * required view by id and wires show_back to target.onClick, and unbind clears the fields and the
 * listener.
 */
package com.dalteren.pdftrf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.view.ProgressWebView;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  private View showBackView;

  @UiThread
  public ShowActivity_ViewBinding(ShowActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.showWebview = Utils.findRequiredViewAsType(source, R.id.show_webview, "field 'showWebview'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.show_back, "method 'onClick'");
    showBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.showWebview = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    showBackView.setOnClickListener(null);
    showBackView = null;
  }
}
