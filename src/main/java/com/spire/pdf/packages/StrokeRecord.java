package com.spire.pdf.packages;

/**
 * The server's "hello done" handshake message (handshake type 14): it ends the server's part of
 * the hello exchange and has an empty body, so there is nothing to read from it, in SSL 3.0 or
 * in TLS.
 */
public class StrokeRecord extends BaseTable {

    public StrokeRecord(TlsConnectionState context, byte[] data) {
        super(context, (byte) 14, data);
    }

    @Override
    public void readFields() {
    }

    @Override
    public void readTables() {
    }
}
