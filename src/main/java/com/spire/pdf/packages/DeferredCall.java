/*
 * Runs a stored handler call as a task. The base Task receives the owner, completion callback and
 * state, and execute passes the saved argument and handler context to target.invoke.
 */
package com.spire.pdf.packages;

public class DeferredCall extends Task {

	public final AbstractObjectHandler target;

	public final Object argument;

	public final HandlerContext handler;

	public DeferredCall(AbstractObjectHandler target, MergeableValue eventOwner, CompletionCallback onCompleted, Object asyncState, Object argument, HandlerContext handler) {
		super(eventOwner, onCompleted, asyncState);
		this.target = target;
		this.argument = argument;
		this.handler = handler;
	}

	@Override
	public void execute() {
		this.target.invoke(this.argument, this.handler);
	}

}
