/*
 * An event list bound to one document. Its constructor registers a relay for this event with that
 * document, and getEntries hands out the listener list itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PdfDocumentBase;

import java.util.List;

public class DocumentEvents extends Event<DocumentHandler> {
    public final PdfDocumentBase document;
    public DocumentEvents(PdfDocumentBase document) {

        this.document = document;

        PdfDocumentBase.setDocumentHandler(document, new DocumentEventRelay(this));
    }

    public static List getEntries(DocumentEvents self)
    {
        return self.listeners;
    }
}
