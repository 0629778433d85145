/*
 * Fills the five view fields of a VipPriceListAdapter.ViewHolder by looking up ids in a row view,
 * and sets them back to null on unbind.
 */
package com.dalteren.pdftrf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalteren.pdftrf.R;

public class VipPriceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipPriceListAdapter.ViewHolder target;

  @UiThread
  public VipPriceListAdapter$ViewHolder_ViewBinding(VipPriceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type; the error names the field.
    target.tip = Utils.findRequiredViewAsType(source, R.id.vip_price_list_tip, "field 'tip'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.vip_price_list_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.vip_price_list_present_price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.vip_price_list_old_price, "field 'oldPrice'", TextView.class);
    target.bag = Utils.findRequiredViewAsType(source, R.id.vip_price_list_bag, "field 'bag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPriceListAdapter.ViewHolder target = this.target;
    // The bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the holder from keeping the row's views after unbind.
    target.tip = null;
    target.name = null;
    target.price = null;
    target.oldPrice = null;
    target.bag = null;
  }
}
