/*
 * Wraps one AttributeSource behind a private constructor and defines three mode constants, two of
 * which equal 2.
 */
package com.spire.pdf.packages;

public final class ContextHolder3 {

    public static final int MODE_ZERO = 0;

    public static final int MODE_TWO = 2;

    public static final int MODE_TWO_ALT = 2;

    private final AttributeSource source;

    private ContextHolder3(AttributeSource source) {
        this.source = source;
    }
}
