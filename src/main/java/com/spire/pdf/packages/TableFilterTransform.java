package com.spire.pdf.packages;

/**
 * Makes a font without its hinting: the tables the caller names (the font program, the control
 * value program and table, the device metrics) are left out, and every other table is taken over
 * as it is.
 */
public class TableFilterTransform extends FontTransform {

    public TableFilterTransform(Document2 font, FontFileFactory factory) {
        super(font, factory);
    }
}
