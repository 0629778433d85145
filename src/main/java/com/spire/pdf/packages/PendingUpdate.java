/*
 * Queued task that, when applied, calls runOperation on the given queue with the stored index and
 * update. Source, callback and state are handed to Task unchanged.
 */
package com.spire.pdf.packages;

public class PendingUpdate extends Task{
    public final DeferredTask11 target;
    public final int index;
    public final CodecConfig update;

    public PendingUpdate(DeferredTask11 queue, MergeableValue source, CompletionCallback callback, Object state, int index, CodecConfig update)
    {
        super(source, callback, state);
        this.target = queue;
        this.index = index;
        this.update = update;
    }

    @Override
    public void apply()
    {
        target.runOperation(index, update);
    }

}
