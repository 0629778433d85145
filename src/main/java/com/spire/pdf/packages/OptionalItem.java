/*
 * Parses and encodes a certificate revocation list as a three-element ASN.1 sequence: the signed
 * list, the signature algorithm, and the signature bits. getInstance converts its input through
 * SequenceReader. The entry, enumeration and issuer accessors all read from the signed part.
 * toPrimitive writes the three parts back in the order they were read.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A certificate revocation list:
 * <pre>
 * CertificateList ::= SEQUENCE {
 *      tbsCertList          TBSCertList,
 *      signatureAlgorithm   AlgorithmIdentifier,
 *      signatureValue       BIT STRING
 * }
 * </pre>
 */
public class OptionalItem extends Asn1Base {
    private final PageContent2 signedData;
    private final AlgorithmIdentifier2 signatureAlgorithm;
    private final BitString signature;

    public OptionalItem(SequenceReader seq) {
        // Any other size throws. The elements are decoded by position: 0 is the list, 1 the
        // algorithm, 2 the signature.
        if (seq.size() != 3) {
            throw new IllegalArgumentException(CertificateTexts.decodeString(""));
        }
        this.signedData = PageContent2.getInstance(seq.getObjectAt(0));
        this.signatureAlgorithm = AlgorithmIdentifier2.getInstance(seq.getObjectAt(1));
        this.signature = BitString.getInstance(seq.getObjectAt(2));
    }

    /**
     * An existing instance comes back as itself, and null gives null.
     */
    public static OptionalItem getInstance(Object obj) {
        if (obj instanceof OptionalItem) {
            return (OptionalItem) obj;
        }
        if (obj != null) {
            return new OptionalItem(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public static OptionalItem fromObject(Object obj) {
        return getInstance(obj);
    }

    /** The signed part: the list itself. */
    public PageContent2 getSignedData() {
        return this.signedData;
    }

    /** The revoked certificates' entries. */
    public EntryRecord[] getEntryArray() {
        return this.signedData.getRevokedCertificates();
    }

    public Enumeration getEntryEnumeration() {
        return this.signedData.getCertificates();
    }

    /** The name of the list's issuer. */
    public DistinguishedName getStore() {
        return this.signedData.getSerial();
    }

    public AlgorithmIdentifier2 getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public BitString getSignature() {
        return this.signature;
    }

    /**
     * Returns the same bytes as getEncoded, with its IOException passed on.
     */
    public byte[] getBytes() throws IOException {
        return getEncoded();
    }

    @Override
    public AsnObject toPrimitive() {
        // The order matches the constructor's positions, so parsing this output gives back the
        // same three parts.
        return new CachedSequence(new Asn1Encodable[] {this.signedData, this.signatureAlgorithm, this.signature});
    }
}
