package com.spire.pdf.packages;

/**
 * Takes the events that schema reading and compiling raise (errors and warnings, each with
 * the object that raised it). Subclasses hand them on; this one reports each where no other
 * listener is given.
 */
public class ObjectWriter2 {

    public void write(Object sender, IndexedReference event) {
        ErrorReporter.report(event.getName());
    }
}
