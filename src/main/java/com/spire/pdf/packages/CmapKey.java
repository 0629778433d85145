package com.spire.pdf.packages;

/**
 * Key of a character-to-glyph mapping ({@code cmap}) subtable: a platform id and an encoding id.
 */
public final class CmapKey implements Comparable<CmapKey> {
    public static final CmapKey WINDOWS_UNICODE = of(PlatformId.Windows.getValue(), WindowsEncoding.UnicodeBmp.getValue());

    public static final CmapKey WINDOWS_SYMBOL = of(PlatformId.Windows.getValue(), WindowsEncoding.Symbol.getValue());

    public static final CmapKey MACINTOSH_ROMAN = of(PlatformId.Macintosh.getValue(), MacintoshEncoding.Roman.getValue());

    private final int platformId;
    private final int encodingId;

    private CmapKey(int platformId, int encodingId) {
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    /**
     *
     * @param platformId platform id
     * @param encodingId encoding id
     * @return a new instance
     */
    public static CmapKey of(int platformId, int encodingId) {
        return new CmapKey(platformId, encodingId);
    }

    /**
     *
     * @return encoding id
     */
    public int getEncodingId() {
        return encodingId;
    }

    // Orders by descending hash code.
    @Override
    public int compareTo(CmapKey other) {
        return Integer.compare(other.hashCode(), this.hashCode());
    }

    /**
     *
     * @return the platform id
     */
    public int getPlatformId() {
        return platformId;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = obj == this;

        if (!result) {
            if (!(obj instanceof CmapKey)) {
                result = false;
            } else {
                CmapKey key = (CmapKey) obj;

                result = platformId == key.platformId && encodingId == key.encodingId;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return (this.platformId << 8) | this.encodingId;
    }

    @Override
    public String toString() {
        return String.format(Permutation.decodeString(""), platformId, encodingId);
    }
}
