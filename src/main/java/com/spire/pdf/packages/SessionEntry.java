package com.spire.pdf.packages;

/**
 * What a TLS session keeps to be resumed: the cipher suite, the compression method and the
 * master secret agreed in its handshake, and the server's certificate.
 */
public class SessionEntry {
    private final int cipherSuite;
    private final short compression;
    private final byte[] masterSecret;

    public SessionEntry(int cipherSuite, short compression, byte[] masterSecret, PdfReader peerCertificate) {
        this.cipherSuite = cipherSuite;
        this.compression = compression;
        this.masterSecret = masterSecret;
    }

    /** The cipher suite. */
    public int getHeight() {
        return this.cipherSuite;
    }

    /** The compression method. */
    public short getStyle() {
        return this.compression;
    }

    /** The master secret. */
    public byte[] getData() {
        return this.masterSecret;
    }

    /** Wipes the master secret. */
    public void clear() {
        if (this.masterSecret != null) {
            java.util.Arrays.fill(this.masterSecret, (byte) 0);
        }
    }
}
