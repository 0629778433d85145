package com.spire.pdf.packages;

public class DeferredTask7
    extends Task
{
    public final TaskCallback callback;
    public final AbstractAsyncTask owner;
    public final Object target;

    public DeferredTask7(
        AbstractAsyncTask owner,
        AsyncScheduler scheduler,
        CompletionCallback   completion,
        Object input,
        Object target,
        TaskCallback callback)
    {
        super(scheduler, completion, input);

        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        owner.execute(target, callback);
    }
}
