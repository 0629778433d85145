package com.spire.pdf.packages;

/**
 * An absolute font size keyword of a style sheet, from the smallest to the largest:
 * xx-small, x-small, small, medium, large, x-large, xx-large and xxx-large.
 * {@link PrefixValueConverter} reads and writes it by those keywords.
 */
public enum PrefixValue {
    XX_SMALL,
    X_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE,
    XX_LARGE,
    XXX_LARGE
}
