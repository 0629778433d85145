package com.spire.pdf.packages;

public class CallbackStep extends Step
{

    public final CipherHandle handle;
    public final OperationCallback callback;

    public CallbackStep(CipherHandle handle, OperationCallback callback)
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
