/*
 * Keeps a VisibleString as bytes. The String constructor converts text to Latin-1 bytes and
 * getString converts back, while equality and hashing both use the bytes, so two objects built
 * from equal text are equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The ASN.1 VisibleString (ISO 646 graphic characters and space), universal tag 26, kept as
 * its Latin-1 bytes.
 */
public class StringObject
        extends AsnObject
        implements Asn1Encodable2 {
    private final byte[] bytes;

    public StringObject(byte[] string) {
        this.bytes = string;
    }

    public StringObject(String string) {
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
        // Another ASN.1 type is unequal even when its bytes match.
        if (!(o instanceof StringObject)) {
            return false;
        }
        return ArrayUtils.areEqual(this.bytes, ((StringObject) o).bytes);
    }

    @Override
    public boolean isConstructed() {
        // Primitive, so the content is one run of bytes, not nested parts.
        return false;
    }

    @Override
    public int encodedLength() {
        // The total is one tag byte, plus the length-field size LengthUtils gives, plus the
        // content.
        return 1 + LengthUtils.computeLength(this.bytes.length) + this.bytes.length;
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        // 26 is the universal tag of VisibleString
        out.writeIdentified(26, this.bytes);
    }
}
