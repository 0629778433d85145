package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * The compression state of a TLS connection: the stream that records written to the connection
 * go through before they are sent, and the one that records read go through after they arrive.
 */
public interface ConnectionState {
    /** The stream that compresses what is written to it into output. */
    OutputStream encodeStream(OutputStream output);

    /** The stream that decompresses what is written to it into output. */
    OutputStream decodeStream(OutputStream output);
}
