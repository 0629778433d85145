/*
 * Public key made of a curve name, two ints and a cipher spec, optionally with parameters. The
 * constructors take these from a key spec or from a data block. getEncoded wraps them, together
 * with an algorithm identifier, into one encoded structure.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PublicKey;

public class SubjectPublicKey implements CipherParameters2, PublicKey {
    private static final long SERIAL_VERSION = 1l;
    private String curveName;
    private int bitWidth;
    private int bitHeight;
    private ByteBuffer4 cipherSpec;
    private ResourceHolder parameters;

    public SubjectPublicKey(KeySpecSource keySpec) {
        this(keySpec.getCurveName(), keySpec.getBitWidth(), keySpec.getBitHeight(), keySpec.getCipherSpec());
    }
    
    /**
     * Only this constructor sets parameters; the other constructors leave them null.
     */
    public SubjectPublicKey(DataBlock digestInfo)
    {
        this(digestInfo.getName(),digestInfo.getOffset(),digestInfo.getLength(), digestInfo.getData());
        parameters=digestInfo.getParameters();
    }

    /**
     * Stores offset as the width and len as the height.
     */
    public SubjectPublicKey(String curveName, int offset, int len, ByteBuffer4 data) {
        this.curveName = curveName;
        this.bitWidth = offset;
        this.bitHeight = len;
        this.cipherSpec = data;
    }

    public String getCurveName() {
        return curveName;
    }

    public int getCipherCode() {
        return cipherSpec.getCode();
    }

    public ObjectIdentifier2 getEncodingName() {
        return new ObjectIdentifier2("");
    }
    public ResourceHolder getParameters() {
    	return parameters;
    }
    public int getBitWidth() {
        return bitWidth;
    }

    public int getBitHeight() {
        return bitHeight;
    }

    public AsnObject getExtra() {
        return null;
    }

    /**
     * Equality ignores the curve name and the parameters: keys with the same width, height and
     * cipher spec are equal.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SubjectPublicKey)) {
            return false;
        }

        SubjectPublicKey other = (SubjectPublicKey) o;

        return bitWidth == other.bitWidth
                && bitHeight == other.bitHeight
                && cipherSpec.equals(other.cipherSpec);
    }

    public String getAlgorithm() {
        return ClearMessages.decodeString("");
    }

    /**
     * The key structure takes the curve name as an object identifier. An IOException during
     * encoding is swallowed, and null is returned instead.
     */
    public byte[] getEncoded() {
        KeyDataSequence2 publicKeyStructure = new KeyDataSequence2(new ObjectIdentifier2(curveName), bitWidth, bitHeight, cipherSpec);
        NameValuePair2 algId = new NameValuePair2(getEncodingName(), Asn1Null.INSTANCE);

        byte[] encKey = null;
        try {
            encKey = new AlgorithmPair2(algId, publicKeyStructure).getEncoded();
        } catch (IOException e) {
        }
        return encKey;
    }

    public String getFormat() {
        return null;
    }

    /**
     * Sums the same three parts that equals compares, so equal keys hash alike; the int sum may
     * wrap around.
     */
    public int hashCode() {
        return bitWidth + bitHeight + cipherSpec.hashCode();
    }

    public ByteBuffer4 getCipherSpec() {
        return cipherSpec;
    }

    public String toString() {
        String nl = KeyStrings.decodeString("");
        String out = nl + ClearMessages.decodeString("") + bitWidth + "\n";
        out = out + KeyStrings.decodeString("") + bitHeight + "\n";
        out = out + ClearMessages.decodeString("") + cipherSpec.toString();
        return out;
    }
}
