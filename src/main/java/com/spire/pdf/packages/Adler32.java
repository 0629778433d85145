package com.spire.pdf.packages;

/**
 * Computes an Adler-32 checksum: s1 is the sum of all bytes and s2 the sum
 * of all s1 values, both kept modulo 65521; the result is s2 * 65536 + s1.
 */
public final class Adler32
{

    /** largest prime smaller than 65536 */
    private static final long ADLER_BASE = 65521;

    private static final int ADLER_NMAX = 5552;

    /**
     * Updates a running Adler32 checksum with the bytes taken from
     * the array.
     * @param adler an unsigned int containing the checksum of the preceding bytes.
     * @param buf	the buffer of bytes to be added to the checksum; when null, 1 is returned.
     * @param off	the offset into buf from where to take bytes.
     * @param len	the number of bytes to add.
     * @return		the new checksum value.
     */
    public static long updateAdler32(long adler, byte[] buf, int off, int len)
    {
        int n;

        if (buf == null)
        {
            return 1;
        }

        long s1 = adler & 0xffff;
        long s2 = adler >>> 16;

        while (len > 0)
        {
            // the sums are reduced after at most 3800 bytes
            if (3800 > len)
                n =len;else
                n = 3800;
            len-=n;

            while (--n >= 0)
            {
                s1 = s1 + (buf[off++] & 0xff);
                s2 = s2 + s1;
            }

            s1 = s1 % ADLER_BASE;
            s2 = s2 % ADLER_BASE;
        }
        return (s2 << 16) | s1;
    }

}
