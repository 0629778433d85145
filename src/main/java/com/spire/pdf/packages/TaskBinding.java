/*
 * Base for work items that TaskRunner2 schedules. scheduleAndGet wraps this binding, the callback,
 * state, sender and arguments in a ScheduledAction2 and returns its TaskHandle. attach passes a
 * handle back to TaskRunner2.complete together with this binding.
 */
package com.spire.pdf.packages;

public abstract class TaskBinding extends AbstractNumber
{
  public final TaskHandle scheduleAndGet(Object sender, Visitor args, CompletionCallback callback, Object state)
  {
    ScheduledAction2 action = new ScheduledAction2(this, this, callback, state, sender, args);

    return TaskRunner2.schedule(action);
  }

  public final void attach(TaskHandle handle)
  {
    TaskRunner2.complete(this, handle);
  }

  public abstract void dispatch(Object sender, Visitor args);
}
