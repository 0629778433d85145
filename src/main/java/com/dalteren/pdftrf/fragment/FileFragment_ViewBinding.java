/*
 * Binds FileFragment's six view fields and routes clicks on the manage, delete and share views to
 * its onClick through debouncing listeners; unbind undoes both and may run only once per binding.
 */
package com.dalteren.pdftrf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

public class FileFragment_ViewBinding implements Unbinder {
  private FileFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View manageView;
  private View deleteView;
  private View shareView;

  @UiThread
  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.fileRadioGroup = Utils.findRequiredViewAsType(source, R.id.file_radioGroup, "field 'fileRadioGroup'", RadioGroup.class);
    target.fileLv = Utils.findRequiredViewAsType(source, R.id.file_lv, "field 'fileLv'", ListView.class);
    target.fileCheck = Utils.findRequiredViewAsType(source, R.id.file_check, "field 'fileCheck'", CheckBox.class);
    View view;
    // file_manage is looked up once and serves both as the fileManage field and as a click source.
    view = Utils.findRequiredView(source, R.id.file_manage, "field 'fileManage' and method 'onClick'");
    target.fileManage = Utils.castView(view, R.id.file_manage, "field 'fileManage'", TextView.class);
    manageView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fileMenu = Utils.findRequiredViewAsType(source, R.id.file_menu, "field 'fileMenu'", LinearLayout.class);
    target.fileTips = Utils.findRequiredViewAsType(source, R.id.file_tips, "field 'fileTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.file_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_share, "method 'onClick'");
    shareView = view;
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
    FileFragment target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileRadioGroup = null;
    target.fileLv = null;
    target.fileCheck = null;
    target.fileManage = null;
    target.fileMenu = null;
    target.fileTips = null;

    // Clearing the listeners drops the views' references to the fragment.
    manageView.setOnClickListener(null);
    manageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
