/*
 * Holds an ASN.1 BMPString as a char array and writes it in DER form with tag 30, two big-endian
 * bytes per character. Instances come from a String, a char array, raw big-endian bytes, an
 * encoded byte array via getInstance, or a tagged object via fromTagged; equality and hashing
 * compare only the characters.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class BmpString
        extends AsnObject
        implements Asn1Encodable2 {
    private char[] chars;

    /**
     * Null comes back as null and a BmpString as itself; a byte array is parsed and cast, with any
     * failure rethrown as IllegalArgumentException carrying the cause's text; any other type is
     * rejected with its class name.
     */
    public static BmpString getInstance(Object o) {
        if (o == null || o instanceof BmpString) {
            return (BmpString) o;
        }

        if (o instanceof byte[]) {
            try {
                return (BmpString) fromByteArray((byte[]) o);
            } catch (Exception e) {
                throw new IllegalArgumentException(new StringBuilder()
                        .insert(0, SignedDataVerifier.decodeString(""))
                        .append(e.toString()).toString());
            }
        }

        throw new IllegalArgumentException(new StringBuilder()
                .insert(0, ParameterSpec.decodeString(""))
                .append(o.getClass().getName()).toString());
    }

    public static BmpString fromTagged(TaggedObject o, boolean constructed) {
        AsnObject obj = o.getObject();
        // Under implicit tagging the inner object is read as octets, and their bytes become
        // big-endian character pairs; explicit tagging or an inner BmpString goes through
        // getInstance.
        return (!constructed && !(obj instanceof BmpString))
                ? new BmpString(Asn1Octets.getInstance(obj).getOctets())
                : getInstance(obj);
    }

    public BmpString(String s) {
        chars = s.toCharArray();
    }

    public BmpString(byte[] bytes) {
        char[] cs = new char[bytes.length / 2];

        int i = 0;
        while (i != cs.length) {
            // The low byte is masked so its sign does not spill into the high bits; bytes 0x00
            // 0x41 give 'A', and a trailing odd byte is dropped.
            cs[i] = (char) ((bytes[2 * i] << 8) | (bytes[2 * i + 1] & 0xff));
            i++;
        }

        this.chars = cs;
    }

    public BmpString(char[] chars) {
        this.chars = chars;
    }

    @Override
    public void encode(DerWriter derWriter) throws IOException {
        // tag 30: BMP string
        derWriter.writeByte(30);
        derWriter.writeLength(chars.length * 2);
        for (int i = 0; i != chars.length; i++) {
            char c = chars[i];
            derWriter.writeByte((byte) (c >> 8));
            derWriter.writeByte((byte) c);
        }
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof BmpString))
            return false;
        BmpString another = (BmpString) other;
        return ArrayUtils.areEqual(chars, another.chars);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public String getString() {
        return new String(chars);
    }

    @Override
    public int hashCode() {
        return ArrayUtils.arrayHashCode(chars);
    }

    @Override
    public int encodedLength() {
        // Mirrors encode: one tag byte, the size of the length field, then two content bytes per
        // character.
        return 1 + LengthUtils.lengthOfLength(2 * chars.length) + 2 * chars.length;
    }

    @Override
    public String toString() {
        return getString();
    }
}
