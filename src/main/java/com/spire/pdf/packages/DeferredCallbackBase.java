/*
 * createFuture wraps this object, the callback, the state, the sender and the handler in a
 * DeferredNotification, submits it to TaskRunner2 and returns the handle. attachFuture ties a
 * handle back to this object through TaskRunner2.
 */
package com.spire.pdf.packages;

/**
 * Base class for callbacks that are dispatched through a deferred task.
 */
public abstract class DeferredCallbackBase extends AbstractNumber
{
	public abstract void dispatch(Object sender, NotificationCallback handler);

	public final TaskHandle createFuture(Object sender, NotificationCallback sampler, CompletionCallback callback, Object state)
	{
		DeferredNotification op = new DeferredNotification(this, this, callback, state, sender, sampler);
		TaskHandle task = TaskRunner2.submit(op);
		return task;
	}

	public final void attachFuture(TaskHandle task)
	{
		TaskRunner2.attach(this, task);
	}
}
