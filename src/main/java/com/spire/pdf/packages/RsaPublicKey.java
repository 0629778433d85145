/*
 * Holds an RSA public key as a modulus and a public exponent, read from and written to an ASN.1
 * sequence of two integers in that order. fromObject passes existing instances through, returns
 * null for null, and otherwise parses via SequenceReader.fromObject. toPrimitive rebuilds the same
 * two-integer sequence.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public  class RsaPublicKey extends Asn1Base {

    private BigInteger modulus;

    private BigInteger publicExponent;

    private RsaPublicKey(SequenceReader seq) {

        // Anything but exactly two elements is rejected, with the actual size appended to the
        // message.
        if (seq.size() != 2) {
            throw new IllegalArgumentException(ParseMessages.decodeString("" ) + seq.size());
        }

        Enumeration en = seq.getObjects();

        this.modulus = IntegerValue.fromObject(en.nextElement()).getValue();
        this.publicExponent = IntegerValue.fromObject(en.nextElement()).getValue();
    }

    public RsaPublicKey(BigInteger modulus, BigInteger publicExponent) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    public static RsaPublicKey fromTagged(TaggedObject obj, boolean explicit) {
        return fromObject(SequenceReader.fromTagged(obj, explicit));
    }

    public static RsaPublicKey fromObject(Object obj) {
        if (obj instanceof RsaPublicKey) {
            return (RsaPublicKey) obj;
        } else {
            return obj != null ? new RsaPublicKey(SequenceReader.fromObject(obj)) : null;
        }
    }

    public BigInteger getModulus() {
        return modulus;
    }

    @Override
    public AsnObject toPrimitive() {

        // The modulus must come before the exponent to match the order the parsing constructor
        // reads.
        ObjectList ov = new ObjectList();
        ov.add(new IntegerValue(this.getModulus()));
        ov.add(new IntegerValue(this.getPublicExponent()));
        return new CachedSequence(ov);
    }
    public BigInteger getPublicExponent() {
        return publicExponent;
    }
}
