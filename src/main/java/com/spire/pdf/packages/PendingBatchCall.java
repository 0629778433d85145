/*
 * Captures the arguments of a drawImage call on a LockedPdfGraphics so that it can run later as an
 * Action. Arrays and objects are held by reference, so changes to items before invoke alter what
 * is drawn.
 */
package com.spire.pdf.packages;

public class PendingBatchCall implements Action {
   public final LockedPdfGraphics owner;
   public final Image2 kind;
   public final Point4[] items;
   public final RectF2 options;
   public final int count;
   public final PatternRef mode;
   public final DeferredOperation flags;

   public PendingBatchCall(LockedPdfGraphics owner, Image2 kind,
                           Point4[] items, RectF2 options, int count,
                           PatternRef mode, DeferredOperation flags) {
      this.owner = owner;
      this.kind = kind;
      this.items = items;
      this.options = options;
      this.count = count;
      this.mode = mode;
      this.flags = flags;
   }

   @Override
   public void invoke() {
      // The delegate is looked up when invoke runs, not when the call is captured.
      LockedPdfGraphics.getDelegate(this.owner)
             .drawImage(this.kind, this.items, this.options,
                          this.count, this.mode, this.flags);
   }
}
