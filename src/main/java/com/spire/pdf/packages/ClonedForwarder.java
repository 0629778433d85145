/*
 * Adapts a bitmap surface to RowSink: each event passes a clone of its bounds and its rows to
 * writeRows, and the start and end points are not used.
 */
package com.spire.pdf.packages;

public class ClonedForwarder implements RowSink {
   private final AbstractBitmapSurface delegate;

   public ClonedForwarder(AbstractBitmapSurface delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onEvent(Rectangle bounds, int[] rows, IntPoint4 start, IntPoint4 end) {
      this.delegate.writeRows(bounds.Clone(), rows);
   }
}
