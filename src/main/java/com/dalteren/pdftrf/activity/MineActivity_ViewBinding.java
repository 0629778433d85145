/*
 * Binds MineActivity's avatar, name and tips views and three clickable rows into its fields, and
 * wires nine views, from the back button to account cancellation, to the activity's shared onClick
 * through debounced listeners. Each wired view is kept here as well, so unbind can detach its
 * listener once the activity's fields are cleared. The constructor must finish before unbind, and
 * unbind works only once.
 */
package com.dalteren.pdftrf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

/**
 * Binds MineActivity's header and rows, and routes every row's click to onClick.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Kept only for unbind; three of these rows, login, quit and cancellation, are also stored in
   * activity fields, while the rest only listen.
   */
  private View mineBackView;
  private View mineLoginView;
  private View mineVipView;
  private View mineAboutView;
  private View mineAgreementView;
  private View minePrivacyView;
  private View mineQuitView;
  private View minePowerView;
  private View mineCancellationView;

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // A single local carries each looked-up view just long enough to store it and attach its
    // listener.
    View view;
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", ImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineTips = Utils.findRequiredViewAsType(source, R.id.mine_tips, "field 'mineTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_back, "method 'onClick'");
    mineBackView = view;
    // Every debounced listener forwards the clicked view unchanged, so the activity switches on
    // its id to know which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login row needs a typed field, so after the one lookup castView checks that it is a
    // LinearLayout and throws with the given description if not.
    view = Utils.findRequiredView(source, R.id.mine_login, "field 'mineLogin' and method 'onClick'");
    target.mineLogin = Utils.castView(view, R.id.mine_login, "field 'mineLogin'", LinearLayout.class);
    mineLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip, "method 'onClick'");
    mineVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agreement, "method 'onClick'");
    mineAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_privacy, "method 'onClick'");
    minePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Quit and cancellation are bound as RelativeLayout; a layout change to another type fails
    // here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.mine_quit, "field 'mineQuit' and method 'onClick'");
    target.mineQuit = Utils.castView(view, R.id.mine_quit, "field 'mineQuit'", RelativeLayout.class);
    mineQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_power, "method 'onClick'");
    minePowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cancellation, "field 'mineCancellation' and method 'onClick'");
    target.mineCancellation = Utils.castView(view, R.id.mine_cancellation, "field 'mineCancellation'", RelativeLayout.class);
    mineCancellationView = view;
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
    MineActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six typed fields are nulled in the activity; the nine listeners are cleared below
    // through the views this class kept.
    target.mineHead = null;
    target.mineName = null;
    target.mineTips = null;
    target.mineLogin = null;
    target.mineCancellation = null;
    target.mineQuit = null;

    // Clearing each listener drops the view's reference to the activity, which the debouncing
    // closures hold as the final target.
    mineBackView.setOnClickListener(null);
    mineBackView = null;
    mineLoginView.setOnClickListener(null);
    mineLoginView = null;
    mineVipView.setOnClickListener(null);
    mineVipView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineAgreementView.setOnClickListener(null);
    mineAgreementView = null;
    minePrivacyView.setOnClickListener(null);
    minePrivacyView = null;
    mineQuitView.setOnClickListener(null);
    mineQuitView = null;
    minePowerView.setOnClickListener(null);
    minePowerView = null;
    mineCancellationView.setOnClickListener(null);
    mineCancellationView = null;
  }
}
