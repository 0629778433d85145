/*
 * A Task that, when it runs, hands its stored target and handler to the owning CallbackDispatcher.
 * The scheduler, callback and state go to the Task base class.
 */
package com.spire.pdf.packages;

public class PendingCallback extends Task
{
    public final CallbackDispatcher owner;
    public final Object target;
    public final CallbackHandler handler;

    public PendingCallback(CallbackDispatcher owner, AsyncScheduler scheduler, CompletionCallback callback, Object state, Object target, CallbackHandler handler)
    {
        super(scheduler, callback, state);
        this.owner = owner;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void execute()
    {
        this.owner.dispatch(this.target, this.handler);
    }
}
