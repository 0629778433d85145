package com.spire.pdf.packages;

/**
 * What runs asynchronous worker operations: it is told when one of them has finished.
 */
public interface Worker {
    /** Called when an operation the worker started has finished. */
    void completeOperation();
}
