package com.spire.pdf.packages;

/**
 * The parts of a signature's appearance text that can each be given their own font: the
 * signer's name and the signing details. Each part's value keys its font.
 */
public enum SignInfoIndex {
    Name(0), Details(1);

    private final int value;

    SignInfoIndex(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
