package com.spire.pdf.packages;

/** What is told of the events sent to a document node it was added to (the DOM's event listener). */
public interface NodeEventListener {

    /** Handles an event sent to the node, in the phase the listener was added for. */
    void handleEvent(DocumentHandle2 event);
}
