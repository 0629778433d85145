package com.spire.pdf.packages;

/**
 * Holds one state object for a subclass that can be cloned: each subclass copies the state it
 * holds when it is cloned. Subclasses name the state in their own way (buffer, data, encoder,
 * parms, state, store); each name starts out holding the object given.
 */
public abstract class PathStateBase {

    public Object buffer;
    public Object data;
    public Object encoder;
    public Object parms;
    public Object state;
    public Object store;

    public PathStateBase(Object state) {
        this.buffer = state;
        this.data = state;
        this.encoder = state;
        this.parms = state;
        this.state = state;
        this.store = state;
    }
}
