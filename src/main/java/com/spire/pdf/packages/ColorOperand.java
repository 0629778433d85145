package com.spire.pdf.packages;

/**
 * A metafile record that carries one colour as its RGB value.
 */
public class ColorOperand {
    public int value;
}
