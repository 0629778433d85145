package com.spire.pdf.packages;

/**
 * The metafile record that maps the selected palette onto the device's palette.
 * It has no body, and a page rendered in full colour has no device palette for
 * it to change.
 */
public final class RealizePaletteRecord extends NoOpStreamBase {
    @Override
    public int getPosition() {
        return 53;
    }
}
