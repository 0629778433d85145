package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Names a certificate by its issuer and serial number, and by its subject key identifier where one is known.
 */
public class OcspCertId {
    public OcspCertId(DistinguishedName issuer, BigInteger serialNumber) {
        this(issuer, serialNumber, null);
    }

    public OcspCertId(DistinguishedName issuer, BigInteger serialNumber, byte[] subjectKeyId) {
    }
}
