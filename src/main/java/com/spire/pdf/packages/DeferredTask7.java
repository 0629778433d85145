/*
 * Defers one call: the constructor stores a target and a context, and run hands both to the
 * owner's execute, while scheduler, completion callback and input go to Task.
 */
package com.spire.pdf.packages;

public class DeferredTask7
    extends Task
{
    public final TaskContext callback;
    public final AbstractAsyncTask owner;
    public final Object target;

    public DeferredTask7(
        AbstractAsyncTask owner,
        AsyncScheduler scheduler,
        CompletionCallback   completion,
        Object input,
        Object target,
        TaskContext callback)
    {
        super(scheduler, completion, input);

        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // Runs on whichever thread calls run, and only forwards, so any result or exception comes
        // from owner.execute.
        owner.execute(target, callback);
    }
}
