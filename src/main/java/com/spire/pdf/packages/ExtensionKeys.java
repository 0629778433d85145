package com.spire.pdf.packages;

import java.util.Hashtable;

/** The SRP extension of TLS (RFC 5054, 2.8.1): the client's user name, sent as srp_I<1..2^8-1>. */
public final class ExtensionKeys {
    /** The extension type of SRP, 12. */
    public static final Integer VERSION_KEY = Integer.valueOf(12);

    private ExtensionKeys() {
    }

    /** Adds the SRP extension that carries the identity, with its one-byte length before it. */
    public static void addKeyData(Hashtable extensions, byte[] identity) {
        if (identity.length > 255) {
            throw new IllegalArgumentException("the SRP identity is longer than 255 bytes");
        }
        byte[] data = new byte[identity.length + 1];
        data[0] = (byte) identity.length;
        System.arraycopy(identity, 0, data, 1, identity.length);
        extensions.put(VERSION_KEY, data);
    }
}
