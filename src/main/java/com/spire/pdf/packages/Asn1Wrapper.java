package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An ASN.1 object under a context-specific tag, in DER. An explicit tag wraps the whole encoding
 * of the object; an implicit one takes the place of the object's own tag.
 */
public class Asn1Wrapper extends TaggedObject {

    public Asn1Wrapper(boolean explicit, int tagNo, Asn1Encodable obj) {
        super(explicit, tagNo, obj);
    }

    /**
     * The object under an explicit tag.
     */
    public Asn1Wrapper(int tagNo, Asn1Encodable obj) {
        this(true, tagNo, obj);
    }

    public int getTag() {
        return tagNo;
    }

    public AsnObject getObject() {
        return obj.toPrimitive();
    }

    private byte[] content() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DerWriter(out).writeEncodable(obj.toPrimitive().toDerPrimitive());
        byte[] encoded = out.toByteArray();
        if (explicit) {
            return encoded;
        }
        // Drop the object's own tag and length: the context tag stands in their place.
        int pos = 1;
        if ((encoded[0] & 0x1F) == 0x1F) {
            while ((encoded[pos++] & 0x80) != 0) {
                // the tag number goes on while the high bit is set
            }
        }
        int first = encoded[pos++] & 0xFF;
        if (first > 0x80) {
            pos += first - 0x80;
        }
        byte[] result = new byte[encoded.length - pos];
        System.arraycopy(encoded, pos, result, 0, result.length);
        return result;
    }

    @Override
    public boolean isConstructed() {
        return explicit || obj.toPrimitive().toDerPrimitive().isConstructed();
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        int flags = 0x80 | (isConstructed() ? 0x20 : 0);
        out.writeTag(flags, tagNo);
        byte[] content = content();
        out.writeLength(content.length);
        out.writeBytes(content);
    }

    @Override
    public int encodedLength() throws IOException {
        int length = content().length;
        int tagLength = 1;
        if (tagNo >= 31) {
            for (int n = tagNo; n > 0; n >>>= 7) {
                tagLength++;
            }
        }
        return tagLength + LengthUtils.lengthFieldSize(length) + length;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof Asn1Wrapper)) {
            return false;
        }
        Asn1Wrapper that = (Asn1Wrapper) other;
        return tagNo == that.tagNo && explicit == that.explicit && getObject().equals(that.getObject());
    }

    @Override
    public int hashCode() {
        return tagNo ^ (explicit ? 0x0F : 0xF0) ^ getObject().hashCode();
    }

    @Override
    public String toString() {
        return "[" + tagNo + "]" + obj;
    }
}
