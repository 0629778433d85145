package com.spire.pdf.grid;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The rows of a grid, in order.
 */
public class PdfGridRowCollection extends List<PdfGridRow> {

    /** The rows of the grid; the grid keeps them. */
    public PdfGridRowCollection(PdfGrid grid) {
    }
}
