package com.spire.pdf.packages;

/**
 * A handler told of a document's progress through its pages: the document
 * raises it with itself and the fraction of pages done, and the handler's
 * notifyChange receives them, directly or from a deferred call.
 */
public abstract class PageChangeListener extends AbstractNumber {

    /**
     * Raises the handler for the given sender and progress.
     */
    public final void onPageChanged(Object sender, Fraction3 progress) {
        notifyChange(sender, progress);
    }

    /**
     * Receives the sender and the fraction of pages done.
     */
    public abstract void notifyChange(Object sender, Fraction3 progress);
}
