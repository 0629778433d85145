/*
 * Binds OpenVipActivity's name and show text views, its price RecyclerView and its login row, and
 * hooks the login row, the confirm button and the public_back_iv icon to the activity's onClick
 * with debounced listeners. The three clickable views are also kept here so that unbind can detach
 * them.
 */
package com.dalteren.pdftrf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

/**
 * Binds OpenVipActivity's header and price list, and routes the login, confirm and back clicks to onClick.
 */
public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  private View openVipLoginView;
  private View openVipConfirmView;
  private View publicBackIvView;

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    target.openVipName = Utils.findRequiredViewAsType(source, R.id.open_vip_name, "field 'openVipName'", TextView.class);
    target.openVipShow = Utils.findRequiredViewAsType(source, R.id.open_vip_show, "field 'openVipShow'", TextView.class);
    // Only the lookup is done here; no adapter or layout manager is set on the list.
    target.openVipRv = Utils.findRequiredViewAsType(source, R.id.open_vip_rv, "field 'openVipRv'", RecyclerView.class);
    // The login row is found once, cast to LinearLayout (which throws on another type), and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.open_vip_login, "field 'openVipLogin' and method 'onClick'");
    target.openVipLogin = Utils.castView(view, R.id.open_vip_login, "field 'openVipLogin'", LinearLayout.class);
    openVipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_confirm, "method 'onClick'");
    openVipConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon's clicks reach the same onClick, which has to tell it apart from confirm and
    // login by view id.
    view = Utils.findRequiredView(source, R.id.public_back_iv, "method 'onClick'");
    publicBackIvView = view;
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
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openVipLogin = null;
    target.openVipName = null;
    target.openVipShow = null;
    target.openVipRv = null;

    // Listeners are cleared through the kept views; the activity fields nulled above do not
    // include the confirm or back views.
    openVipLoginView.setOnClickListener(null);
    openVipLoginView = null;
    openVipConfirmView.setOnClickListener(null);
    openVipConfirmView = null;
    publicBackIvView.setOnClickListener(null);
    publicBackIvView = null;
  }
}
