package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * The compression state of a TLS connection that compresses nothing (the null method): records
 * go out and come in as they are, through the stream given.
 */
public class NullConnectionState implements ConnectionState {
    public OutputStream encodeStream(OutputStream output) {
        return output;
    }

    public OutputStream decodeStream(OutputStream output) {
        return output;
    }
}
