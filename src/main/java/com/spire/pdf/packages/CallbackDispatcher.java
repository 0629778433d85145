package com.spire.pdf.packages;

/**
 * The delegate a pending callback (PendingCallback) runs on the scheduler's thread: it hands the
 * target and the handler of an event to the call it stands for.
 */
public abstract class CallbackDispatcher extends AbstractNumber {
    public abstract void dispatch(Object target, CallbackHandler handler);
}
