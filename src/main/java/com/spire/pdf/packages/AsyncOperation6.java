/*
 * Subclasses implement decodeSegment. scheduleDecode passes this object twice, the callback, the
 * state and the decode arguments into a new DeferredDrawTask, which TaskRunner2 starts. bindResult
 * passes a finished handle to TaskRunner2.finishTask.
 */
package com.spire.pdf.packages;

public abstract class AsyncOperation6
  extends AbstractNumber
{
  public final TaskHandle scheduleDecode(FilterHost dataSource, int[] dest, int destOffset, int count, int flags, CompletionCallback callback, Object state)
  {
    return TaskRunner2.startTask(new DeferredDrawTask(this, this, callback, state, dataSource, dest, destOffset, count, flags));
  }
  
  public abstract boolean decodeSegment(FilterHost dataSource, int[] dest, int destOffset, int count, int flags);
  
  public final void bindResult(TaskHandle result)
  {
    TaskRunner2.finishTask(this, result);
  }
}
