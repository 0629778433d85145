/*
 * Task that holds an owner, a target and an argument and, when run, passes the target and argument
 * to the owner's computeState. The service, callback options and lock go unchanged to the Task
 * constructor.
 */
package com.spire.pdf.packages;

public class DeferredCall7 extends Task {

	public final AffineAccumulator target;
	public final DeferredTaskBase owner;
	public final Object argument;

	public DeferredCall7(DeferredTaskBase owner, AsyncScheduler service, CompletionCallback options, Object lock,
			AffineAccumulator target, Object argument) {

		super(service, options, lock);

		this.owner = owner;

		this.target = target;
		this.argument = argument;

	}

	@Override
	public void run() {

		owner.computeState(target, argument);
	}
}
