package com.spire.pdf.packages;

/** Reads numbers written in the invariant form of schema values: an optional sign, then digits. */
public final class NumberParsing {

    private NumberParsing() {
    }

    public static long parseLong(String text) {
        return Long.parseLong(text);
    }
}
