package com.spire.pdf.packages;

/**
 * The platform of a font's cmap subtable or name record (OpenType platform IDs): Unicode 0,
 * Macintosh 1, ISO 2, Windows (Microsoft) 3. Name-table readers and cmap keys call the
 * Macintosh and Windows platforms by their own names.
 */
public final class PlatformId {
    public static final PlatformId UNICODE_PLATFORM = new PlatformId(0);
    public static final PlatformId MACINTOSH_PLATFORM = new PlatformId(1);
    public static final PlatformId ISO_PLATFORM = new PlatformId(2);
    public static final PlatformId MICROSOFT_PLATFORM = new PlatformId(3);

    public static final PlatformId Macintosh = MACINTOSH_PLATFORM;
    public static final PlatformId Windows = MICROSOFT_PLATFORM;

    private final int value;

    private PlatformId(int value) {
        this.value = value;
    }

    /** The platform ID as the font stores it. */
    public int getValue() {
        return value;
    }
}
