package com.spire.pdf.packages;

/** What a completed TLS client handshake leaves: the record layer that the connection now runs over. */
public class ConnectionResult {
    private final RecordLayer recordLayer;

    public ConnectionResult(RecordLayer recordLayer) {
        this.recordLayer = recordLayer;
    }
}
