package com.spire.pdf.packages;

/**
 * An XObject resource built from a stream dictionary under a name of its own: a PdfResource.
 */
public class StreamResource extends PdfResource {
    public StreamResource(PdfDictionary5 dictionary, String name) {
        super(dictionary, name);
    }
}
