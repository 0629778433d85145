package com.spire.pdf.packages;

import java.util.Hashtable;

/** What a TLS session keeps to be resumed: its cipher suite, compression method, master secret and the server's extensions. */
public class TicketData {
    private final int cipherSuite;
    private final short compressionMethod;
    private final byte[] masterSecret;
    private final Hashtable extensions;

    public TicketData(int cipherSuite, short compressionMethod, byte[] masterSecret, Hashtable extensions) {
        this.cipherSuite = cipherSuite;
        this.compressionMethod = compressionMethod;
        this.masterSecret = ArrayUtils.copy(masterSecret);
        this.extensions = extensions == null ? null : (Hashtable) extensions.clone();
    }

    public int getCipherSuite() {
        return this.cipherSuite;
    }

    public short getCompressionMethod() {
        return this.compressionMethod;
    }

    /** The master secret. */
    public byte[] getData() {
        return this.masterSecret;
    }

    /** The server's extensions, or null. */
    public Hashtable getExtensions() {
        return this.extensions == null ? null : (Hashtable) this.extensions.clone();
    }
}
