/*
 * Forwards each processed rectangle to the renderer's drawPixels, always with the row sink fixed
 * at construction.
 */
package com.spire.pdf.packages;

public class OperationSink implements PayloadProcessor {
   private final Renderer sink;
   private final RowSink target;

   public OperationSink(Renderer sink, RowSink target) {
      this.sink = sink;
      this.target = target;
   }

   @Override
   public void process(Rectangle rect) {
      this.sink.drawPixels(rect.Clone(), this.target);
   }
}
