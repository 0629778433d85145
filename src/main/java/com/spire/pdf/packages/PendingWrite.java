/*
 * Carries an operation to run later for an owner and a target value. When executed, it asks the
 * owner whether it accepts the target and passes that answer, with the owner, to
 * DeferredOperation.dispatch.
 */
package com.spire.pdf.packages;

public class PendingWrite extends Task{
	
	public final DeferredOperation owner;

	public final LongWrapper target;

	public PendingWrite(final DeferredOperation pc, final MergeableValue operation, final CompletionCallback callback, final Object attachment, final LongWrapper target) {
		super(operation, callback, attachment);
		this.owner = pc;
		this.target = target;
	}

	@Override
	public void execute() {
		// The accepts check runs only when the task executes, not when it is created, so it sees
		// the target's value at that later time.
		DeferredOperation.dispatch(owner, owner.accepts(target));
	}
}
