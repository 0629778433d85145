/*
 * Step whose run forwards to the stored OperationCallback; the CipherOperation owner is only held,
 * not used by run.
 */
package com.spire.pdf.packages;

public class DeferredAction19 extends Step {
    public final CipherOperation owner;
    public final OperationCallback task;

    public DeferredAction19(CipherOperation cipherOperation, OperationCallback operationCallback) {
        this.owner = cipherOperation;
        this.task = operationCallback;
    }

    @Override
    public void run() {
        this.task.execute();
    }
}
