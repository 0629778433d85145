/*
 * Declares what an attribute certificate's implementations give: version, serial number, validity
 * dates, issuer, extensions looked up by OID, key-usage flags, signature bytes and encoding, plus
 * date checks and key verification.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigInteger;

/**
 * An attribute certificate: its holder, issuer, validity period, extensions and signature.
 */
public interface SignedDocument {

    int getVersion();

    BigInteger getSerialNumber();

    DateTime getNotBefore();

    DateTime getNotAfter();

    CertificateHolder getIssuer();

    ReferenceMatcher getCrlCertificates();

    EncodedData[] getExtensions();

    EncodedData[] getExtensionsByOid(String oid);

    Asn1Octets getExtensionValue(String oid);

    boolean[] getKeyUsage();

    boolean isValidNow();

    boolean isValidAt(DateTime date);

    /**
     * The check forms return nothing, while isValidNow and isValidAt answer the same question with
     * a boolean.
     */
    void checkValidityNow();

    void checkValidity(DateTime date);

    byte[] getSignatureBytes();

    void verify(AsymmetricKey key);

    byte[] getEncoded();
}
