package com.spire.pdf.packages;

/**
 * The standard paper sizes that PageSizes knows; each value is the slot of its size there,
 * and Unknown, whose slot holds no size, is what a size that matches none of them gets.
 */
public enum PaperKind {
    Unknown, Letter, Legal, A4, Executive, Ledger, A3, Envelope10, EnvelopeMonarch, EnvelopeC5,
    EnvelopeDL, JisB4, JisB5, IsoB5, JapanesePostcard, JapaneseDoublePostcard, A5, A6, JisB6;

    public int getValue() {
        return ordinal();
    }

    public static PaperKind fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : Unknown;
    }
}
