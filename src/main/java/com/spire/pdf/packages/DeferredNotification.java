/*
 * The Task constructor receives only the pool, semaphore and thread data. execute passes payload
 * and callback unchanged to owner.dispatch, and all three fields are final, so both values are
 * fixed at construction.
 */
package com.spire.pdf.packages;

/**
 * Task that hands its payload and callback to the owner when executed.
 */
public class DeferredNotification extends Task {
	public final DeferredCallbackBase owner;
	public final Object payload;
	public final NotificationCallback callback;

	public DeferredNotification(DeferredCallbackBase owner,
			MergeableValue threadPool, CompletionCallback semaphore,
			Object threadData, Object payload, NotificationCallback callback) {
		super(threadPool, semaphore, threadData);
		this.owner = owner;
		this.payload = payload;
		this.callback = callback;
	}

	@Override
	public void execute() {
		this.owner.dispatch(this.payload, this.callback);
	}
}
