package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Content that can be read as a stream: the data of a signed or enveloped message given as a
 * file, a stream or nothing at all. Implementations give either {@link #openStream()} or
 * {@link #getInputStream()}; each one defaults to the other.
 */
public interface DataSource2 {

    /** Opens the content as a stream (or returns null when there is none). */
    default InputStream openStream() throws IOException, StreamException {
        return getInputStream();
    }

    /** The content as a stream; the same as {@link #openStream()}. */
    default InputStream getInputStream() throws IOException, StreamException {
        return openStream();
    }
}
