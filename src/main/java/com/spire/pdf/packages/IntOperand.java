package com.spire.pdf.packages;

/**
 * A metafile record that carries one whole number.
 */
public class IntOperand {
    public int value;
}
