package com.spire.pdf.packages;

/**
 * The data of one tag of a colour profile: the tag's signature and where its
 * element stands in the profile's bytes. {@link #create} reads the element's
 * type signature (its first four bytes) and makes the element of that type.
 */
public class IndexBase {

    /** The type signatures of the elements read here, as the profile format fixes them. */
    private static final int XYZ_TYPE = 0x58595A20;   // 'XYZ '
    private static final int CURVE_TYPE = 0x63757276; // 'curv'
    private static final int TEXT_TYPE = 0x74657874;  // 'text'

    /** The tag's signature. */
    public final int tagType;
    public final byte[] data;
    public final int offset;
    public final int length;

    public IndexBase(int tagType, byte[] data, int offset, int length) {
        this.tagType = tagType;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    /** The element of the tag whose data stands at the offset, of the class its type signature calls for. */
    public static IndexBase create(int tag, byte[] data, int offset, int length) {
        switch (readSignature(data, offset)) {
            case XYZ_TYPE:
                return new FixedTableEntry(tag, data, offset, length);
            case CURVE_TYPE:
                return new IndexRecord(tag, data, offset, length);
            case TEXT_TYPE:
                return new NamedBlock(tag, data, offset, length);
            default:
                return new IndexBase(tag, data, offset, length);
        }
    }

    private static int readSignature(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }

    /** The tag's signature as its four characters, with where its data stands. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            text.append((char) (this.tagType >> shift & 0xFF));
        }
        return text + " " + this.offset + " " + this.length;
    }
}
