package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Base class for primitive ASN.1 objects.
 */
public abstract class AsnObject extends Asn1Base {

    public static AsnObject fromByteArray(byte[] val) throws IOException {
        ParserStream parser = new ParserStream(val);
        try {
            AsnObject obj = parser.readObject();
            return obj;
        } catch (ClassCastException e) {
            throw new IOException(ArrayUtils6.decodeString(""));
        }
    }

    @Override
    public AsnObject toPrimitive() {
        return this;
    }

    public abstract void encode(DerWriter out) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength() throws IOException;

    public abstract boolean asn1Equals(AsnObject other);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Asn1Encodable)) {
            return false;
        }


        return asn1Equals((((Asn1Encodable) obj).toPrimitive()));
    }

    @Override
    public abstract int hashCode();

    /** The object's content as bytes: an octet string gives its octets, any other object its encoding. */
    public byte[] getOctets() {
        try {
            return getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The object's encoding. */
    public byte[] getBytes() throws IOException {
        return getEncoded();
    }

    public AsnObject toCanonicalPrimitive() {
        return toDerObject();
    }

    /** The object in its DER form: the object itself, where its encoding has no choices. */
    public AsnObject toDerObject() {
        return this;
    }

    public AsnObject toDerPrimitive() {
        return this;
    }
}
