package com.spire.pdf.packages;

/**
 * A two-valued flag.
 */
public final class Flag {
    /**
     * Flag state ZERO.
     */
    public static final Flag ZERO = new Flag(0);

    /**
     * Flag state ONE.
     */
    public static final Flag ONE = new Flag(1);

    /**
     * Private in order to deny external instantiation.
     */
    private Flag() {
        this(0);
    }

    private Flag(int value) {}
}
