package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The default write options of the writer that writes an image as a PDF stream:
 * the stream's filter is fixed by the writer, so no compression kinds are offered.
 */
public class StreamState2 extends WriteOptions {
    public StreamState2() {
        this(null);
    }

    public StreamState2(Locale locale) {
        super(locale);
    }
}
