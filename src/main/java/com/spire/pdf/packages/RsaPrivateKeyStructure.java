package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKeyStructure extends Asn1Base {
    public IntegerValue modulus;
    public IntegerValue publicExponent;
    public IntegerValue privateExponent;
    public IntegerValue prime1;
    public IntegerValue version;
    public IntegerValue coefficient;

    public RsaPrivateKeyStructure(SequenceReader seq) {
        Enumeration e = seq.getObjects();

        this.modulus = (IntegerValue) e.nextElement();
        this.publicExponent = (IntegerValue) e.nextElement();
        this.privateExponent = (IntegerValue) e.nextElement();
        this.prime1 = (IntegerValue) e.nextElement();
        this.version = (IntegerValue)e.nextElement();
        this.coefficient = (IntegerValue) e.nextElement();
    }

    public RsaPrivateKeyStructure(
            BigInteger  modulus,
            BigInteger  publicExponent,
            BigInteger  privateExponent,
            BigInteger  prime1,
            int version,
            BigInteger  coefficient)
    {
        this.modulus = new IntegerValue(modulus);
        this.publicExponent = new IntegerValue(publicExponent);
        this.privateExponent = new IntegerValue(privateExponent);
        this.prime1 = new IntegerValue(prime1);
        this.version = new IntegerValue(version);
        this.coefficient = new IntegerValue(coefficient);
    }

    public static RsaPrivateKeyStructure fromTagged(TaggedObject obj, boolean explicit) {
        return fromObject(SequenceReader.fromTagged(obj, explicit));
    }

    public static RsaPrivateKeyStructure fromObject(Object obj) {
        if (obj == null || obj instanceof RsaPrivateKeyStructure) {
            return (RsaPrivateKeyStructure) obj;
        }

        if (obj instanceof SequenceReader) {
            return new RsaPrivateKeyStructure((SequenceReader) obj);
        }

        throw new IllegalArgumentException(ErrorText.decodeString("")
                + obj.getClass().getName());
    }

    public BigInteger getPrime1() {
        return prime1.getValue();
    }

    public BigInteger getPrivateExponent() {
        return privateExponent.getValue();
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();

        v.add(modulus);
        v.add(publicExponent);
        v.add(privateExponent);
        v.add(prime1);
        v.add(version);
        v.add(coefficient);

        return new CachedSequence(v);
    }

    public BigInteger getModulus() {
        return modulus.getValue();
    }

    public BigInteger getPublicExponent() {
        return privateExponent.getValue();
    }
}
