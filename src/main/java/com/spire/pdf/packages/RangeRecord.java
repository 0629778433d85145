package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETARCDIRECTION (57), whose value is the direction arcs are
 * drawn in; playing it changes no drawing, as the player draws arcs in the one direction. In a
 * font's lookup tables the same record is one range: the first and last glyph of a run and the
 * coverage index of its first glyph.
 */
public final class RangeRecord extends IntFieldSerializer {

    public int startValue;
    public int endValue;
    public int startIndex;

    @Override
    public int available() {
        return 57;
    }
}
