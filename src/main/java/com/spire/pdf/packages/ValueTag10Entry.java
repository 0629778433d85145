package com.spire.pdf.packages;

/**
 * The data tag type of a colour profile ('data'): after its type signature and four reserved
 * bytes, a flag (0 for ASCII text, 1 for binary data) and the data, to the end of the tag.
 */
public class ValueTag10Entry extends PdfObject5 {
    public final int dataFlag;
    public final byte[] content;

    public ValueTag10Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        this.dataFlag = ByteReader3.readInt(data, offset + 8);
        int count = Math.max(0, Math.min(length, data.length - offset) - 12);
        this.content = new byte[count];
        System.arraycopy(data, offset + 12, this.content, 0, count);
    }
}
