package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The parameters of password-based encryption: the salt mixed into the
 * password and how many times the key derivation iterates. Encoded as a
 * sequence of an octet string and an integer.
 */
public class KeyBlob extends Asn1Base {

    private final byte[] salt;
    private final BigInteger iterations;

    public KeyBlob(byte[] salt, int iterations) {
        this.salt = salt.clone();
        this.iterations = BigInteger.valueOf(iterations);
    }

    private KeyBlob(SequenceReader seq) {
        this.salt = Asn1Octets.getInstance(seq.getObjectAt(0)).getOctets();
        this.iterations = IntegerValue.getInstance(seq.getObjectAt(1)).getValue();
    }

    public static KeyBlob getInstance(Object obj) {
        if (obj instanceof KeyBlob) {
            return (KeyBlob) obj;
        }
        if (obj != null) {
            return new KeyBlob(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The salt. */
    public byte[] getBlob() {
        return salt.clone();
    }

    /** The iteration count. */
    public BigInteger getVersion() {
        return iterations;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(new DerOctetString(salt));
        v.add(new IntegerValue(iterations));
        return new Asn1Integer3(v);
    }
}
