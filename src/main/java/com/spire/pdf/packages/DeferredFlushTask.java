/*
 * Runnable whose run only calls the stored TaskBase; the ContextManager field is kept but run
 * never reads it.
 */
package com.spire.pdf.packages;

public class DeferredFlushTask implements Runnable {
   public final ContextManager stream;
   public final TaskBase flusher;

   public DeferredFlushTask(ContextManager stream, TaskBase flusher) {
      this.stream = stream;
      this.flusher = flusher;
   }

   @Override
   public void run() {
      this.flusher.run();
   }
}
