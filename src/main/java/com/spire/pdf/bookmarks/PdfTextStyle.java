package com.spire.pdf.bookmarks;

/**
 * The style of a bookmark's text (the F entry of an outline item: bit 1 italic, bit 2 bold).
 */
public enum PdfTextStyle {
    Regular(0),
    Italic(1),
    Bold(2),
    Bold_Italic(3);

    private final int value;

    PdfTextStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PdfTextStyle fromValue(int value) {
        for (PdfTextStyle item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }}
