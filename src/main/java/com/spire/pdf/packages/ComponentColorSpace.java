package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;

/**
 * A colour space whose colours are given as separate components (a separation
 * or DeviceN space): how many components its colours have, and the colour space
 * that stands in for it where it cannot be shown.
 */
public interface ComponentColorSpace {

    int getComponentCount();

    PdfColorSpaces getBaseColorSpace();

    default PdfColorSpaces getColorSpace() {
        return getBaseColorSpace();
    }
}
