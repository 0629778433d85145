package com.spire.pdf.packages;

/**
 * One entry of a TLS supplemental data message (RFC 4680): its type and its data.
 */
public class HandshakeDataEntry {
    private final int type;
    private final byte[] data;

    public HandshakeDataEntry(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
