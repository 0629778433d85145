package com.spire.pdf.packages;

/**
 * The state of an asynchronous operation: whether it has completed (and whether it did so at
 * once, on the calling thread), the handle to wait on until it completes, and the state object
 * that its caller gave.
 */
public interface AsyncResult extends TaskHandle {
    Object getState();

    ProcessWaitHandleBase getWaitHandle();

    boolean isCompleted();

    boolean isCompletedSynchronously();
}
