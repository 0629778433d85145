/*
 * Holds an RSA private key's fields in the PKCS #1 order: version, modulus, the two exponents, the
 * two primes, the two prime exponents, the coefficient and an optional sequence of further prime
 * information. One constructor reads the fields from an ASN.1 sequence and the other takes them
 * directly. toPrimitive writes them back in the same order, so a parsed key round-trips.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaKeyParts extends Asn1Base {
    private BigInteger modulus;
    private BigInteger publicExponent;
    private BigInteger privateExponent;
    private BigInteger prime1;
    private BigInteger prime2;
    private BigInteger exponent1;
    private BigInteger exponent2;
    private BigInteger coefficient;
    private SequenceReader otherPrimeInfos = null;
    private int version;

    /**
     * Elements are taken strictly in order and cast to IntegerValue. A tenth element, when
     * present, is kept as the other-prime sequence, and anything after it is ignored.
     */
    public RsaKeyParts(SequenceReader seq) {
        Enumeration e = seq.getObjects();
        BigInteger versionData = ((IntegerValue) e.nextElement()).getValue();
        // Only versions 0 and 1 are accepted, and this is checked before any key field is read.
        if (versionData.intValue() != 0 && versionData.intValue() != 1) {
            throw new IllegalArgumentException(PdfDocument3.decodeString(""));
        }
        this.version = versionData.intValue();
        this.modulus = ((IntegerValue) e.nextElement()).getValue();
        this.publicExponent = ((IntegerValue) e.nextElement()).getValue();
        this.privateExponent = ((IntegerValue) e.nextElement()).getValue();
        this.prime1 = ((IntegerValue) e.nextElement()).getValue();
        this.prime2 = ((IntegerValue) e.nextElement()).getValue();
        this.exponent1 = ((IntegerValue) e.nextElement()).getValue();
        this.exponent2 = ((IntegerValue) e.nextElement()).getValue();
        this.coefficient = ((IntegerValue) e.nextElement()).getValue();
        if (e.hasMoreElements()) {
            this.otherPrimeInfos = (SequenceReader) e.nextElement();
        }
    }

    /**
     * Builds a version 0 key with no other-prime sequence.
     */
    public RsaKeyParts(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger prime1, BigInteger prime2, BigInteger exponent1, BigInteger exponent2, BigInteger coefficient) {
        this.version = 0;
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    /**
     * The explicit flag is passed on to SequenceReader.getInstance, which reads the sequence from
     * the tagged object.
     */
    public static RsaKeyParts getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    /**
     * An existing instance is returned as is, and a SequenceReader is parsed. Anything else is
     * rejected with its class name in the message, while null fails at getClass with a
     * NullPointerException.
     */
    public static RsaKeyParts getInstance(Object obj) {
        if (obj instanceof RsaKeyParts) {
            return (RsaKeyParts) obj;
        }
        if (obj instanceof SequenceReader) {
            return new RsaKeyParts((SequenceReader) obj);
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0, StrBuilder.xorText("")).append(obj.getClass().getName()).toString());
    }

    public int getVersion() {
        return this.version;
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    public BigInteger getPublicExponent() {
        return this.publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return this.privateExponent;
    }

    public BigInteger getPrime1() {
        return this.prime1;
    }

    public BigInteger getPrime2() {
        return this.prime2;
    }

    public BigInteger getExponent1() {
        return this.exponent1;
    }

    public BigInteger getExponent2() {
        return this.exponent2;
    }

    public BigInteger getCoefficient() {
        return this.coefficient;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(new IntegerValue(this.version));
        v.add(new IntegerValue(getModulus()));
        v.add(new IntegerValue(getPublicExponent()));
        v.add(new IntegerValue(getPrivateExponent()));
        v.add(new IntegerValue(getPrime1()));
        v.add(new IntegerValue(getPrime2()));
        v.add(new IntegerValue(getExponent1()));
        v.add(new IntegerValue(getExponent2()));
        v.add(new IntegerValue(getCoefficient()));
        // The other-prime sequence is added back unchanged, and only when it was present.
        if (this.otherPrimeInfos != null) {
            v.add(this.otherPrimeInfos);
        }
        return new CachedSequence(v);
    }
}
