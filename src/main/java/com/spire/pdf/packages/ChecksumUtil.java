package com.spire.pdf.packages;

/** Carries the Adler-32 checksum of a zlib stream on over the bytes read. */
public final class ChecksumUtil {

    private ChecksumUtil() {
    }

    public static long update(long checksum, byte[] data, int index, int length) {
        return Checksums.adler32(checksum, data, index, length);
    }

    public static long updateChecksum(long checksum, byte[] data, int index, int length) {
        return update(checksum, data, index, length);
    }
}
