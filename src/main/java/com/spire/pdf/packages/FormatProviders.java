package com.spire.pdf.packages;

/**
 * The format providers the library formats numbers and text with: the invariant culture, for
 * what is written into a PDF file, and the culture of the current thread, when a caller gives none.
 */
public final class FormatProviders {

    /** The invariant culture: numbers written with a '.' and no group separators. */
    public static final FormatProvider2 format = CultureInfo.getInvariantCulture();

    private FormatProviders() {
    }

    /** The culture of the current thread. */
    public static FormatProvider2 getCurrent() {
        return CultureInfo.getCurrentCulture();
    }
}
