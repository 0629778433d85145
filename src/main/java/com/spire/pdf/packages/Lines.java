package com.spire.pdf.packages;

/** The text that ends a line on this system. */
public final class Lines {
    public static final String lineSeparator = System.lineSeparator();

    private Lines() {
    }
}
