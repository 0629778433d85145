package com.spire.pdf.packages;

/**
 * A font weight named in a style sheet: normal, bold, or bolder or lighter than the inherited
 * one, with its numeric weight (bolder and lighter taken from normal).
 */
public enum RenderMode {
    Normal(400),
    BOLD(700),
    BOLDER(700),
    LIGHTER(100);

    // The same weights under the names other users give them.
    public static final RenderMode NORMAL = Normal;
    public static final RenderMode DEFAULT = Normal;
    public static final RenderMode operandCount = BOLD;

    private final int value;

    RenderMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns this weight (a weight is a value that does not change).
     */
    public RenderMode copy() {
        return this;
    }
}
