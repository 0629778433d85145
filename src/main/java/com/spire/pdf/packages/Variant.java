package com.spire.pdf.packages;

/** One of three variants, in order of preference. */
public enum Variant {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
