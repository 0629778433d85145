package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The parameters of password-based key derivation (PBKDF2): the salt, the iteration count,
 * an optional key length and the pseudo-random function, HMAC with SHA-1 when none is given.
 * <pre>SEQUENCE { salt OCTET STRING, iterationCount INTEGER, keyLength INTEGER OPTIONAL, prf AlgorithmIdentifier OPTIONAL }</pre>
 */
public class Asn1Integer2 extends Asn1Base {
    private final Asn1Octets salt;
    private final IntegerValue iterationCount;
    private IntegerValue keyLength;
    private AlgorithmIdentifier2 prf;

    public Asn1Integer2(byte[] salt, int iterationCount) {
        this.salt = new Asn1Octets(salt);
        this.iterationCount = new IntegerValue(iterationCount);
    }

    private Asn1Integer2(SequenceReader seq) {
        this.salt = Asn1Octets.getInstance(seq.getObjectAt(0));
        this.iterationCount = IntegerValue.getInstance(seq.getObjectAt(1));
        int next = 2;
        if (next < seq.size() && seq.getObjectAt(next) instanceof IntegerValue) {
            this.keyLength = (IntegerValue) seq.getObjectAt(next);
            next++;
        }
        if (next < seq.size()) {
            this.prf = AlgorithmIdentifier2.fromObject(seq.getObjectAt(next));
        }
    }

    public static Asn1Integer2 getInstance(Object obj) {
        if (obj instanceof Asn1Integer2) {
            return (Asn1Integer2) obj;
        }
        return obj != null ? new Asn1Integer2(SequenceReader.getInstance(obj)) : null;
    }

    public byte[] getSalt() {
        return salt.getOctets();
    }

    public BigInteger getIterationCount() {
        return iterationCount.getValue();
    }

    /** Whether no function is named, so that HMAC with SHA-1 applies. */
    public boolean isDefaultPrf() {
        return prf == null;
    }

    /** The pseudo-random function named, or null for the default. */
    public AlgorithmIdentifier2 getPrf() {
        return prf;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(salt);
        v.add(iterationCount);
        if (keyLength != null) {
            v.add(keyLength);
        }
        if (prf != null) {
            v.add(prf);
        }
        return new LazySequence(v);
    }
}
