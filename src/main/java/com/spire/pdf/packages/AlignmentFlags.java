/*
 * Alignment codes as int constants: left is zero, and center, right and justify are each a
 * separate bit.
 */
package com.spire.pdf.packages;

public interface AlignmentFlags {
    public final static int ALIGN_LEFT = 0,

    ALIGN_CENTER = 0x04,

    ALIGN_RIGHT = 0x08,

    ALIGN_JUSTIFY = 0x02;
}
