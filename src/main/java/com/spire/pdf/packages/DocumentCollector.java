package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Map;

// Collects the document and the records reported while reading.
public class DocumentCollector implements ReadListener
{
    private PdfStringFormat2 document = null;
    private ArrayList pageRecords = new ArrayList();
    private ArrayList linkRecords = new ArrayList();

    private final boolean readThumbnails;

    public DocumentCollector()
    {
        this(null);
    }

    // READ_THUMBNAILS in params, when present, decides whether thumbnails are read; the default is true.
    public DocumentCollector(Map params)
    {
        readThumbnails = (params != null) && (params.containsKey("READ_THUMBNAILS")) ?
            (Boolean.TRUE.equals(params.get("READ_THUMBNAILS"))) : true;
    }

    // Tells whether thumbnails are to be read: the flag, which a subclass may give.
    @Override
    public boolean readsThumbnails()
    {
        return getFlag();
    }

    // Whether thumbnails are to be read.
    public boolean getFlag()
    {
        return readThumbnails;
    }

    // Sets the parsed document object into this listener.
    @Override
    public boolean setDocument(PdfStringFormat2 document)
    {
        this.document = document;
        return true;
    }

    // Always returns true.
    @Override
    public boolean shouldContinue()
    {
        return true;
    }

    // Stores a link record.
    @Override
    public boolean addLink(CodecState link)
    {
        linkRecords.add(link);
        return true;
    }

    // Builds the result from the document and the page records.
    public ErrorText3 toParsedDocument()
    {
        return new ErrorText3(document, pageRecords);
    }

    // Stores a page record.
    @Override
    public boolean addPage(CrossReferenceSection page)
    {
        pageRecords.add(page);
        return true;
    }
}
