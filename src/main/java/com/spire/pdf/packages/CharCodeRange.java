package com.spire.pdf.packages;

/**
 * A run of consecutive character codes of a font: its first code and how many codes it holds,
 * as a font's metrics header lists them.
 */
public class CharCodeRange {
    private final int firstCode;
    private final int length;

    public CharCodeRange(int firstCode, int length) {
        this.firstCode = firstCode;
        this.length = length;
    }

    public int getFirstCode() {
        return firstCode;
    }

    /** How many codes the run holds; an empty run has no first code. */
    public int getLength() {
        return length;
    }
}
