package com.spire.pdf.packages;

/**
 * The kinds of gradient brush: a gradient painted between two points or along the bounds (PAINT,
 * a linear gradient), and one shaded from a centre out to a path (SHADING). Their values are
 * their order.
 */
public enum GradientKind {
    PAINT,
    SHADING;

    public int getValue() {
        return ordinal();
    }

    public static GradientKind fromValue(int value) {
        for (GradientKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
