package com.spire.pdf.packages;

/**
 * The field an element creates for the empty namespace name: one shared instance that stands for
 * no factory class at all.
 */
public final class EmptyFactory implements FormField {

    private static final EmptyFactory INSTANCE = new EmptyFactory();

    private EmptyFactory() {
    }

    /** The field of the empty name. */
    public static FormField empty() {
        return INSTANCE;
    }
}
