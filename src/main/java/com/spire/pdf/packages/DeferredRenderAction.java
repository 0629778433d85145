/*
 * Stores a graphics target and two arguments so that run(), called later, passes them to
 * fillClosedCurve on the delegate LockedPdfGraphics.getDelegate returns for that target.
 */
package com.spire.pdf.packages;

public class DeferredRenderAction implements Action {
   public final LockedPdfGraphics target;
   public final Brush2 key;
   public final IntPoint3[] actions;

   public DeferredRenderAction(LockedPdfGraphics target, Brush2 key, IntPoint3[] actions) {
      this.target = target;
      this.key = key;
      this.actions = actions;
   }

   @Override
   public void run() {
      LockedPdfGraphics.getDelegate(this.target).fillClosedCurve(this.key, this.actions);
   }
}
