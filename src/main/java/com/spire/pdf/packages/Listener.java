package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Told of the handshake records of the last flight that arrive after a datagram TLS handshake has
 * finished, so that it can send its last flight again when the peer did not get it.
 */
public interface Listener {

    /** A handshake record of the given epoch arrived; its message bytes are buf[off, off + len). */
    void onData(int epoch, byte[] buf, int off, int len) throws IOException;
}
