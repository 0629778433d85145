/*
 * A Task that holds a target, an argument and a callback; when dispatched, it passes the argument
 * and callback to the target's handleAsync.
 */
package com.spire.pdf.packages;

public class DeferredInvocation2 extends Task
{
    
    public final AsyncTaskBase3 target;
    public final Object argument;
    public final DeferredResult callback;
    
    public DeferredInvocation2(AsyncTaskBase3 target,
            AsyncScheduler scheduler,
            CompletionCallback completion,
            Object state,
            Object argument,
            DeferredResult callback)
    {
        // The scheduler, completion callback and state belong to the Task superclass; this class
        // does not use them itself.
        super(scheduler, completion, state);
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }
    
    @Override
    public void dispatch()
    {
        target.handleAsync(argument, callback);
    }
}
