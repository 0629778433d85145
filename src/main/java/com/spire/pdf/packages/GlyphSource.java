package com.spire.pdf.packages;

/**
 * The OS/2 metrics a font's layout context keeps of the font it was read from: its style bits,
 * weight class and the table as it is stored.
 */
public interface GlyphSource {

    /** The style bits of the font: bold (1) and italic (2). */
    int getFlags();

    /** The table as it is stored in a font file. */
    byte[] toBytes();
}
