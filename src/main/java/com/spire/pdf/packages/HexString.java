/*
 * Holds a raw byte array as an ASN.1 primitive and writes it under tag number 28. Equality and
 * hashing depend only on the content bytes. The text form is the hex of the object's full
 * encoding.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HexString extends AsnObject implements Asn1Encodable2 {
    private static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    private byte[] bytes;

    public HexString(final byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * When tagging is implicit and the inner object is not already a HexString, the inner object
     * is cast to Asn1Octets and its octets are taken as content. Every other case goes through
     * getInstance.
     */
    public static HexString fromObject(final TaggedObject obj, final boolean explicit) {
        final AsnObject o = obj.getObject();
        return !explicit && !(o instanceof HexString) ? new HexString(((Asn1Octets) o).getOctets()) : getInstance(o);
    }

    public static HexString getInstance(final Object obj) {
        // null and existing instances are returned as they are, and byte arrays are parsed as an
        // encoding. Any parse failure, and any other type, becomes an IllegalArgumentException.
        if (obj == null || (obj instanceof HexString)) {
            return (HexString) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return (HexString) fromByteArray((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException(StringDecoderI.decodeString("") + e.toString());
            }
        }
        throw new IllegalArgumentException(AsnMessages.decodeString("") + obj.getClass().getName());
    }

    @Override
    public void encode(final DerWriter out) throws IOException {
        // The content is written straight from getBytes, so the length counted in encodedLength
        // must match this array.
        out.writeIdentified(28, this.getBytes());
    }

    @Override
    public boolean asn1Equals(final AsnObject o) {
        return o instanceof HexString && ArrayUtil.contentEquals(bytes, ((HexString) o).bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    /**
     * Returns the encoded form of this object as upper-case hexadecimal text.
     */
    @Override
    public String toHexText() {
        StringBuffer buf = new StringBuffer("");
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter aOut = new DerWriter(bOut);
        try {
            aOut.writeEncodable(this);
        } catch (IOException e) {
            throw new RuntimeException(StringDecoderI.decodeString(""));
        }
        byte[] string = bOut.toByteArray();
        int i = 0;
        // Each byte becomes two digits, with the high nibble first. The mask removes the sign
        // extension from >>>, so the byte 0xA7 (which is -89) gives 'A' then '7'.
        while (i != string.length) {
            buf.append(HEX_DIGITS[(string[i] >>> 4) & 0xf]);
            buf.append(HEX_DIGITS[string[i] & 0xf]);
            i++;
        }
        return buf.toString();
    }

    @Override
    public int hashCode() {
        return ArrayUtil.hashOf(bytes);
    }

    /**
     * The constructor stores the caller's array and this method returns that same array. Changing
     * its contents therefore changes the encoding, equality and hash.
     */
    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public int encodedLength() {
        // The size counts one identifier byte, then the bytes of the length field, then the
        // content.
        return 1 + LengthUtils.sizeOfLength(bytes.length) + bytes.length;
    }

    @Override
    public String toString() {
        return this.toHexText();
    }
}
