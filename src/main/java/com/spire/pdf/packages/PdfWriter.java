package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The authority key identifier extension of a certificate (RFC 5280, 4.2.1.1):
 * <pre>
 * AuthorityKeyIdentifier ::= SEQUENCE {
 *     keyIdentifier             [0] KeyIdentifier           OPTIONAL,
 *     authorityCertIssuer       [1] GeneralNames            OPTIONAL,
 *     authorityCertSerialNumber [2] CertificateSerialNumber OPTIONAL }
 * </pre>
 * Made from the issuer's public key, the key identifier is the SHA-1 digest of the key's bits
 * (method 1 of 4.2.1.2).
 */
public class PdfWriter extends Asn1Base {

    private final byte[] keyIdentifier;
    private final ObjectSequence2 issuer;
    private final BigInteger serialNumber;

    /**
     * The identifier of the given public key, with the issuer's names and the certificate's
     * serial number; either of those may be null, and is then left out.
     */
    public PdfWriter(AlgorithmPair2 publicKey, ObjectSequence2 issuer, BigInteger serialNumber) {
        this(keyIdentifierOf(publicKey), issuer, serialNumber);
    }

    /** The key identifier alone. */
    public PdfWriter(byte[] keyIdentifier) {
        this(keyIdentifier, null, null);
    }

    private PdfWriter(byte[] keyIdentifier, ObjectSequence2 issuer, BigInteger serialNumber) {
        this.keyIdentifier = keyIdentifier == null ? null : ArrayUtils.copyOf(keyIdentifier);
        this.issuer = issuer;
        this.serialNumber = serialNumber;
    }

    /** The SHA-1 digest of the key's bits. */
    private static byte[] keyIdentifierOf(AlgorithmPair2 publicKey) {
        BlockCipher digest = new ChronologyRules();
        byte[] result = new byte[digest.getDigestSize()];
        byte[] bits = publicKey.getParameters().getBytes();
        digest.update(bits, 0, bits.length);
        digest.doFinal(result, 0);
        return result;
    }

    @Override
    public AsnObject toPrimitive() {
        List<Asn1Encodable> items = new ArrayList<Asn1Encodable>();
        if (keyIdentifier != null) {
            items.add(new Asn1Wrapper(false, 0, new DerOctetString(keyIdentifier)));
        }
        if (issuer != null) {
            items.add(new Asn1Wrapper(false, 1, issuer));
        }
        if (serialNumber != null) {
            items.add(new Asn1Wrapper(false, 2, new IntegerValue(serialNumber)));
        }
        return new CachedSequence(items.toArray(new Asn1Encodable[0]));
    }
}
