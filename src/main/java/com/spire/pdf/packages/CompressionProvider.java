package com.spire.pdf.packages;

import java.io.InputStream;

/** Supplies the expander for a compression algorithm of CMS compressed content (handed in by the caller). */
public interface CompressionProvider {
    Expander provide(AlgorithmIdentifier2 algorithm);

    /** Opens the uncompressed view of compressed octets. */
    interface Expander {
        InputStream openStream(byte[] compressed);
    }
}
