package com.spire.pdf.packages;

/**
 * A saved graphics state of a content stream writer that is closed again when the scope ends:
 * begin() saves the state, close() writes the matching restore.
 */
public class ContentStateAutoCloser implements AutoCloseable {
    private final ContentStreamWriter writer;

    public ContentStateAutoCloser(ContentStreamWriter writer) {
        this.writer = writer;
    }

    public ContentStateAutoCloser begin() {
        writer.saveState();
        return this;
    }

    @Override
    public void close() {
        writer.closeState();
    }
}
