package com.spire.pdf.packages;

/**
 * Collects the parameters of a TLS session at the end of its handshake and builds the
 * {@link SessionEntry} it is resumed with.
 */
public class SessionBuilder {
    private int cipherSuite = -1;
    private short compression = -1;
    private byte[] masterSecret;
    private PdfReader peerCertificate;

    public SessionBuilder setCipherSuite(int cipherSuite) {
        this.cipherSuite = cipherSuite;
        return this;
    }

    public SessionBuilder setCompression(short compression) {
        this.compression = compression;
        return this;
    }

    public SessionBuilder setMasterSecret(byte[] masterSecret) {
        this.masterSecret = masterSecret;
        return this;
    }

    public SessionBuilder setCertificate(PdfReader peerCertificate) {
        this.peerCertificate = peerCertificate;
        return this;
    }

    public SessionEntry build() {
        return new SessionEntry(this.cipherSuite, this.compression, this.masterSecret, this.peerCertificate);
    }
}
