package com.spire.pdf.packages;

/**
 * One code page of the set an encoding lookup offers, by its number.
 */
public final class CodePageRange {

    private final int codePage;

    public CodePageRange(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public String toString() {
        return String.valueOf(this.codePage);
    }
}
