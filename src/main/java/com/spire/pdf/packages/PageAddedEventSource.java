package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventHandler;
import com.spire.pdf.PdfSection;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.List;

/**
 * The page-added event of a section or of the document's pages: the owner raises it through
 * the handler this event hands it, which calls each handler added here.
 */
public class PageAddedEventSource extends Event<PageAddedEventHandler> {

    public PageAddedEventSource(Object owner) {
        if (owner instanceof PdfSection) {
            PdfSection.setPageAddedHandler((PdfSection) owner, new PageAddedEventMulticast(this));
        } else if (owner instanceof PdfPageCollection) {
            PdfPageCollection.setPageAddedHandler((PdfPageCollection) owner, new PageAddedEventRelay(this));
        }
    }

    public static List getHandlers(PageAddedEventSource event) {
        return event.handlers;
    }
}
