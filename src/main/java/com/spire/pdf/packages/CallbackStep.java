/*
 * A Step whose execute only notifies the stored callback; the handle is kept as a public field but
 * execute never reads it.
 */
package com.spire.pdf.packages;

public class CallbackStep extends Step
{

    public final Context7 handle;
    public final OperationCallback callback;

    public CallbackStep(Context7 handle, OperationCallback callback)
    {
        super();
        this.handle   = handle;
        this.callback = callback;

    }

    @Override
    public void execute()
    {
        callback.notifyCallback();
    }
}
