package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * A filter that a stream's data is read through, such as a decryptor, with the algorithm and
 * parameters it applies.
 */
public interface StreamFilter {
    NameValuePair2 getParameters();

    InputStream filter(InputStream source);

    /** The data read through the filter: the same as filter. */
    default InputStream open(InputStream source) {
        return filter(source);
    }
}
