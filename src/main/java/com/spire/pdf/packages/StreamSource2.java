package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Wraps either a {@link DocumentContext2} or a {@link StreamFilter} and
 * dispatches to the one it holds.
 */
public class StreamSource2 {
    /** Parameters taken from the backing object at construction time. */
    private final NameValuePair2 encryption;

    /**
     * The backing object: either a {@link DocumentContext2} or a
     * {@link StreamFilter}.
     */
    private final Object source;

    public StreamSource2(DocumentContext2 bytesSource) {
        this.encryption = bytesSource.getParameters();
        this.source = bytesSource;
    }

    public StreamSource2(StreamFilter streamSource) {
        this.encryption = streamSource.getParameters();
        this.source = streamSource;
    }

    /**
     * Returns {@code true} when the backing object is a {@link DocumentContext2}.
     */
    public boolean isDocumentSource() {
        return this.source instanceof DocumentContext2;
    }

    /**
     * Wraps {@code content}: through {@link StreamFilter#filter(InputStream)}
     * when backed by a StreamFilter, otherwise in a {@link TeeInputStream2}
     * with the DocumentContext2's output.
     */
    public InputStream wrap(InputStream content) {
        return this.source instanceof StreamFilter ?
                ((StreamFilter)this.source).filter(content) :
                new TeeInputStream2(content,
                        ((DocumentContext2)this.source).getOutput());
    }

    /**
     * Returns the bytes of the backing DocumentContext2; throws
     * {@link ClassCastException} when backed by a StreamFilter.
     */
    public byte[] getBytes() {
        return ((DocumentContext2)this.source).getBytes();
    }
}
