package com.spire.pdf.packages;

/**
 * The kind that dates of file formats are given in: universal time, which the stamps of
 * compressed files count from.
 */
public final class DateKindProvider {

    /** The kind of a date in universal time (0 unspecified, 1 universal, 2 local). */
    private static final long UTC = 1;

    private static final DateKindProvider INSTANCE = new DateKindProvider();

    private DateKindProvider() {
    }

    public static DateKindProvider getInstance() {
        return INSTANCE;
    }

    public long getKind() {
        return UTC;
    }
}
