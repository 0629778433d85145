/*
 * Looks up ImageShowActivity's title, grid, checkbox and function bar into its fields, and wires
 * each id in CLICK_IDS to a debounced click listener. The views it finds are kept in an array
 * parallel to CLICK_IDS, so unbind can clear both the fields and the listeners.
 */
package com.dalteren.pdftrf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

/**
 * Binds ImageShowActivity's views; the back button, the manage button and every bottom menu entry
 * route to onClick(View).
 */
public class ImageShowActivity_ViewBinding implements Unbinder {
  /**
   * The order only fixes each view's slot in clickViews; every id must be in the layout, because
   * findRequiredView throws on a missing one.
   */
  private static final int[] CLICK_IDS = {R.id.file_show_back, R.id.file_show_manage, R.id.bottom_menu_close,
      R.id.bottom_menu_share, R.id.bottom_menu_del, R.id.bottom_menu_copy, R.id.bottom_menu_move,
      R.id.bottom_menu_com, R.id.bottom_menu_decom};

  private ImageShowActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    target.fileShowTitle = Utils.findRequiredViewAsType(source, R.id.file_show_title, "field 'fileShowTitle'", TextView.class);
    target.fileShowManage = Utils.findRequiredViewAsType(source, R.id.file_show_manage, "field 'fileShowManage'", TextView.class);
    target.fileShowGv = Utils.findRequiredViewAsType(source, R.id.file_show_gv, "field 'fileShowGv'", GridView.class);
    target.fileShowCheck = Utils.findRequiredViewAsType(source, R.id.file_show_check, "field 'fileShowCheck'", CheckBox.class);
    target.fileShowFunction = Utils.findRequiredViewAsType(source, R.id.file_show_function, "field 'fileShowFunction'", LinearLayout.class);
    // bottom_menu_decom is also in CLICK_IDS, so it is found twice: once as a field, once for its
    // listener.
    target.bottomMenuDecom = Utils.findRequiredViewAsType(source, R.id.bottom_menu_decom, "field 'bottomMenuDecom'", LinearLayout.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i] = view;
      // The debouncing listener ignores a click that arrives before the previous one is
      // re-enabled, then passes the view on; the activity tells the buttons apart by its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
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
    ImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileShowTitle = null;
    target.fileShowManage = null;
    target.fileShowGv = null;
    target.fileShowCheck = null;
    target.fileShowFunction = null;
    target.bottomMenuDecom = null;

    // Each kept view loses its listener, so nothing still points at the cleared activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
