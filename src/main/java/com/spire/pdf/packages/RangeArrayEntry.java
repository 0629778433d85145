package com.spire.pdf.packages;

/**
 * A run of character codes from a first one, each with its own value (a CID font's glyph
 * width), written in a /W array as "first [value value ...]".
 */
public class RangeArrayEntry extends CodeRange {
    private final int start;
    private final int[] values;

    public RangeArrayEntry(int start, int[] values) {
        this.start = start;
        this.values = values;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return start + values.length - 1;
    }

    /** The value of a code in the range. */
    public int valueAt(int code) {
        return values[code - start];
    }

    public void writeTo(PdfArray2 array) {
        array.add(new PdfNumber2(start));
        array.add(new PdfArray2(values));
    }

    public RangeArrayEntry clone() {
        return new RangeArrayEntry(start, values.clone());
    }
}
