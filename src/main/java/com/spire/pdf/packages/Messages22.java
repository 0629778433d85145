package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance names a password-based cipher: the identifier of its algorithm and the engine that
// encrypts under it.
public class Messages22 {

    private final ObjectIdentifier2 oid;

    private final BufferedCipherBase cipherEngine;

    public Messages22(ObjectIdentifier2 oid, BufferedCipherBase cipherEngine) {
        this.oid = oid;
        this.cipherEngine = cipherEngine;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static ObjectIdentifier2 getOid(Messages22 cipher) {
        return cipher.oid;
    }

    public static BufferedCipherBase getCipherEngine(Messages22 cipher) {
        return cipher.cipherEngine;
    }
}
