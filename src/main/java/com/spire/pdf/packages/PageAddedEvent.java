/*
 * Event raised when pages are added to a PdfPageCollection. The constructor hooks this event into
 * the collection through a PageAddedCallback, so adding pages can notify the handlers registered
 * here.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventHandler;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.List;

public class PageAddedEvent extends Event<PageAddedEventHandler>
{
    public final PdfPageCollection document;

    public PageAddedEvent(PdfPageCollection document)
    {
    	this.document = document;
        // Registration happens in the constructor, so each new instance replaces whatever handler
        // the collection held before.
        PdfPageCollection.setPageAddedHandler(
        		this.document,
                new PageAddedCallback(this)); 
    }

    /**
     * Returns the event's own handler list directly, not a copy.
     */
    public static List getHandlers(PageAddedEvent event)
    {
        return event.handlers;
    }
}
