package com.spire.pdf.packages;

/** The first or last bytes of an array. */
public final class ByteSlices {

    private ByteSlices() {
    }

    /** The first count bytes (all of them when there are fewer). */
    public static byte[] head(byte[] data, int count) {
        int n = Math.min(count, data.length);
        byte[] result = new byte[n];
        System.arraycopy(data, 0, result, 0, n);
        return result;
    }

    /** The last count bytes (all of them when there are fewer). */
    public static byte[] tail(byte[] data, int count) {
        int n = Math.min(count, data.length);
        byte[] result = new byte[n];
        System.arraycopy(data, data.length - n, result, 0, n);
        return result;
    }
}
