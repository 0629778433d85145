/*
 * Wraps a callback as a Step whose run invokes it, keeping the cipher context alongside.
 */
package com.spire.pdf.packages;

public class WorkerTask extends Step {
    public final CipherOperation context;
    public final OperationCallback worker;

    public WorkerTask(CipherOperation context, OperationCallback worker) {
        this.context = context;
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.invoke();
    }
}
