package com.spire.pdf.packages;

/**
 * A source of a handler event: it keeps the task the event hands it, which passes each raise on
 * to all the event's handlers, and the compile step its forwarding handlers hand their requests on to.
 */
public class HandlerOwner {
    public CompileContext nestingDepth;
    private AbstractTask2 delegate;

    /** Gives the owner the task that raises its event; returns that task. */
    public static AbstractTask2 setDelegate(HandlerOwner owner, AbstractTask2 delegate) {
        owner.delegate = delegate;
        return delegate;
    }
}
