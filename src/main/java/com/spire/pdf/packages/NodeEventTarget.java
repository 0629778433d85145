package com.spire.pdf.packages;

/** A document node that events are sent to, and that listeners can be added to (the DOM's event target). */
public interface NodeEventTarget {

    /** Sends the event to the node's listeners; false where one of them cancelled it. */
    boolean dispatchEvent(DocumentHandle2 event);

    void addEventListener(String type, NodeEventListener listener, boolean useCapture);

    void removeEventListener(String type, NodeEventListener listener, boolean useCapture);
}
