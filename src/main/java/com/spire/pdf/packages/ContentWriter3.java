package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A digest calculator: the data written to its stream is digested with the algorithm that its
 * identifier names, and the digest is read once the stream is written.
 */
public interface ContentWriter3 {

    /** The stream to write the data to. */
    OutputStream getOutputStream();

    /** The digest of what was written. */
    byte[] getCompressed();

    /** The identifier of the digest algorithm. */
    NameValuePair2 createParams();

    /** The digest of what was written; the same as {@link #getCompressed()}. */
    default byte[] getDigest() {
        return getCompressed();
    }
}
