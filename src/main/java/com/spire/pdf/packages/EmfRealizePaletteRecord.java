package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_REALIZEPALETTE (52), which has no body: maps the selected
 * palette onto the device's palette. A page rendered in full colour has no device palette for
 * it to change, so playing it draws nothing.
 */
public final class EmfRealizePaletteRecord extends SimpleRecord {
    @Override
    public int getTypeCode() {
        return 52;
    }
}
