/*
 * Holds a TeletexString as raw bytes, converts it to and from Java text as Latin-1 (one byte per
 * character), and writes it as a primitive DER element.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The ASN.1 TeletexString (T61String), universal tag 20, kept as
 * its Latin-1 bytes.
 */
public class TeletexString
        extends AsnObject
        implements Asn1Encodable2 {
    private final byte[] bytes;

    /**
     * The array is kept as given, not copied.
     */
    public TeletexString(byte[] string) {
        this.bytes = string;
    }

    public TeletexString(String string) {
        this.bytes = ByteStrings.toLatin1Bytes(string);
    }

    @Override
    public String getString() {
        return ByteStrings.fromLatin1(this.bytes);
    }

    @Override
    public String toString() {
        return this.getString();
    }

    public byte[] getOctets() {
        return ArrayUtils.cloneBytes(this.bytes);
    }

    @Override
    public int hashCode() {
        return ArrayUtils.computeHash(this.bytes);
    }

    @Override
    public boolean asn1Equals(AsnObject o) {
        if (!(o instanceof TeletexString)) {
            return false;
        }
        // Equality is byte by byte, which matches hashCode being computed over the same bytes.
        return ArrayUtils.areEqual(this.bytes, ((TeletexString) o).bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // One tag byte, plus the length field, plus the content. For example, 5 content bytes give
        // 1 + 1 + 5 = 7, since DER writes lengths under 128 in one byte.
        return 1 + LengthUtils.computeLength(this.bytes.length) + this.bytes.length;
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        // 20 is the universal tag of TeletexString
        out.writeIdentified(20, this.bytes);
    }
}
