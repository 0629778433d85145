package com.spire.pdf.packages;

/**
 * The text description tag type of a colour profile ('desc'): after its type signature and four
 * reserved bytes, the length of the ASCII description counting its closing zero, then the
 * description; the Unicode and ScriptCode descriptions that follow it are not read.
 */
public class ValueTag1Entry extends PdfObject5 {
    /** The length of the ASCII description, its closing zero counted. */
    public final int size;
    /** The ASCII description. */
    public final String text;

    public ValueTag1Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        this.size = ByteReader3.readInt(data, offset + 8);
        this.text = AsciiEncoding.getInstance().getString(data, offset + 12, Math.max(0, this.size - 1));
    }

    @Override
    public String toString() {
        return super.toString() + " " + this.text;
    }
}
