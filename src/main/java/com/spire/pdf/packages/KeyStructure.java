/*
 * Wraps an ASN.1 sequence of version 1, an unsigned value as octets, and optional context-tagged
 * parameters [0] and bit string [1]. The constructors build that sequence; getInstance returns an
 * existing instance or wraps whatever SequenceReader.getInstance accepts. Accessors read back from
 * the sequence: getValue takes element 1 as a non-negative number, and tagged fields are found by
 * scanning for a matching tag.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class KeyStructure extends Asn1Base {
    private SequenceReader sequence;

    private KeyStructure(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public KeyStructure(
            BigInteger value) {
        // The value is stored as unsigned bytes, so getValue must read it back with a positive
        // sign.
        byte[] bytes = BigIntegers2.bigIntegerToBytesUnsigned(value);

        ObjectList v = new ObjectList();

        v.add(new IntegerValue(1L));
        v.add(new ByteStream2(bytes));

        sequence = new CachedSequence(v);
    }

    public KeyStructure(
            BigInteger value,
            Asn1Encodable parameters) {
        this(value, null, parameters);
    }

    public KeyStructure(
            BigInteger value,
            BitString publicKey,
            Asn1Encodable parameters) {
        // Parameters are added before the public key, so tag 0 precedes tag 1 in the encoding; a
        // null argument leaves its element out.
        byte[] bytes = BigIntegers2.bigIntegerToBytesUnsigned(value);

        ObjectList v = new ObjectList();

        v.add(new IntegerValue(1L));
        v.add(new ByteStream2(bytes));

        if (parameters != null) {
            v.add(new Asn1Wrapper(true, 0, parameters));
        }

        if (publicKey != null) {
            v.add(new Asn1Wrapper(true, 1, publicKey));
        }

        sequence = new CachedSequence(v);
    }

    /**
     * Returns an existing instance unchanged and null for null; anything else is parsed as a
     * sequence.
     */
    public static KeyStructure getInstance(
            Object o) {
        if (o instanceof KeyStructure) {
            return (KeyStructure) o;
        } else if (o != null) {
            return new KeyStructure(SequenceReader.getInstance(o));
        }

        return null;
    }

    /**
     * Returns the first element tagged with tag, unwrapped to its primitive, or null when none
     * carries that tag.
     */
    private AsnObject getTaggedObject(int tag) {
        for (final Enumeration x = sequence.getObjects(); x.hasMoreElements(); ) {
            Asn1Encodable e = (Asn1Encodable) x.nextElement();

            if (e instanceof TaggedObject) {
                TaggedObject tagged = (TaggedObject) e;

                if (tagged.getTag() == tag) {
                    return tagged.getObject().toASN1Primitive();
                }
            }
        }

        return null;
    }

    /**
     * The element tagged 1 is cast to BitString; the result is null when that element is absent.
     */
    public BitString getIssuerId() {
        return (BitString) getTaggedObject(1);
    }

    public BigInteger getValue() {
        Asn1Octets octs = (Asn1Octets) sequence.getObjectAt(1);

        // Signum 1 treats the octets as a non-negative magnitude, matching the unsigned bytes the
        // constructors store.
        return new BigInteger(1, octs.getOctets());
    }

    public AsnObject getParams() {
        return getTaggedObject(0);
    }

    /**
     * <pre>
     *  SEQUENCE {
     *    version INTEGER (1),
     *    value OCTET STRING,
     *    parameters [0] OPTIONAL,
     *    [1] BIT STRING OPTIONAL
     *  }
     * </pre>
     */
    @Override
    public AsnObject toASN1Primitive() {
        return sequence;
    }
}
