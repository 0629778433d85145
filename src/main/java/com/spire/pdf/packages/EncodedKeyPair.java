package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Represents a generic key class.
 */
public class EncodedKeyPair
        extends
        Asn1Base {
    public Asn1Octets keyData;
    public IntegerValue counter;

    private EncodedKeyPair(SequenceReader seq) {
        keyData = (Asn1Octets) seq.getObjectAt(0);
        counter = (IntegerValue) seq.getObjectAt(1);
    }

    /**
     * The constructor of EncodedKeyPair object.
     * @param keyData The byte array of data.
     * @param counter The counter.
     */
    public EncodedKeyPair(byte[] keyData, int counter) {
        if (keyData.length != 8) {
            throw new IllegalArgumentException(XorStringsK.decodeString(""));
        }
        this.keyData = new ByteStream2(keyData);
        this.counter = new IntegerValue(counter);
    }

    /**
     * Convert the object to EncodedKeyPair.
     * @param scrambledObj The object that will be converted.
     * @return The EncodedKeyPair object.
     */
    public static EncodedKeyPair fromObject(Object scrambledObj) {
        if (scrambledObj instanceof EncodedKeyPair) {
            return (EncodedKeyPair) scrambledObj;
        } else if (scrambledObj != null) {
            return new EncodedKeyPair(SequenceReader
                    .getInstance(scrambledObj));
        }

        return null;
    }

    /**
     * Get the byte array of key data.
     * @return The byte array of key data.
     */
    public byte[] getKeyBytes() {
        return keyData.getOctets();
    }

    /**
     * Get the key counter.
     * @return The key counter.
     */
    public BigInteger getCounterValue() {
        return counter.getValue();
    }

    /**
     * Return this object to asn1 encoded key pair.
     * @return The asn1 encoded key pair.
     */
    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();

        v.add(keyData);
        v.add(counter);

        return new CachedSequence(v);
    }
}
