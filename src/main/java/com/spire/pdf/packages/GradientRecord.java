package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYTEXTOUTA (0x60): several runs of text, each with its own
 * reference point, options and offsets, whose characters are one byte each.
 */
public final class GradientRecord extends AbstractBlockRecord {

    @Override
    public int available() {
        return 0x60;
    }

    @Override
    public boolean isLongForm() {
        return false;
    }
}
