package com.spire.pdf.packages;

/**
 * The viewing conditions tag type of a colour profile ('view'): after its type signature and
 * four reserved bytes, the XYZ of the illuminant, the XYZ of the surround and the illuminant type.
 */
public class ValueTag9Entry extends PdfObject5 {
    public final int[] illuminant = new int[3];
    public final int[] surround = new int[3];
    public final int illuminantType;

    public ValueTag9Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        for (int i = 0; i < 3; i++) {
            this.illuminant[i] = ByteReader3.readInt(data, offset + 8 + 4 * i);
            this.surround[i] = ByteReader3.readInt(data, offset + 20 + 4 * i);
        }
        this.illuminantType = ByteReader3.readInt(data, offset + 32);
    }
}
