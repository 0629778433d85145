package com.spire.pdf.packages;

/**
 * A handler of the node events of a document: told the sender and the binding of the node that
 * changed. A handler gives its work under one of the two names; each hands on to the other.
 */
public abstract class EventArgs3 {

    public void dispatch(Object sender, SymbolBinding binding) {
        handleEvent(sender, binding);
    }

    public void handleEvent(Object sender, SymbolBinding binding) {
        dispatch(sender, binding);
    }
}
