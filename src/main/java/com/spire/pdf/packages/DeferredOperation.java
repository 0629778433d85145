package com.spire.pdf.packages;

public abstract class DeferredOperation extends AbstractNumber {

    /**
     * Stores the given result on the operation.
     *
     * @param deferredOperation
     * @param result
     */
    public static void dispatch(DeferredOperation deferredOperation, Object result) {
        deferredOperation.setResult(result);
    }

    public final TaskHandle schedule(
            LongWrapper rejectionCondition,
            CompletionCallback callback,
            Object callbackObject
    ) {
        return TaskRunner2.submit(
                new PendingWrite(this, this, callback, callbackObject, rejectionCondition));
    }

    /**
     * Checks whether this operation accepts the given value.
     */
    public abstract boolean accepts(LongWrapper thicknessThreshold);

    /**
     * @param res the task handle to pass to the task runner
     * @return the stored result as a boolean
     */
    public final boolean complete(TaskHandle res) {
        TaskRunner2.waitFor(this, res);
        return (Boolean) getResult();
    }
}
