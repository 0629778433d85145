/*
 * Maps each page rotation to its count of clockwise quarter turns, 0 to 3, and back again.
 */
package com.spire.pdf;

/**
 * The rotation of a page, in quarter turns clockwise.
 */
public enum PdfPageRotateAngle {
    Rotate_Angle_0(0),
    Rotate_Angle_90(1),
    Rotate_Angle_180(2),
    Rotate_Angle_270(3);

    private final int value;

    PdfPageRotateAngle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The input is quarter turns, not degrees: fromValue(1) gives Rotate_Angle_90, but 90 or any
     * value outside 0 to 3 throws.
     */
    public static PdfPageRotateAngle fromValue(int value) {
        for (PdfPageRotateAngle item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }}
