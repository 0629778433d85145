package com.spire.pdf.packages;

/**
 * An object that runs event handlers on its own thread: a process hands it its
 * exit handlers and their arguments instead of calling them itself.
 */
public interface SyncInvoker {

    /**
     * Calls the handlers with the given arguments on this object's thread and
     * returns what they return.
     */
    Object invokeWith(EventHandlerList handlers, Object[] args);
}
