package com.spire.pdf.packages;

/**
 * The text tag type of a colour profile ('text'): after its type signature and four reserved
 * bytes, ASCII text up to a zero byte or the end of the tag.
 */
public class ValueTag2Entry extends PdfObject5 {
    public final String text;

    public ValueTag2Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        int end = offset + 8;
        int limit = Math.min(data.length, offset + length);
        while (end < limit && data[end] != 0) {
            end++;
        }
        this.text = AsciiEncoding.getInstance().getString(data, offset + 8, end - offset - 8);
    }

    @Override
    public String toString() {
        return super.toString() + " " + this.text;
    }
}
