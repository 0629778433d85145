/*
 * Lets a subclass's execute run as a task: createTask bundles this object (passed twice), the
 * callback, user data and execute's three inputs into an AsyncTaskCall for TaskRunner2.start, and
 * registerHandler hands a handle to TaskRunner2.finish.
 */
package com.spire.pdf.packages;

public abstract class AsyncTaskBase2 extends AbstractNumber {
  public final TaskHandle createTask(TextLayoutContext graphics,
      CmapRangeMap toUnicodeRanges, InputSource data,
      CompletionCallback completionRoutine,
      Object userData) {
    return TaskRunner2.start(new AsyncTaskCall(this, this, completionRoutine,
        userData, graphics, toUnicodeRanges, data));
  }

  public abstract void execute(TextLayoutContext graphics,
      CmapRangeMap toUnicodeRanges, InputSource data);

  public final void registerHandler(TaskHandle taskHandle) {
    TaskRunner2.finish(this, taskHandle);
  }
}
