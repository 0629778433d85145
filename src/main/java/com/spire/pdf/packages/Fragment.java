package com.spire.pdf.packages;

/**
 * A class-2 record of a glyph pair adjustment by class (OpenType GPOS pair positioning, format
 * 2): the value records of the first and of the second glyph, one after the other at an offset.
 */
public class Fragment {
    private final IntUtil first;
    private final IntUtil second;

    public Fragment(long offset, TableWriter3 owner, long base, int firstFormat, int secondFormat) {
        this.first = new IntUtil(offset, owner, base, firstFormat);
        this.second = new IntUtil(offset + IntUtil.sizeOf(firstFormat), owner, base, secondFormat);
    }
}
