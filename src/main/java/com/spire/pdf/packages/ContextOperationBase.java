package com.spire.pdf.packages;

/**
 * The base of an operation that works on the data of an execution context: it keeps the context
 * it was made over.
 */
public abstract class ContextOperationBase {
    protected final IndexMapper2 source;

    protected ContextOperationBase(IndexMapper2 source) {
        this.source = source;
    }
}
