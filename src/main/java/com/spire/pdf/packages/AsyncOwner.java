package com.spire.pdf.packages;

/** The object whose asynchronous call a task runs: it works out the result for a key and a value, and keeps it. */
public interface AsyncOwner {

    Object compute(Object key, AsyncValue value);

    void store(Object result);
}
