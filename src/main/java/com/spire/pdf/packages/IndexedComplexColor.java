package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * A colour in an indexed space: the index of its entry in the space's colour table.
 */
public class IndexedComplexColor extends PdfComplexColor {
    private int index;

    public IndexedComplexColor(PdfColorSpaces colorSpace) {
        super(colorSpace);
    }

    public int getIndex() {
        return index;
    }
}
