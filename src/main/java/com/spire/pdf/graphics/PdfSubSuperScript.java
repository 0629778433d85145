package com.spire.pdf.graphics;

/**
 * Whether text is set as a subscript.
 */
public enum PdfSubSuperScript {
    None, Super_Script, Sub_Script
}
