package com.spire.pdf.packages;

/**
 * Finds whether bytes stand at a position of a byte array.
 */
public final class ByteMatcher {
    private ByteMatcher() {
    }

    /**
     * Whether the data holds the pattern from the position on; false where it runs past the end.
     */
    public static boolean matchesAt(byte[] data, int position, byte[] pattern) {
        if (position < 0 || position + pattern.length > data.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[position + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean matches(byte[] data, int position, byte[] pattern) {
        return matchesAt(data, position, pattern);
    }
}
