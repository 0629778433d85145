/*
 * Holds an AbstractPdfCanvas and, on construction, passes it with a new PageChangeHandler built
 * from this event to AbstractPdfCanvas.assignPage; getListeners returns the inherited listeners.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ChangeEvent extends Event<PdfPage3> {
    public final AbstractPdfCanvas source;

    public ChangeEvent(final AbstractPdfCanvas source) {
        this.source = source;
        AbstractPdfCanvas.assignPage(this.source, new PageChangeHandler(this));
    }

    public static List getListeners(ChangeEvent event) {
        return event.listeners;
    }
}
