package com.spire.pdf.graphics;

/**
 * The rule that decides which areas of a path are inside it: nonzero winding or even-odd.
 */
public enum PdfFillMode {
    Winding, Alternate
}
