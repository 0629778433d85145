/*
 * Binds LoginActivity's phone and code inputs, its checkbox and three text views, and wires six
 * views to the activity's shared onClick through debounced listeners. Each clickable view is also
 * kept in a field of this class, because unbind has to detach its listener after the activity's
 * own fields are nulled.
 */
package com.dalteren.pdftrf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

/**
 * Binds LoginActivity's fields, and routes the buttons' and links' clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six are kept only so unbind can remove their listeners; nothing else in this class reads
   * them.
   */
  private View loginConfirmView;
  private View loginGetcodeView;
  private View loginQuitView;
  private View loginWeixinView;
  private View loginTv1View;
  private View loginTv2View;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup below; its value is stored in the matching field before
    // the next lookup overwrites it.
    View view;
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_confirm, "method 'onClick'");
    loginConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The get-code view is both a field and a click source, so it is found once and then cast to
    // TextView, which throws if the layout gives it another type.
    view = Utils.findRequiredView(source, R.id.login_getcode, "field 'loginGetcode' and method 'onClick'");
    target.loginGetcode = Utils.castView(view, R.id.login_getcode, "field 'loginGetcode'", TextView.class);
    loginGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quit, "method 'onClick'");
    loginQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
    loginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loginTv1 and loginTv2 follow the same pattern: found once, cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.login_tv1, "field 'loginTv1' and method 'onClick'");
    target.loginTv1 = Utils.castView(view, R.id.login_tv1, "field 'loginTv1'", TextView.class);
    loginTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv2, "field 'loginTv2' and method 'onClick'");
    target.loginTv2 = Utils.castView(view, R.id.login_tv2, "field 'loginTv2'", TextView.class);
    loginTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the work makes a repeat call fail at the check above rather than touch
    // the fields again.
    this.target = null;

    target.loginGetcode = null;
    target.loginCode = null;
    target.loginPhone = null;
    target.loginCheck = null;
    target.loginTv1 = null;
    target.loginTv2 = null;

    // Listeners are removed through the kept views, not the activity's fields, since only some of
    // those views ever had a field.
    loginConfirmView.setOnClickListener(null);
    loginConfirmView = null;
    loginGetcodeView.setOnClickListener(null);
    loginGetcodeView = null;
    loginQuitView.setOnClickListener(null);
    loginQuitView = null;
    loginWeixinView.setOnClickListener(null);
    loginWeixinView = null;
    loginTv1View.setOnClickListener(null);
    loginTv1View = null;
    loginTv2View.setOnClickListener(null);
    loginTv2View = null;
  }
}
