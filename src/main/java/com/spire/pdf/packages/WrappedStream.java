/*
 * Presents a document and a content target as CMS content: writeTo and getContent pass straight to
 * the target, while getHeader returns the content type of the document's hash algorithm.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class WrappedStream implements CmsContent {

    public final PdfDocument2 source;
    public final ContentTarget target;

    public WrappedStream(PdfDocument2 document, ContentTarget target) {
        this.source = document;
        this.target = target;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException, StreamException {
        this.target.writeTo(os);
    }

    @Override
    public ObjectIdentifier2 getHeader() {
        return this.source.core.getHashAlgorithm().getContentType();
    }

    @Override
    public Object getContent() {
        return this.target.getContent();
    }
}
