/*
 * A Task whose execute looks up key in owner and passes owner and the lookup result to
 * KeyOwner.releaseKey; the scheduler, callback and state go to the Task base.
 */
package com.spire.pdf.packages;

public class DeferredKeyLookup extends Task
{
	public DeferredKeyLookup(final KeyOwner owner, final AsyncScheduler scheduler,
			final CompletionCallback completionCallback, Object state, final String key)
	{
		super(scheduler, completionCallback, state);
		this.owner = owner;
		this.key = key;
	}

	public final KeyOwner owner;
	public final String key;

	@Override
	public void execute()
	{
		KeyOwner.releaseKey(owner, owner.findKey(key));
	}
}
