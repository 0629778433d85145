package com.spire.pdf.packages;

public abstract class AsyncTaskBase4 extends AbstractNumber
{

    /**
     * Method scheduleCall.
     * 
     * @param data
     *            - Object
     * @param transformer
     *            - StepProcessor
     * @param callback
     *            - CompletionCallback
     * @param signaller
     *            - Object
     * @return TaskHandle
     */
    public final TaskHandle scheduleCall(Object data, StepProcessor transformer, CompletionCallback callback, Object signaller)
    {
        AsyncTaskBase4 task = this;
        DeferredStoreAction sa = new DeferredStoreAction(this, task, callback, signaller, data, transformer);
        return TaskRunner2.submit(sa);
    }

    /**
     * Method process.
     * 
     * @param data
     *            - Object
     * @param callback
     *            - StepProcessor
     */
    public abstract void process(Object data, StepProcessor callback);

    /**
     * Method attach.
     * 
     * @param handle
     *            - TaskHandle
     */
    public final void attach(TaskHandle handle)
    {
        TaskRunner2.attach(this, handle);
    }
}
