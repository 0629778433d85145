/*
 * An abstract event handler that subclasses implement; submit dispatches it with a task handle,
 * and createTask wraps it and its arguments in a HandlerTask and returns the scheduled handle.
 */
package com.spire.pdf.packages;

public abstract class TaskHandler extends AbstractNumber {

   public abstract void handleEvent(Object eventData, WriteSession writeSession, AbstractSyncTask asyncResult);

   public final void submit(TaskHandle taskHandle) {
      TaskRunner2.dispatch(this, taskHandle);
   }

   public final TaskHandle createTask(Object eventData, WriteSession writeSession, AbstractSyncTask asyncResult,
                          CompletionCallback callback, Object state) {
      return TaskRunner2.schedule(new HandlerTask(this, this, callback, state, eventData, writeSession, asyncResult));
   }
}
