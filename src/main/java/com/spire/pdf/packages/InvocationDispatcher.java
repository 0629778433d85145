package com.spire.pdf.packages;

/**
 * A delegate that a deferred invocation runs on a task thread: it calls the handler for the
 * receiver.
 */
public abstract class InvocationDispatcher extends AbstractNumber {

    public abstract void invoke(Object receiver, EncodeErrorText handler);
}
