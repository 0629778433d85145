package com.spire.pdf.packages;

/**
 * Maps the code points of a text to others, one for one (a case folding, say): it keeps the
 * code points it is given, and fold gives the mapping of one.
 */
public abstract class CodePointMapper {
    protected final int[] codePoints;

    protected CodePointMapper(int[] codePoints) {
        this.codePoints = codePoints;
    }

    public abstract int fold(int codePoint);
}
