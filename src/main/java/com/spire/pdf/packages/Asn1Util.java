package com.spire.pdf.packages;

import java.io.IOException;

/** Helpers for ASN.1 values carried inside other values. */
public final class Asn1Util {

    private Asn1Util() {
    }

    /**
     * The ASN.1 object an OCTET STRING carries (as a certificate extension value does).
     *
     * @throws IllegalArgumentException if the octets are not a valid encoding
     */
    public static AsnObject fromOctets(Asn1Octets octets) {
        try {
            return AsnObject.fromByteArray(octets.getOctets());
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
