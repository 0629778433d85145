/*
 * Builds certificate identifiers from a JCA X509CertSelector, using its issuer name and serial
 * number plus the subject key identifier when the selector has one. One method yields an
 * OcspCertId and the other a DerKeyWrapper. An IOException during parsing becomes an
 * IllegalArgumentException that carries the original message.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.X509CertSelector;

public class CertIdFactory {
    public OcspCertId toOcspCertId(X509CertSelector x509CertSelector) {
        try {
            // The selector hands back the subject key identifier as an encoded OCTET STRING, so it
            // is unwrapped through Asn1Octets and only its inner octets go into the identifier.
            return x509CertSelector.getSubjectKeyIdentifier() != null ? new OcspCertId(DistinguishedName.getInstance(x509CertSelector.getIssuerAsBytes()), x509CertSelector.getSerialNumber(), Asn1Octets.getInstance(x509CertSelector.getSubjectKeyIdentifier()).getOctets()) : new OcspCertId(DistinguishedName.getInstance(x509CertSelector.getIssuerAsBytes()), x509CertSelector.getSerialNumber());
        } catch (IOException e) {
            throw new IllegalArgumentException(CryptoKeyConverter.decodeString("") + e.getMessage());
        }
    }

    public DerKeyWrapper toCertIdentifier(X509CertSelector x509CertSelector) {
        try {
            // Same choice as toOcspCertId: three arguments when a key identifier is set, otherwise
            // issuer and serial only.
            return x509CertSelector.getSubjectKeyIdentifier() != null ? new DerKeyWrapper(DistinguishedName.getInstance(x509CertSelector.getIssuerAsBytes()), x509CertSelector.getSerialNumber(), Asn1Octets.getInstance(x509CertSelector.getSubjectKeyIdentifier()).getOctets()) : new DerKeyWrapper(DistinguishedName.getInstance(x509CertSelector.getIssuerAsBytes()), x509CertSelector.getSerialNumber());
        } catch (IOException e) {
            throw new IllegalArgumentException(StringDecoder3.decodeString("") + e.getMessage());
        }
    }
}
