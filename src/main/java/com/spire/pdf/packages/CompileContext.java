package com.spire.pdf.packages;

/**
 * Receives the events (errors and warnings) that the schema reader and compiler raise while
 * they read, compile and validate a schema item. Each handler decides what to do with them.
 */
public abstract class CompileContext {

    /**
     * Handles one event.
     *
     * @param sender the object that raised the event
     * @param args   the event's details
     */
    public abstract void process(Object sender, IndexedReference args);
}
