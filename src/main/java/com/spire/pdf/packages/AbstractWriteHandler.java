/*
 * Write counterpart of the object handler. invokeAsync puts both buffers with their offsets and
 * lengths, the callback and the state into a DeferredWriteTask, submits it to TaskRunner2 and
 * returns the TaskHandle, while subclasses supply copyAsync.
 */
package com.spire.pdf.packages;

public abstract class AbstractWriteHandler
  extends AbstractNumber
{
  public final void attach(TaskHandle handle)
  {
    TaskRunner2.bind(this, handle);
  }

  public final TaskHandle invokeAsync(byte[] first, long firstOffset, int firstLength, byte[] second, long secondOffset, int secondLength, CompletionCallback callback, Object state)
  {
    return TaskRunner2.submit(new DeferredWriteTask(this, this, callback, state, first, firstOffset, firstLength, second, secondOffset, secondLength));
  }

  public abstract void copyAsync(byte[] first, long firstOffset, int firstLength, byte[] second, long secondOffset, int secondLength);
}
