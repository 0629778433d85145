package com.spire.pdf.packages;

/**
 * A metafile record that carries one whole number: a mode or an amount that it sets.
 */
public class DirectionOperand {
    public int value;
}
