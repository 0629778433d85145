/*
 * An event tied to one PdfDocument4 that registers a DocumentListener for itself with that
 * document while it is being constructed; getHandlers returns the inherited handler list itself
 * rather than a copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class DocumentEvents2 extends Event<EventArgs2> {
    public final PdfDocument4 document;

    public DocumentEvents2(PdfDocument4 document) {
        this.document = document;
        PdfDocument4.addListener(this.document, new DocumentListener(this));
    }

    public static List getHandlers(DocumentEvents2 event) {
        return event.handlers;
    }
}
