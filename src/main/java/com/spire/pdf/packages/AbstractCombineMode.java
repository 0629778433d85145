/*
 * Abstract base for selector rules that carry an integer type fixed at construction, leaving
 * cloning and the isEquivalent selection test to subclasses.
 */
package com.spire.pdf.packages;

public abstract class AbstractCombineMode implements CertSelector2 {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_ZERO = 0;

    private final int type;

    public AbstractCombineMode(int type) {
        this.type = type;
    }

    @Override
    public abstract Object clone();

    /** Whether the object is selected by this rule. */
    public abstract boolean isEquivalent(Object obj);

    public int getType() {
        return this.type;
    }
}
