package com.spire.pdf.packages;

 //  *Computes an Adler-32 checksum.

public final class AdlerChecksum
{
    // largest prime smaller than 65536

    /**
     * The largest prime number that fits into an unsigned short.
     */
    private static final int MOD_ADLER = 65521;

    // NMAX is the largest value for which
    // 255n(n+1)/2 + (n+1)(MOD_ADLER-1) <= 2^32-1
    private static final int NMAX = 5552;

    /**
     * Updates an Adler-32 checksum with a range of bytes.
     * @param adler previous checksum
     * @param b buffer of incoming data
     * @param off offset where to start at buffer
     * @param len number of bytes of the buffer to use
     * @return the updated checksum, or 1 when the buffer is null
     */
    public static long update(final long adler, final byte[] b, int off, int len) {
        if (b == null) {
            return 1;
        }

        long s1 = adler & 0xffff;
        long s2 = (adler >> 16) & 0xffff;
        int n;

        while (len > 0) {
            n = (len < NMAX) ? len : NMAX;
            len -= n;
            while (n >= 16) {
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                s1 += (b[off++] & 0xff); s2 += s1;
                n -= 16;
            }
            if (n != 0) {
                do {
                    s1 += b[off++] & 0xff; s2 += s1;
                } while (--n != 0);
            }
            s1 %= MOD_ADLER;
            s2 %= MOD_ADLER;
        }
        return (s2 << 16) | s1;
    }
}
