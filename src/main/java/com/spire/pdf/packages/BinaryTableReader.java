/*
 * Reads fixed-layout binary records from the stream inherited from InputReader. Signed 16-bit
 * values become ints, pairs of them become Point4 records, and groups of four become rectangles or
 * quads. A counted array is stored as a 16-bit count followed by that many entries. Every method
 * reads from the same stream position, so callers must call them in the order the data was
 * written.
 */
package com.spire.pdf.packages;

@Alias
public class BinaryTableReader extends InputReader {
    @Alias
    public BinaryTableReader(InputSource in) {
        super(in);
    }

    @Alias
    public Point4[] readRecords() {
        int n = super.readUInt16();

        // The count is masked to 0..65535 before it sizes the array, so it is never negative here.
        return readRecordArray(n & 0xffff);
    }

    @Alias
    public PdfRectangle2 readBoxForward() {
        // The four values are passed in the order they are read. readBoxReversed and
        // readBoxReversedAlt read the same layout but pass the values last-to-first.
        int[] a = readIntArray(4);

        return PdfRectangle2.of(a[0], a[1], a[2], a[3]);
    }

    @Alias
    public PdfRectangle2 readBoxReversedAlt() {
        int[] a = readIntArray(4);

        // Builds through the constructor rather than PdfRectangle2.of; values read as 1, 2, 3, 4
        // are passed as 4, 3, 2, 1.
        return new PdfRectangle2(a[3], a[2], a[1], a[0]);
    }

    @Alias
    public SizeVector readSwappedPair() {
        short value1 = super.readShort();
        short value2 = super.readShort();

        // The second value read becomes the first argument.
        return new SizeVector(value2, value1);
    }

    @Alias
    public int[] readCountedIntArray() {
        int n = super.readUInt16();

        return readIntArray(n & 0xffff);
    }

    @Alias
    public QuadValue readQuad() {
        short x1 = readShort();
        short y1 = readShort();
        short x2 = readShort();
        short y2 = readShort();

        return new QuadValue(x1, y1, x2, y2);
    }

    @Alias
    public String readString(int byteCount, CodePageEncoding enc) {
        // Reads exactly byteCount bytes before decoding, so the stream moves on by byteCount
        // whatever the length of the decoded string.
        return enc.decodeString(super.readBytes(byteCount));
    }

    @Alias
    public Point4[][] readGlyphTables() {
        int numGlyphTables = super.readUInt16();
        Point4[][] loca = new Point4[numGlyphTables][];
        // Every size is read before any records, so the data holds the size list first and then
        // each table's records in turn. Each size is a signed short, so a stored value of 0x8000
        // or more is negative and readRecordArray then throws NegativeArraySizeException.
        int[] sizes = readIntArray(numGlyphTables & 0xffff);

        for (int i = 0; i < (numGlyphTables & 0xffff); i++) {
            loca[i] = readRecordArray(sizes[i]);
        }

        return loca;
    }

    @Alias
    public int[] readIntArray(int length) {
        int[] result = new int[length];

        for (int j = 0; j < length; j++) {
            // Each value is a signed short widened to int, so 0xFFFF arrives as -1.
            result[j] = super.readShort();
        }

        return result;
    }

    @Alias
    public int[] readShortArray(int length) {
        int[] result = new int[length];

        for (int j = 0; j < length; j++) {
            result[j] = super.readShort();
        }

        return result;
    }

    @Alias
    public Point4 readRecord1() {
        short advanceWidth = super.readShort();
        short index = super.readShort();

        // The first short read is passed as the second constructor argument.
        return new Point4(index, advanceWidth);
    }

    @Alias
    public Point4[] readRecordArray(int length) {
        Point4[] a = new Point4[length];

        for (int j = 0; j < length; j++) {
            // Each record takes two shorts, four bytes in all, passed in the order they are read,
            // unlike readRecord1.
            short first = super.readShort();
            short second = super.readShort();
            a[j] = new Point4(first, second);
        }

        return a;
    }

    @Alias
    public IntPoint3 readSizePair() {
        short height = super.readShort();
        short width = super.readShort();

        // The second short read goes first into IntPoint3.
        return new IntPoint3(width, height);
    }

    @Alias
    public Color3 readRgb() {
        // Masking with 0xff maps the signed byte into 0..255, so -1 becomes 255.
        int red = super.readByte() & 0xff;
        int green = super.readByte() & 0xff;
        int blue = super.readByte() & 0xff;

        // Consuming the fourth byte keeps each colour record four bytes long, so the next read
        // starts after it.
        super.readByte(); // fourth byte is read and ignored

        return new Color3(red, green, blue);
    }

    @Alias
    public PdfRectangle2 readBoxReversed() {
        int[] a = readIntArray(4);

        // Same last-to-first order as readBoxReversedAlt, but built through PdfRectangle2.of.
        return PdfRectangle2.of(a[3], a[2], a[1], a[0]);
    }
}
