package com.spire.pdf.packages;

/** The Adler-32 checksum of zlib streams. */
public final class Checksums {

    private Checksums() {
    }

    /** Carries the checksum on over the given bytes; without bytes, the checksum's starting value. */
    public static long adler32(long adler, byte[] data, int index, int length) {
        if (data == null) {
            return 1L;
        }
        long[] state = {adler};
        Adler32Checksum.update(state, data, index, length);
        return state[0];
    }
}
