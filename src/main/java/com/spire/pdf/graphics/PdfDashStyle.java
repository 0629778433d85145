/*
 * Gives each dash style a fixed integer value and maps such a value back to its style.
 */
package com.spire.pdf.graphics;

/**
 * The dash pattern a pen draws its lines with.
 */
public enum PdfDashStyle {
    Solid(0),
    Dash(1),
    Dot(2),
    Dash_Dot(3),
    Dash_Dot_Dot(4),
    Custom(5);

    private final int value;

    PdfDashStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every style for the value; one that matches none, such as 6 or -1, throws
     * IllegalArgumentException carrying the value.
     */
    public static PdfDashStyle fromValue(int value) {
        for (PdfDashStyle item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }}
