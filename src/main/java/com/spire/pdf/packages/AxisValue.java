package com.spire.pdf.packages;

/**
 * The curve tag of a colour profile: after its type signature and four reserved bytes, the
 * number of entries and the entries, 16 bits each. One entry is a gamma (an 8.8 fixed-point
 * exponent); more entries sample the curve, 0 to 65535 standing for 0.0 to 1.0.
 */
public class AxisValue extends PdfObject5 {
    /** The number of entries; 1 makes the curve a gamma. */
    public final int kind;
    public final int size;
    private final int[] entries;

    public AxisValue(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        int count = ByteReader3.readInt(data, offset + 8);
        this.kind = count;
        this.size = count;
        this.entries = new int[count];
        for (int i = 0; i < count; i++) {
            entries[i] = ByteReader3.readShort(data, offset + 12 + 2 * i) & 0xFFFF;
        }
    }

    public int getValue(int index) {
        return entries[index];
    }

    public int valueAt(int index) {
        return entries[index];
    }

    /** A curve entry as the value it stands for, 0.0 to 1.0. */
    public static double toDouble(int entry) {
        return entry / 65535.0;
    }

    public static double intToDouble(int entry) {
        return toDouble(entry);
    }

    /** The curve entry that stands for a value. */
    public static short intToShort(int value) {
        return (short) Math.floor(value * 65535.0 + 0.5);
    }

    /** The exponent an 8.8 fixed-point gamma entry holds. */
    public static double toGamma(double entry) {
        return entry / 256.0;
    }

    public static double intToDoubleValue(int entry) {
        return toGamma(entry);
    }
}
