/*
 * Reads and writes an ASN.1 sequence of an issuer and a serial number, with an optional third
 * element. getInstance hands back an existing instance as it is, or parses anything SequenceReader
 * accepts; the tagged forms unwrap the tag first. Several getters return the same two fields under
 * other names. toPrimitive writes the fields back in their parsed order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An issuer and serial number that name one certificate:
 * <pre>
 *     OptionAType ::= SEQUENCE {
 *          issuer     GeneralNames,
 *          serial     INTEGER,
 *          issuerUID  BIT STRING OPTIONAL
 *     }
 * </pre>
 */
public class OptionAType extends Asn1Base {
    private final ObjectSequence2 issuer;
    private final IntegerValue serial;
    private Asn1Encodable issuerUid;

    /**
     * Only two or three elements are accepted, so a sequence of one or four throws. The optional
     * third element is kept as it came, not decoded.
     */
    private OptionAType(SequenceReader seq) {
        if (seq.size() != 2 && seq.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.issuer = ObjectSequence2.getInstance(seq.getObjectAt(0));
        this.serial = IntegerValue.getInstance(seq.getObjectAt(1));
        if (seq.size() == 3) {
            this.issuerUid = seq.getObjectAt(2);
        }
    }

    /**
     * Built this way, issuerUid stays null, so toPrimitive writes a two-element sequence.
     */
    public OptionAType(ObjectSequence2 issuer, BigInteger serial) {
        this(issuer, new IntegerValue(serial));
    }

    public OptionAType(ObjectSequence2 issuer, IntegerValue serial) {
        this.issuer = issuer;
        this.serial = serial;
    }

    /**
     * Null input gives null rather than throwing.
     */
    public static OptionAType getInstance(Object obj) {
        if (obj instanceof OptionAType) {
            return (OptionAType) obj;
        }
        if (obj != null) {
            return new OptionAType(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public static OptionAType from(Object obj) {
        return getInstance(obj);
    }

    /**
     * The explicit flag passes straight to SequenceReader, which decides whether the tag wraps the
     * sequence or replaces its own tag.
     */
    public static OptionAType getTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getTagged(obj, explicit));
    }

    public static OptionAType fromTagged(TaggedObject obj, boolean explicit) {
        return getTagged(obj, explicit);
    }

    public ObjectSequence2 getIssuer() {
        return issuer;
    }

    public ObjectSequence2 getSequence() {
        return issuer;
    }

    public ObjectSequence2 getCertificateSequence() {
        return issuer;
    }

    public IntegerValue getIssuerSerial() {
        return serial;
    }

    public IntegerValue getSerial() {
        return serial;
    }

    public IntegerValue getSerialObject() {
        return serial;
    }

    /** The serial number, as the time-stamp check reads it. */
    public IntegerValue getKey() {
        return serial;
    }

    /** The issuer's names, as the time-stamp check reads them. */
    public ObjectSequence2 getExtensions() {
        return issuer;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(issuer);
        v.add(serial);
        // Leaving out a null third element lets a parsed two-element sequence encode back as two
        // elements.
        if (issuerUid != null) {
            v.add(issuerUid);
        }
        return new CachedSequence(v);
    }
}
