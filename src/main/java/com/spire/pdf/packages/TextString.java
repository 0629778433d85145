/*
 * Keeps an ASN.1 UTF8String as its UTF-8 bytes and encodes those bytes under tag 12. Equality and
 * hashing depend only on the bytes. fromObject and fromTagged turn parsed or raw ASN.1 input into
 * instances.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 UTF8String: text written as its UTF-8 bytes under tag 12.
 */
public class TextString extends AsnObject implements Asn1Encodable2 {
    private final byte[] string;

    public TextString(String text) {
        this.string = ByteStrings.toUtf8Bytes(text);
    }

    public TextString(byte[] string) {
        this.string = string;
    }

    /** The string that the tagged object holds: itself where explicit, else its octets read as UTF-8. */
    public static TextString fromTagged(TaggedObject obj, boolean explicit) {
        AsnObject inner = obj.getObject();
        if (explicit || inner instanceof TextString) {
            return fromObject(inner);
        }
        // With implicit tagging the inner object holds only the content octets, and they become
        // this string's bytes as they are.
        return new TextString(((Asn1Octets) inner).getOctets());
    }

    public static TextString fromObject(Object obj) {
        if (obj == null || obj instanceof TextString) {
            // A null input gives back null.
            return (TextString) obj;
        }
        if (obj instanceof byte[]) {
            try {
                // A byte array is parsed as one whole encoded object. A parse failure or a result
                // of another type becomes an IllegalArgumentException.
                return (TextString) AsnObject.fromByteArray((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException(e.toString());
            }
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    @Override
    public String getString() {
        return ByteStrings.decodeUtf8(string);
    }

    public byte[] getOctets() {
        return ArrayUtils.cloneOf(string);
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeIdentified(12, string);
    }

    @Override
    public int encodedLength() {
        // The count is one tag byte, then the length field, then the content. If the length field
        // takes one byte, three content bytes give 1 + 1 + 3 = 5.
        return 1 + LengthUtils.sizeOf(string.length) + string.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(AsnObject obj) {
        return obj instanceof TextString && ArrayUtils.areEqual(string, ((TextString) obj).string);
    }

    @Override
    public int hashCode() {
        return ArrayUtils.hashOf(string);
    }

    @Override
    public String toString() {
        return getString();
    }
}
