/*
 * Looks up HomeFragment's six entry views by id and gives each one a debouncing click listener
 * that forwards to target.onClick; unbind removes those listeners, and no fields are set on the
 * fragment.
 */
package com.dalteren.pdftrf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

/**
 * Routes the clicks of the six Home entries to onClick, and detaches them on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept in the order of ids so that unbind can detach every listener it set.
   */
  private View[] views;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    int[] ids = {R.id.home_pdf_word, R.id.home_word_pdf, R.id.home_image_pdf, R.id.home_pdf_image, R.id.home_open_vip, R.id.home_pdf_excel};
    views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws if the layout lacks one of the ids; the text names onClick in that error.
      views[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener drops further clicks until the main thread has run the re-enable
      // posted after the first one, so a double tap opens one screen.
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
