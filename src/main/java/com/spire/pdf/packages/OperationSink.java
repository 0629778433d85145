package com.spire.pdf.packages;

public class OperationSink implements PayloadProcessor {
   private final OperationHandler sink;
   private final RowSink target;

   public OperationSink(OperationHandler sink, RowSink target) {
      this.sink = sink;
      this.target = target;
   }

   @Override
   public void process(Rectangle rect) {
      this.sink.handle(rect.Clone(), this.target);
   }
}
