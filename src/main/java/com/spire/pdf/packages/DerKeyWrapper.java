package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Objects;

/**
 * Identifies the certificate of a signer or recipient the way CMS does: by its issuer and serial
 * number, by its subject key identifier, or by both. Two identifiers are equal when all three
 * parts are.
 */
public class DerKeyWrapper {
    private final DistinguishedName issuer;
    private final BigInteger serialNumber;
    private final byte[] subjectKeyId;

    /** Identifies the certificate by its subject key identifier alone. */
    public DerKeyWrapper(byte[] subjectKeyId) {
        this(null, null, subjectKeyId);
    }

    /** Identifies the certificate by its issuer and serial number. */
    public DerKeyWrapper(DistinguishedName issuer, BigInteger serialNumber) {
        this(issuer, serialNumber, null);
    }

    public DerKeyWrapper(DistinguishedName issuer, BigInteger serialNumber, byte[] subjectKeyId) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.subjectKeyId = subjectKeyId == null ? null : subjectKeyId.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DerKeyWrapper)) {
            return false;
        }
        DerKeyWrapper id = (DerKeyWrapper) other;
        return Objects.equals(issuer, id.issuer) && Objects.equals(serialNumber, id.serialNumber)
                && Arrays.equals(subjectKeyId, id.subjectKeyId);
    }

    @Override
    public int hashCode() {
        int code = Arrays.hashCode(subjectKeyId);
        if (serialNumber != null) {
            code ^= serialNumber.hashCode();
        }
        if (issuer != null) {
            code ^= issuer.hashCode();
        }
        return code;
    }
}
