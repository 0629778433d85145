package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventHandler;

import java.util.List;

public class PageAddedEvent extends Event<PageAddedEventHandler>
{
    public final PdfDocumentCore document;

    public PageAddedEvent(PdfDocumentCore document)
    {
    	this.document = document;
        PdfDocumentCore.attachPageAddedCallback(
        		this.document,
                new PageAddedCallback(this)); 
    }

    public static List getHandlers(PageAddedEvent event)
    {
        return event.handlers;
    }
}
