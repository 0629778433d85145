package com.spire.pdf.packages;

/**
 * The XYZ tag type of a colour profile ('XYZ '): after its type signature and four reserved
 * bytes, the X, Y and Z values, s15.16 fixed-point numbers.
 */
public class ValueTag5Entry extends PdfObject5 {
    public final int x;
    public final int y;
    public final int z;

    public ValueTag5Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        this.x = readNumber(data, offset + 8);
        this.y = readNumber(data, offset + 12);
        this.z = readNumber(data, offset + 16);
    }

    /** The number at the offset, in the byte order of this tag type. */
    protected int readNumber(byte[] data, int offset) {
        return ByteReader3.readInt(data, offset);
    }

    /** An s15.16 fixed-point number as the value it stands for. */
    public static double toDouble(int fixed) {
        return fixed / 65536.0;
    }

    @Override
    public String toString() {
        return super.toString() + " [" + toDouble(this.x) + ", " + toDouble(this.y) + ", " + toDouble(this.z) + "]";
    }
}
