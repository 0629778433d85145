package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/** A growing in-memory output stream whose content so far can be fed to a digest. */
public class OutputBuffer extends ByteArrayOutputStream {

    /**
     * Feeds every byte written so far to the given digest.
     *
     * @param digest the digest to update
     */
    public void attachDigest(Digest3 digest) {
        digest.updateBytes(buf, 0, count);
    }
}
