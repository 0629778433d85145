/*
 * A Task that, when run, hands its stored target and NamedStringArray to the owner's
 * handleRequest. The token, completion callback and data go to the Task base.
 */
package com.spire.pdf.packages;

public class DeferredAction7 extends Task {
	public final RequestDispatcher owner;
	public final Object target;
	public final NamedStringArray callback;

	public DeferredAction7(RequestDispatcher owner, MergeableValue token, CompletionCallback callback, Object data,
			Object target, NamedStringArray parameter) {
		super(token, callback, data);
		this.owner = owner;
		this.target = target;
		// The field named callback holds the NamedStringArray parameter, not the
		// CompletionCallback given to super.
		this.callback = parameter;
	}

	@Override
	public void run() {
		this.owner.handleRequest(this.target, this.callback);
	}
}
