package com.spire.pdf.packages;

/**
 * The document that writer events and pen-width changes are forwarded to. The forwarding
 * delegates (DocumentEventForwarder, PainterAdapter) keep a document and call the static forms
 * below, each of which hands the call on to the document's own method.
 */
public abstract class DocumentCore {

    /** Takes the event a writer raised: its number and its key. */
    protected abstract void onEvent(int number, String key);

    /** Takes the new width of the lines drawn. */
    protected abstract void onLineWidth(float width);

    public static void forwardEvent(DocumentCore document, int number, String key) {
        document.onEvent(number, key);
    }

    public static void setLineWidth(DocumentCore document, float width) {
        document.onLineWidth(width);
    }
}
