package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYTEXTOUTW (0x61): several runs of text, each with its own
 * reference point, options and offsets, whose characters are UTF-16 (two bytes each).
 */
public final class DoubleTable extends AbstractBlockRecord {

    @Override
    public int available() {
        return 0x61;
    }

    @Override
    public boolean isLongForm() {
        return true;
    }
}
