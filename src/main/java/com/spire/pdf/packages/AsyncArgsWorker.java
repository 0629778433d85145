package com.spire.pdf.packages;

/**
 * The worker of an {@link AsyncOperationArgs}: it keeps the status of the socket operation run
 * for the args (its target: the Windows socket error number, 0 when it went well) until the args
 * are disposed.
 */
public class AsyncArgsWorker {
    /** The status of an operation run for the args. */
    public static class Status {
        public int code;
    }

    public AsyncOperationArgs args;
    public Status target = new Status();

    public AsyncArgsWorker(AsyncOperationArgs args) {
        this.args = args;
    }

    /** Lets the args and the status go. */
    public void dispose() {
        this.args = null;
        this.target = null;
    }
}
