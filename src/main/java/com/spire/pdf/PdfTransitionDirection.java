package com.spire.pdf;

/**
 * The direction a page transition moves in, in degrees (the Di entry).
 */
public enum PdfTransitionDirection {
    Left_To_Right(0);

    private final int value;

    PdfTransitionDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
