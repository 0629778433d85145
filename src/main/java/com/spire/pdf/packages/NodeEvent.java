package com.spire.pdf.packages;

/**
 * A DOM event that a node dispatches through its ancestors (EventDispatch) to the listeners of
 * each phase; it is handed to them as the event type their handleEvent takes.
 */
public interface NodeEvent extends DocumentHandle2 {
}
