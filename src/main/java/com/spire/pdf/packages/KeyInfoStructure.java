/*
 * Models the ASN.1 sequence documented below: a version, an algorithm name, a key pair and an
 * optional [0]-tagged set. It is built from parts or parsed from a SequenceReader. toPrimitive
 * writes the fields back in the same order, so parsing and encoding agree on element positions.
 * getInstance returns an existing instance unchanged, parses any other non-null object and returns
 * null for null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

/**
 * <pre>
 * KeyInfoStructure ::= SEQUENCE {
 * version      IntegerValue,
 * algorithm    DistinguishedName,
 * keyInfo      AlgorithmPair2,
 * extension    [0] Asn1Set OPTIONAL }
 * </pre>
 */
public class KeyInfoStructure extends Asn1Base {
    public DistinguishedName algorithm;
    public AlgorithmPair2 keyInfo;
    public Asn1Set extension = null;
    /**
     * Stays 0 for the two part-based constructors; only the parsing constructor replaces it.
     */
    public IntegerValue version = new IntegerValue(0L);

    public KeyInfoStructure(Asn1Holder2 algorithm,
                            AlgorithmPair2 keyInfo,
                            Asn1Set extension) {
        this.algorithm = DistinguishedName.getInstance(algorithm.toPrimitive());
        this.keyInfo = keyInfo;
        this.extension = extension;

        if (algorithm == null || version == null || keyInfo == null) {
            throw new IllegalArgumentException(LinkedListNode.decodeString(""));
        }
    }

    public KeyInfoStructure(DistinguishedName algorithm,
                            AlgorithmPair2 keyInfo,
                            Asn1Set extension) {
        this.algorithm = algorithm;
        this.keyInfo = keyInfo;
        this.extension = extension;

        if (algorithm == null || version == null || keyInfo == null) {
            throw new IllegalArgumentException(AbstractParseException.decodeString(""));
        }
    }

    public KeyInfoStructure(SequenceReader seq) {
        this.version = (IntegerValue) seq.getElementAt(0);
        this.algorithm = DistinguishedName.getInstance(seq.getElementAt(1));
        this.keyInfo = AlgorithmPair2.getInstance(seq.getElementAt(2));

        // The extension is present only when a fourth element exists. It is read with the tagged
        // flag false, matching the false used when toPrimitive wraps it.
        if (seq.size() > 3) {
            this.extension = Asn1Set.getTagged(
                    (Asn1Wrapper) seq.getElementAt(3), false);
        }

        if (algorithm == null || version == null || keyInfo == null) {
            throw new IllegalArgumentException(AbstractParseException.decodeString(""));
        }
    }

    public static KeyInfoStructure getInstance(
            Object obj) {
        if (obj instanceof KeyInfoStructure) {
            return (KeyInfoStructure) obj;
        } else if (obj != null) {
            return new KeyInfoStructure(SequenceReader.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();

        v.add(version);
        v.add(algorithm);
        v.add(keyInfo);

        if (extension != null) {
            // Left out when null, so the encoding then has three elements and parses back with
            // extension null.
            v.add(new Asn1Wrapper(false, 0, extension));
        }

        return new CachedSequence(v);
    }

    public IntegerValue getVersion() {
        return version;
    }

    public AlgorithmPair2 getKeyInfo() {
        return keyInfo;
    }

    public Asn1Set getExtension() {
        return extension;
    }

    public DistinguishedName getAlgorithm() {
        return algorithm;
    }
}
