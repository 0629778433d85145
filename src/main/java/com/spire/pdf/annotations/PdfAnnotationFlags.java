package com.spire.pdf.annotations;

/**
 * The flags of an annotation (its F entry); a combination of flags is the sum of their bits.
 */
public enum PdfAnnotationFlags {
    Default(0),
    Hidden(2),
    Print(4),
    Hidden_Print(6);

    private final int value;

    PdfAnnotationFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PdfAnnotationFlags fromValue(int value) {
        for (PdfAnnotationFlags item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }}
