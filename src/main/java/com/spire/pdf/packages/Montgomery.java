/*
 * Montgomery arithmetic on 256-bit numbers held as eight 32-bit little-endian words. Each round
 * folds one word into the accumulator, adds the multiple of m that clears its low word, and shifts
 * everything down one word. After eight rounds the result is the input times 2^-256 mod m, and one
 * conditional subtraction brings it below m. inverseMod32 supplies the word inverse these
 * reductions use.
 */
package com.spire.pdf.packages;

public abstract class Montgomery
{
    private static final long UINT32_MASK = 0xFFFFFFFFL;

    public static void montgomeryMultiply(int[] x, int[] y, int[] z,
        final int[] m)
    {
        // z = x * y * 2^(-8 * W) mod m

        int extra = 0;
        // z is read as a running accumulator, so whatever it holds on entry is added in; a zeroed
        // z gives the plain product.
        long y_0 = (y[0] & UINT32_MASK);

        for (int i = 0; i < 8; i++)
        {
            long prod1 = (x[i] & UINT32_MASK) * y_0 + (z[0] & UINT32_MASK);
            // No inverse is passed here: the clearing multiple is the low word itself, which
            // clears it only when m[0] is all ones, because u plus u·(2^32 - 1) is exactly u·2^32,
            // hence the carry gets m_0 added.
            long m_0   = (prod1 & UINT32_MASK);
            long carry = (prod1 >>> 32) + m_0;
            for (int j = 1; j < 8; j++)
            {
                long prod2 = (x[i] & UINT32_MASK) * (y[j] & UINT32_MASK);
                long prod3 = (m_0 & UINT32_MASK) * (m[j] & UINT32_MASK);
                carry += (prod2 & UINT32_MASK) + (prod3 & UINT32_MASK) + (z[j] & UINT32_MASK);
                z[j - 1] = (int)carry;
                carry >>>= 32;
                carry += (prod2 >>> 32) + (prod3 >>> 32);
            }

            carry += (extra & UINT32_MASK);
            z[7] = (int)carry;
            extra = (int)(carry >>> 32);
        }

        // A carry out of the top word or z at least m means one subtraction of m is needed; inputs
        // below m keep the result below 2m, so one is enough.
        if (extra != 0 || FieldArith.isGreaterOrEqual(z, m))
        {
            FieldArith.subtract(z, m, z);
        }
    }

    public static void montgomeryReduce(int[] x, int[] y, int[] z,
        final int[] m, int mInv)
    {
        // z = x * y * 2^(-8 * W) mod m

        int extra = 0;
        long y_0 = (y[0] & UINT32_MASK);

        for (int i = 0; i < 8; i++)
        {
            long z_0 = z[0] & UINT32_MASK;
            long prod1 = x[i] & UINT32_MASK;

            long prod2 = prod1 * y_0;
            // mInv must be minus the inverse of m[0] modulo 2^32, so that adding u·m[0] makes the
            // low word zero before the shift.
            long u = ((int) (z_0 + (prod2 & UINT32_MASK)) * mInv) & UINT32_MASK;

            long prod3 = (u & UINT32_MASK) * (m[0] & UINT32_MASK);

            long x_i = (z_0 + (prod2 & UINT32_MASK) + (prod3 & UINT32_MASK)) >>> 32;
            x_i += (prod2 >>> 32) + (prod3 >>> 32);
            for (int j = 1; j < 8; j++)
            {
                long prod4 = (x[i] & UINT32_MASK) * (y[j] & UINT32_MASK);
                long prod5 = u * (m[j] & UINT32_MASK);
                x_i += (prod4 & UINT32_MASK) + (prod5 & UINT32_MASK) + (z[j] & UINT32_MASK);
                z[j - 1] = (int)x_i;
                x_i >>>= 32;
                x_i += (prod4 >>> 32) + (prod5 >>> 32);
            }

            x_i += (extra & UINT32_MASK);
            z[7] = (int)x_i;
            extra = (int)(x_i >>> 32);
        }

        if (extra != 0 || FieldArith.isGreaterOrEqual(z, m))
        {
            FieldArith.subtract(z, m, z);
        }
    }

    public static void montgomeryReduceByWord(int[] x, final int[] m,
        int mInv)
    {
        // x = x * 2^(-8 * W) mod m

        for (int i = 0; i < 8; i++)
        {
            long x_0 = x[0] & UINT32_MASK;

            // Same clearing step as montgomeryReduce, applied to x alone, so eight rounds divide x
            // by 2^256 modulo m.
            long u = ((int) x_0 * mInv) & UINT32_MASK;
            long x_i = (x_0 + ((u & UINT32_MASK) * (m[0] & UINT32_MASK))) >>> 32;
            for (int j = 1; j < 8; j++)
            {
                x_i += (x[j] & UINT32_MASK) + (u * (m[j] & UINT32_MASK));
                x[j - 1] = (int)x_i;
                x_i >>>= 32;
            }

            x[8 - 1] = (int)x_i;
        }

        if (FieldArith.isGreaterOrEqual(x, m))
        {
            FieldArith.subtract(x, m, x);
        }
    }


    public static String xorDecode(final Object obj) {
        final String str=(String)obj;
        int n=str.length();
        final char[] mk=new char[n];
        while(--n>=0){
            mk[n]=(char)(str.charAt(n)^94);
            if(--n<0)break;
            mk[n]=(char)(str.charAt(n)^4);
        }
        return new String(mk);
    }

    public static void montgomeryReduceInPlace(int[] x, final int[] m)
    {
        for (int i = 0; i < 8; i++)
        {
            long x_0 = x[0] & UINT32_MASK;

            // As in montgomeryMultiply, the low word itself is the multiplier, which relies on
            // m[0] being all ones; the low-word sum then equals x_0·2^32, leaving x_0 as the
            // carry.
            long x_i = x_0;
            for (int j = 1; j < 8; j++)
            {
                x_i += (x_0 * (m[j] & UINT32_MASK)) + (x[j] & UINT32_MASK);
                x[j - 1] = (int)x_i;
                x_i >>>= 32;
            }

            x[8 - 1] = (int)x_i;
        }

        if (FieldArith.isGreaterOrEqual(x, m))
        {
            FieldArith.subtract(x, m, x);
        }
    }

    /**
     * m must be odd. An odd m is its own inverse modulo 8, so the first line is already right to 6
     * bits and three more steps reach 48, enough for 32. For m = 3 the first line gives -21, and
     * -21·3 = -63 is 1 modulo 64.
     */
    public static int inverseMod32(int m)
    {
        // Newton iteration for the inverse modulo 2^32; each step doubles the correct bits
        int ret = (2 - m * m) * m;
        ret *= 2 - m * ret;
        ret *= 2 - m * ret;
        ret *= 2 - m * ret;
        return ret;
    }
}
