package com.spire.pdf.packages;

/**
 * The value at which the other axis crosses a chart axis, put among the axis points at the slot it takes.
 * A hidden crossing point still counts for the scale but draws no label or mark.
 */
public class CrossPoint extends FormattedNumber {
   public CrossPoint(int slot, float value, boolean hidden) {
      super(slot, value, null);
      this.setIndirect(hidden);
   }
}
