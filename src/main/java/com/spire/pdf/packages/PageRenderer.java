package com.spire.pdf.packages;

/**
 * A handler of an event: called with the object that raised the event and the event's
 * arguments. Handlers implement it under one of the names below; each name hands on to the
 * next, round to the first, so that a call under any name reaches the one that the handler
 * gives. A handler gives at least one.
 */
public abstract class PageRenderer<T extends Callback2> {

    public void dispatch(Object sender, T args) {
        visit(sender, args);
    }

    public void visit(Object sender, T args) {
        handleEvent(sender, args);
    }

    public void handleEvent(Object sender, T args) {
        writeValue(sender, args);
    }

    public void writeValue(Object sender, T args) {
        invoke(sender, args);
    }

    /** Raises the event to this handler. */
    public void raise(Object sender, T args) {
        handle(sender, args);
    }

    public void handle(Object sender, T args) {
        dispatch(sender, args);
    }

    public void invoke(Object sender, T args) {
        raise(sender, args);
    }
}
