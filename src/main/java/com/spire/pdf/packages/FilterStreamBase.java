package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * A stream that reads the contents of one encoded object from the stream beneath it, no further
 * than the given limit. When its contents end, a stream of indefinite length beneath it is told
 * that it may look for its own end marker again.
 */
public abstract class FilterStreamBase extends InputStream {

    protected final InputStream source;
    protected final int limit;

    protected FilterStreamBase(InputStream source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    /** Lets the enclosing stream, if it is of indefinite length, watch for its end marker again. */
    protected void markEndOfStream(boolean on) {
        if (source instanceof ZeroHeaderSkipStream) {
            ((ZeroHeaderSkipStream) source).setSkipEnabled(on);
        }
    }
}
