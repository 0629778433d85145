/*
 * An abstract task whose work lives in execute. createTask passes a DeferredAction11 built from
 * this task, the callback, the state, the sender and the args to TaskRunner2.beginInvoke. bind is
 * then given the returned handle and passes it to TaskRunner2.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class SchedulerTask extends AbstractNumber
{
	public final TaskHandle createTask(Object sender, TaskEventArgs args, CompletionCallback async_callback, Object async_state)
	{
		return TaskRunner2.beginInvoke(new DeferredAction11(this, this, async_callback, async_state, sender, args));
	}

	public abstract void execute(Object sender, TaskEventArgs args);

	public final void bind(TaskHandle h)
	{
		TaskRunner2.endInvoke(this, h);
	}
}
