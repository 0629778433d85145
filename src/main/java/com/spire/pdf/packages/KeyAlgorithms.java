package com.spire.pdf.packages;

/** The identifier of the MAC algorithm a password-based MAC takes when none is given. */
public final class KeyAlgorithms {
    /** HMAC with SHA-1 (RFC 4210, IANA hmacSHA1). */
    public static final ObjectIdentifier2 DEFAULT = new ObjectIdentifier2("1.3.6.1.5.5.8.1.2");

    private KeyAlgorithms() {
    }
}
