package com.spire.pdf.packages;

/**
 * The platform of a TrueType name or cmap record, under each name its readers use.
 */
public enum PlatformId {
    UNICODE_PLATFORM(0), MACINTOSH_PLATFORM(1), ISO_PLATFORM(2), MICROSOFT_PLATFORM(3),
    Macintosh(1), Windows(3);

    private final int value;

    PlatformId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
