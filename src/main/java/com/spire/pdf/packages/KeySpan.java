package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETLAYOUT (115): the layout of the device context, left to
 * right (0) or mirrored right to left (1, LAYOUT_RTL); the player draws left to right either way.
 */
public final class KeySpan extends IntFieldSerializer {

    @Override
    public int available() {
        return 115;
    }
}
