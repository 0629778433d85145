/*
 * Holds the nine integers of an RSA private key. It can be built by reading them from a parsed
 * ASN.1 sequence or from BigInteger values. toASN1Primitive writes the nine fields back into a
 * sequence in the same order the reading constructor expects, so a structure that is read and then
 * written keeps its field order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * An RSA private key as PKCS #1 writes it: the version (0), the modulus, the public and private
 * exponents, the two primes, the exponents for each prime and the coefficient.
 */
public class RsaPrivateKeyStructure extends Asn1Base {
    public IntegerValue version;
    public IntegerValue modulus;
    public IntegerValue publicExponent;
    public IntegerValue privateExponent;
    public IntegerValue prime1;
    public IntegerValue prime2;
    public IntegerValue exponent1;
    public IntegerValue exponent2;
    public IntegerValue coefficient;

    /**
     * Reads exactly nine elements in fixed order and casts each to IntegerValue. Fewer than nine
     * makes nextElement throw, a non-integer element causes a ClassCastException, and any extra
     * elements are ignored.
     */
    public RsaPrivateKeyStructure(SequenceReader seq) {
        Enumeration e = seq.getObjects();

        this.version = (IntegerValue) e.nextElement();
        this.modulus = (IntegerValue) e.nextElement();
        this.publicExponent = (IntegerValue) e.nextElement();
        this.privateExponent = (IntegerValue) e.nextElement();
        this.prime1 = (IntegerValue) e.nextElement();
        this.prime2 = (IntegerValue) e.nextElement();
        this.exponent1 = (IntegerValue) e.nextElement();
        this.exponent2 = (IntegerValue) e.nextElement();
        this.coefficient = (IntegerValue) e.nextElement();
    }

    public RsaPrivateKeyStructure(
            BigInteger  modulus,
            BigInteger  publicExponent,
            BigInteger  privateExponent,
            BigInteger  prime1,
            BigInteger  prime2,
            BigInteger  exponent1,
            BigInteger  exponent2,
            BigInteger  coefficient)
    {
        // Version is always set to 0 here, since no version is taken as a parameter.
        this.version = new IntegerValue(0);
        this.modulus = new IntegerValue(modulus);
        this.publicExponent = new IntegerValue(publicExponent);
        this.privateExponent = new IntegerValue(privateExponent);
        this.prime1 = new IntegerValue(prime1);
        this.prime2 = new IntegerValue(prime2);
        this.exponent1 = new IntegerValue(exponent1);
        this.exponent2 = new IntegerValue(exponent2);
        this.coefficient = new IntegerValue(coefficient);
    }

    /**
     * Unwraps the tagged object as a sequence, taking the explicit flag into account, then parses
     * it through fromObject.
     */
    public static RsaPrivateKeyStructure fromTagged(TaggedObject obj, boolean explicit) {
        return fromObject(SequenceReader.fromTagged(obj, explicit));
    }

    public static RsaPrivateKeyStructure fromObject(Object obj) {
        // Null is returned as null, and an existing structure is returned unchanged rather than
        // rebuilt.
        if (obj == null || obj instanceof RsaPrivateKeyStructure) {
            return (RsaPrivateKeyStructure) obj;
        }

        if (obj instanceof SequenceReader) {
            return new RsaPrivateKeyStructure((SequenceReader) obj);
        }

        // Any other type is rejected, and the message ends with the class name of that type.
        throw new IllegalArgumentException(ErrorText.decodeString("")
                + obj.getClass().getName());
    }

    public BigInteger getVersion() {
        return version.getValue();
    }

    public BigInteger getPrime1() {
        return prime1.getValue();
    }

    public BigInteger getPrime2() {
        return prime2.getValue();
    }

    public BigInteger getExponent1() {
        return exponent1.getValue();
    }

    public BigInteger getExponent2() {
        return exponent2.getValue();
    }

    public BigInteger getCoefficient() {
        return coefficient.getValue();
    }

    public BigInteger getPrivateExponent() {
        return privateExponent.getValue();
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();

        // The order must match the reading constructor, which assigns fields purely by position.
        v.add(version);
        v.add(modulus);
        v.add(publicExponent);
        v.add(privateExponent);
        v.add(prime1);
        v.add(prime2);
        v.add(exponent1);
        v.add(exponent2);
        v.add(coefficient);

        // The nine integers are wrapped in a CachedSequence.
        return new CachedSequence(v);
    }

    public BigInteger getModulus() {
        return modulus.getValue();
    }

    public BigInteger getPublicExponent() {
        return publicExponent.getValue();
    }
}
