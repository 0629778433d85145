package com.spire.pdf.packages;

public abstract class DeferredOperation2 extends AbstractNumber
{
    /*
     * Stores the given object as the result of the operation.
     */
    public static void dispatch(DeferredOperation2 dop, Object sender)
    {
        dop.setResult(sender);
    }

    /*
     * This abstract method is implemented by the concrete class.
     */
    public abstract boolean execute(EnhancedMetafile visitor, Sample sample, 
                                     PdfCanvas2 canvas, AsyncOperation3 op);

    public final TaskHandle schedule(EnhancedMetafile visitor, 
                                      Sample sample, PdfCanvas2 canvas,
                                      AsyncOperation3 op, 
                                      CompletionCallback caller, Object state)
    {
        return TaskRunner2.submit(new DeferredOperationTask(this, this, 
                                                           caller, state, visitor, sample, canvas, op));
    }

    /*
     * This method waits for the operation represented by the given
     * handle to complete.
     *
     * @param handle The handle returned by schedule().
     * @return The return value of the deferred task.
     */
    public final boolean wait(TaskHandle handle)
    {
        TaskRunner2.waitFor(this, handle);
        return (Boolean)getResult();
    }
}
