package com.spire.pdf.packages;

/**
 * How a text is split into tokens: {@link #WORDS} splits it at white space.
 */
public enum TokenMode {
    WORDS
}
