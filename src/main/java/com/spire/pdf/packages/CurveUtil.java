package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Signed-digit forms of scalars for elliptic curve point multiplication, and the weights that
 * key generators check. Digit arrays run from the least significant digit up.
 */
public final class CurveUtil {

    /** The tables of odd multiples made so far, by the point they were made for. */
    private static final Map<EcPoint3, PrecompTable> TABLES = new WeakHashMap<EcPoint3, PrecompTable>();

    /** The widest window that {@link #getWindowSize} picks. */
    private static final int MAX_WIDTH = 8;

    private CurveUtil() {
    }

    /**
     * The odd multiples P, 3P, 5P, ... of the point that a width-w non-adjacent form can name
     * (2^(w-2) of them, digit d at index |d|/2), with their negations when asked for. A table made
     * before for the point is used again when it is wide enough.
     */
    public static PrecompTable precomputeWindow(EcPoint3 point, int width, boolean includeNegated) {
        int size = 1 << Math.max(0, width - 2);
        synchronized (TABLES) {
            PrecompTable known = TABLES.get(point);
            if (known != null && known.getPositive().length >= size
                    && (!includeNegated || known.getNegative() != null)) {
                return known;
            }
        }
        EcPoint3[] positive = new EcPoint3[size];
        positive[0] = point;
        if (size > 1) {
            EcPoint3 twice = point.twice();
            for (int i = 1; i < size; i++) {
                positive[i] = positive[i - 1].twiceAdd(twice);
            }
        }
        EcPoint3[] negative = null;
        if (includeNegated) {
            negative = new EcPoint3[size];
            for (int i = 0; i < size; i++) {
                negative[i] = positive[i].negate();
            }
        }
        PrecompTable table = new PrecompTable(positive, negative);
        synchronized (TABLES) {
            TABLES.put(point, table);
        }
        return table;
    }

    /**
     * The table of odd multiples of the point, with their negations: the one made before for it,
     * else one wide enough for any window {@link #getWindowSize} picks.
     */
    public static PrecompTable precompute(EcPoint3 point) {
        synchronized (TABLES) {
            PrecompTable known = TABLES.get(point);
            if (known != null && known.getNegative() != null) {
                return known;
            }
        }
        return precomputeWindow(point, MAX_WIDTH, true);
    }

    /**
     * The image of the point under the curve's endomorphism, with its table of odd multiples made
     * from the point's own table: the map takes each multiple kP to k times the image, so the
     * image's table costs one mapping per entry instead of its own additions.
     */
    public static EcPoint3 applyEndomorphism(EcPoint3 point, int width, boolean includeNegated, PointMap map) {
        PrecompTable source = precomputeWindow(point, width, includeNegated);
        EcPoint3 mapped = map.map(point);
        EcPoint3[] positive = new EcPoint3[source.getPositive().length];
        for (int i = 0; i < positive.length; i++) {
            positive[i] = map.map(source.getPositive()[i]);
        }
        EcPoint3[] negative = null;
        if (source.getNegative() != null) {
            negative = new EcPoint3[source.getNegative().length];
            for (int i = 0; i < negative.length; i++) {
                negative[i] = map.map(source.getNegative()[i]);
            }
        }
        synchronized (TABLES) {
            TABLES.put(mapped, new PrecompTable(positive, negative));
        }
        return mapped;
    }

    /** The number of non-zero digits in the non-adjacent form of k. */
    public static int computeWeight(BigInteger k) {
        if (k.signum() == 0) {
            return 0;
        }
        // 3k and k differ in exactly the bits where the NAF of k has a non-zero digit
        return k.shiftLeft(1).add(k).xor(k).bitCount();
    }

    /** The number of one bits of x. */
    public static int bitCount(BigInteger x) {
        return x.bitCount();
    }

    /** The index of the highest one bit of x, -1 for zero. */
    public static int highBitIndex(BigInteger x) {
        return x.bitLength() - 1;
    }

    /**
     * The window width that costs the fewest point operations for a scalar of the given length:
     * the table of odd multiples takes 2^(w-2) additions, the scalar about bits/(w+1) more.
     * Digits are kept in bytes, so the width stays at most 8.
     */
    public static int getWindowSize(int bits) {
        int best = 2;
        double bestCost = Double.MAX_VALUE;
        for (int width = 2; width <= 8; width++) {
            double cost = (1 << (width - 2)) + bits / (width + 1.0);
            if (cost < bestCost) {
                bestCost = cost;
                best = width;
            }
        }
        return best;
    }

    /**
     * The width-w non-adjacent form of a non-negative k: odd digits below 2^(w-1) in size, any
     * two non-zero digits at least w places apart.
     */
    public static byte[] toWnaf(int width, BigInteger k) {
        if (k.signum() == 0) {
            return new byte[0];
        }
        byte[] digits = new byte[k.bitLength() + 1];
        int modulus = 1 << width;
        int length = 0;
        BigInteger n = k;
        while (n.signum() > 0) {
            int digit = 0;
            if (n.testBit(0)) {
                digit = n.intValue() & (modulus - 1);
                if (digit >= modulus >>> 1) {
                    digit -= modulus;
                }
                n = n.subtract(BigInteger.valueOf(digit));
            }
            digits[length++] = (byte) digit;
            n = n.shiftRight(1);
        }
        byte[] result = new byte[length];
        System.arraycopy(digits, 0, result, 0, length);
        return result;
    }

    /**
     * The joint sparse form of two non-negative scalars: each byte holds the digit of k in its
     * high four bits and the digit of l in its low four bits, each -1, 0 or 1.
     */
    public static byte[] toJsf(BigInteger k, BigInteger l) {
        int length = Math.max(k.bitLength(), l.bitLength()) + 1;
        byte[] jsf = new byte[length];
        int d0 = 0;
        int d1 = 0;
        int position = 0;
        BigInteger a = k;
        BigInteger b = l;
        while (a.signum() + d0 > 0 || b.signum() + d1 > 0) {
            int l0 = (a.intValue() + d0) & 7;
            int l1 = (b.intValue() + d1) & 7;
            int u0 = l0 & 1;
            if (u0 != 0) {
                u0 -= l0 & 2;
                if (l0 + u0 == 4 && (l1 & 3) == 2) {
                    u0 = -u0;
                }
            }
            int u1 = l1 & 1;
            if (u1 != 0) {
                u1 -= l1 & 2;
                if (l1 + u1 == 4 && (l0 & 3) == 2) {
                    u1 = -u1;
                }
            }
            if (2 * d0 == 1 + u0) {
                d0 ^= 1;
            }
            if (2 * d1 == 1 + u1) {
                d1 ^= 1;
            }
            a = a.shiftRight(1);
            b = b.shiftRight(1);
            jsf[position++] = (byte) ((u0 << 4) | (u1 & 0xF));
        }
        if (jsf.length > position) {
            byte[] trimmed = new byte[position];
            System.arraycopy(jsf, 0, trimmed, 0, position);
            jsf = trimmed;
        }
        return jsf;
    }

    /**
     * The non-adjacent form of a non-negative k in compact form: one int per non-zero digit, from
     * the least significant up, holding the digit (1 or -1) in its high half and, in its low half,
     * the number of zero digits before it since the previous non-zero one.
     */
    public static int[] computeNaf(BigInteger k) {
        if (k.signum() == 0) {
            return new int[0];
        }
        BigInteger threeK = k.shiftLeft(1).add(k);
        int bits = threeK.bitLength() - 1;
        int[] naf = new int[(bits + 1) >> 1];
        BigInteger diff = threeK.xor(k);
        int length = 0;
        int zeroes = 0;
        for (int i = 1; i < bits; i++) {
            if (!diff.testBit(i)) {
                zeroes++;
                continue;
            }
            int digit = k.testBit(i) ? -1 : 1;
            naf[length++] = (digit << 16) | zeroes;
            zeroes = 1;
            i++;
        }
        naf[length++] = (1 << 16) | zeroes;
        if (naf.length > length) {
            int[] trimmed = new int[length];
            System.arraycopy(naf, 0, trimmed, 0, length);
            naf = trimmed;
        }
        return naf;
    }

    public static int[] toNafDigits(BigInteger k) {
        return computeNaf(k);
    }
}
