/*
 * Lets a point handler run directly through handlePoint or as a deferred task.
 * createDeferredEffect packs the handler and its arguments into a DeferredPointHandler for
 * TaskRunner2, and applyEffect later gives the finished AsyncResult to TaskRunner2.end.
 */
package com.spire.pdf.packages;

public abstract class AbstractPointHandler extends AbstractNumber
{
    public abstract void handlePoint(double shadowColor, double position, Object[] evaluator, Object o);

    public final void applyEffect(AsyncResult t)
    {
        TaskRunner2.end(this, t);
    }

    public final TaskHandle createDeferredEffect(double shadowColor, double position, Object[] evaluator, Object o, AsyncOptions asyncOptions, Object asyncState)
    {
        DeferredPointHandler ao;
        ao = new DeferredPointHandler(this,
                this, asyncOptions, asyncState,
                shadowColor, position, evaluator, o);

        return TaskRunner2.submit(ao);
    }
}
