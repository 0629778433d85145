/*
 * A Task that, when run, hands its stored argument and callback to the target's handleCall. The
 * parent, options and internal state go to the Task constructor unchanged.
 */
package com.spire.pdf.packages;

public class DeferredCallback3 extends Task {
	public final AsyncCallHandler target;
	public final Object argument;
	public final WrappedException callback;

	public DeferredCallback3(AsyncCallHandler target, MergeableValue parent,
			CompletionCallback options, Object internalState, Object argument,
			WrappedException callback) {
		super(parent, options, internalState);
		this.target = target;
		this.argument = argument;
		this.callback = callback;
	}

	@Override
	public void run() {
		target.handleCall(argument, callback);
	}
}
