/*
 * Binds a TipsDialog4's tips text, check box and three buttons to views looked up by id, and
 * routes every button click to the dialog's single onClick method. The binder keeps its own
 * references to the button views so that unbind can remove their listeners after the dialog's
 * fields are cleared. Binding must happen after the dialog's content is set, because lookups throw
 * on missing ids, and unbind may run only once.
 */
package com.dalteren.pdftrf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

public class TipsDialog4_ViewBinding implements Unbinder {
  private TipsDialog4 target;

  private View skipBtnView;
  private View keepBtnView;
  private View replaceBtnView;

  @UiThread
  public TipsDialog4_ViewBinding(TipsDialog4 target) {
    // Searches the dialog window's decor view, which contains whatever was passed to
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog4_ViewBinding(final TipsDialog4 target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skipBtn' and method 'onClick'");
    target.skipBtn = Utils.castView(view, R.id.skip_btn, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keep_btn, "field 'keepBtn' and method 'onClick'");
    target.keepBtn = Utils.castView(view, R.id.keep_btn, "field 'keepBtn'", Button.class);
    keepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_btn, "field 'replaceBtn' and method 'onClick'");
    target.replaceBtn = Utils.castView(view, R.id.replace_btn, "field 'replaceBtn'", Button.class);
    replaceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'checkBoxAll'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TipsDialog4 target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.skipBtn = null;
    target.keepBtn = null;
    target.replaceBtn = null;
    target.checkBoxAll = null;

    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    keepBtnView.setOnClickListener(null);
    keepBtnView = null;
    replaceBtnView.setOnClickListener(null);
    replaceBtnView = null;
  }
}
