/*
 * Holds an owner operation with a handle, timestamp and accumulator. Value, completion and state
 * go to the Task base, and a later execute call forwards the other three to the owner's
 * runInternal in that order.
 */
package com.spire.pdf.packages;

public class DeferredTask2 extends Task
{
    public DeferredTask2(
        ScheduledOperation owner,
        MergeableValue value,
        CompletionCallback completion,
        Object state,
        TreeNode handle,
        long timestamp,
        AffineAccumulator callback)
    {
        super(value, completion, state);
        
        this.owner = owner;
        this.handle = handle;
        this.timestamp = timestamp;
        this.callback = callback;
    }
    
    @Override
    public void execute()
    {
        this.owner.runInternal(this.handle, this.timestamp, this.callback);
    }
    
    public final ScheduledOperation owner;
    public final TreeNode handle;
    public final long timestamp;
    public final AffineAccumulator callback;
}
