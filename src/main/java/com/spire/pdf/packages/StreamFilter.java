package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * A filter that a stream's data is read through, such as a decryptor, with the algorithm and
 * parameters it applies.
 */
public interface StreamFilter {
    NameValuePair2 getParameters();

    InputStream filter(InputStream source);
}
