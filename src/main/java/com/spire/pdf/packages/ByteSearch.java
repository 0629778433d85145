package com.spire.pdf.packages;

/** Looks for byte patterns in data. */
public final class ByteSearch {

    private ByteSearch() {
    }

    /** Whether the data holds the whole pattern starting at the position. */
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
}
