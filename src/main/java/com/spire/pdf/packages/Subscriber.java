package com.spire.pdf.packages;

/**
 * Abstract subscriber
 */
public abstract class Subscriber
		extends AbstractNumber
{
	/**
	 * Action method that inheritors must specify implementation for
	 *
	 * @param subject
	 * @param args
	 */
	public abstract void onEvent(Object subject, VisitorContext args);

	public final TaskHandle subscribe(Object publisher,
									   VisitorContext eventArgs,
									   CompletionCallback continuation,
									   Object state)
	{
		PendingOperation inner = new PendingOperation(this, this, continuation, state, publisher, eventArgs);
		return TaskRunner2.start(inner);
	}

	/**
	 * Attach the method with the provided operation
	 *
	 * @param op
	 */
	public final void attach(TaskHandle op)
	{
		TaskRunner2.finish(this, op);
	}
}
