/*
 * Hands each event's image number and key to DocumentCore.forwardEvent for the held document; the
 * writer argument plays no part.
 */
package com.spire.pdf.packages;

/**
 * Forwards events to the document.
 */
public class DocumentEventForwarder implements EventHandler
{
    public final DocumentCore document;

    public DocumentEventForwarder(DocumentCore document)
    {
        this.document = document;
    }

    @Override
    public void handleEvent(BaseWriter writer, int image, String key)
    {
        DocumentCore.forwardEvent(document, image, key);
    }
}
