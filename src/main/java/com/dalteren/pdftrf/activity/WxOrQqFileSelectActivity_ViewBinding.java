/*
 * Connects the activity's radio group, list view and back control to views found in a view tree,
 * and sends the back control's clicks to the activity's onClick. unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as the root of the search.
 */
package com.dalteren.pdftrf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

public class WxOrQqFileSelectActivity_ViewBinding implements Unbinder {
  private WxOrQqFileSelectActivity target;

  private View wxQqFileBackView;

  @UiThread
  public WxOrQqFileSelectActivity_ViewBinding(WxOrQqFileSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxOrQqFileSelectActivity_ViewBinding(final WxOrQqFileSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted string
    // names the field or method in that error.
    target.wxQqFileRg = Utils.findRequiredViewAsType(source, R.id.wx_qq_file_rg, "field 'wxQqFileRg'", RadioGroup.class);
    target.wxQqFilelv = Utils.findRequiredViewAsType(source, R.id.wx_qq_file_lv, "field 'wxQqFilelv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.wx_qq_file_back, "method 'onClick'");
    wxQqFileBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so rapid taps lead
    // to a single onClick.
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
    WxOrQqFileSelectActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxQqFileRg = null;
    target.wxQqFilelv = null;

    // Removing the listener drops the listener's hold on the activity.
    wxQqFileBackView.setOnClickListener(null);
    wxQqFileBackView = null;
  }
}
