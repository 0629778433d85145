/*
 * A task that, when executed, hands its stored start index, count and payload to the owner's
 * onEvent; the scheduler, callback and callback data go to the base Task.
 */
package com.spire.pdf.packages;

public class DeferredCallTask extends Task
{
    public final AbstractDeferredTask owner;
    public final int startIndex;
    public final int count;
    public final Object payload;

    public DeferredCallTask(AbstractDeferredTask owner, MergeableValue scheduler, CompletionCallback callback,
	    Object callbackData, int startIndex, int seqLength, Object payload)
    {
	super(scheduler, callback, callbackData);
		this.owner = owner;
		this.startIndex = startIndex;
		count = seqLength;
		this.payload = payload;
    }
    
    @Override
    public void execute()
    {
	owner.onEvent(startIndex, count, payload);
    }
}
