package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class DsaParameters extends Asn1Base {
    private BigInteger firstValue;
    private BigInteger secondValue;

    /**
     * The key in the byte form a DSA provider imports and exports: the prime p, the
     * subgroup order q, the generator g, the public value y, the private value x (null
     * where left out), the cofactor j, and the seed and counter that generated p and q.
     */
    public byte[] p;
    public byte[] q;
    public byte[] g;
    public byte[] y;
    public byte[] x;
    public byte[] j;
    public byte[] seed;
    public int counter;

    /** Parameters whose byte fields a DSA provider fills. */
    public DsaParameters() {
    }

    /** A copy of the key's byte form, as the key converter reads it. */
    public DsaKeyStruct Clone() {
        DsaKeyStruct copy = new DsaKeyStruct();
        copy.p = this.p;
        copy.q = this.q;
        copy.g = this.g;
        copy.y = this.y;
        copy.x = this.x;
        copy.seed = this.seed;
        copy.counter = this.counter;
        return copy;
    }

    public DsaParameters(SequenceReader seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException(TextB.decodeString("") + seq.size());
        }
        Enumeration e = seq.elements();
        this.firstValue = IntegerValue.getInstance(e.nextElement()).getValue();
        this.secondValue = IntegerValue.getInstance(e.nextElement()).getValue();
    }

    public DsaParameters(BigInteger p, BigInteger q) {
        this.firstValue = p;
        this.secondValue = q;
    }

    public static DsaParameters getInstanceFromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.fromTagged(obj, explicit));
    }

    public static DsaParameters getInstance(Object obj) {
        if (obj == null || (obj instanceof DsaParameters)) {
            return (DsaParameters) obj;
        }
        if (obj instanceof SequenceReader) {
            return new DsaParameters((SequenceReader) obj);
        }
        throw new IllegalArgumentException(ErrorText2.decodeString("") + obj.getClass().getName());
    }

    public BigInteger getFirstValue() {
        return this.firstValue;
    }

    public BigInteger getSecondValue() {
        return this.secondValue;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();
        v.add(new IntegerValue(getFirstValue()));
        v.add(new IntegerValue(getSecondValue()));
        return new CachedSequence(v);
    }
}
