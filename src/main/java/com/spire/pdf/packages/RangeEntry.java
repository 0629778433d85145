package com.spire.pdf.packages;

/**
 * A range of character codes that all have one value (a CID font's glyph width), written in a
 * /W array as "first last value".
 */
public class RangeEntry extends CodeRange {
    private final int start;
    private final int end;
    private final int value;

    public RangeEntry(int start, int end, int value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /** The value of a code in the range. */
    public int valueAt(int code) {
        return value;
    }

    public void writeTo(PdfArray2 array) {
        array.add(new PdfNumber2(start));
        array.add(new PdfNumber2(end));
        array.add(new PdfNumber2(value));
    }

    public RangeEntry clone() {
        return new RangeEntry(start, end, value);
    }
}
