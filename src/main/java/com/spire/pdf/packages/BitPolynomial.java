/*
 * Holds polynomials of Z[x]/(x^N - 1) as int coefficient arrays and packs them to and from bit
 * strings at bitsFor(q) bits a coefficient, least significant bit first. Ternary polynomials are
 * packed by shifting -1..1 up to 0..2 and packing with q = 4. Cyclic products go through convolve,
 * which accumulates in long, or through mapValue, which uses BigInteger, and are then either
 * reduced with floorMod or left as they are. invertMod finds an inverse modulo 2 by the extended
 * Euclidean algorithm and then lifts it to a power-of-two q.
 */
package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * A polynomial with integer coefficients in the ring Z[x]/(x^N - 1), N being the
 * number of coefficients; products wrap around cyclically.
 */
public class BitPolynomial implements Mapper, Cloneable {

    /**
     * Index i holds the coefficient of x^i, and the length is N. The field is public, and
     * addInPlace may replace the array with a longer one.
     */
    public int[] coefficients;

    public BitPolynomial(int n) {
        this.coefficients = new int[n];
    }

    public BitPolynomial(int[] coefficients) {
        // The clone gives this polynomial its own copy, so later writes to the caller's array do
        // not reach it.
        this.coefficients = coefficients.clone();
    }

    private static int bitsFor(int q) {
        // This is the number of bits that holds 0..q-1. For q = 2048, q-1 has 21 leading zeros,
        // giving 11 bits; q = 4 gives 2 bits.
        return 32 - Integer.numberOfLeadingZeros(q - 1);
    }

    /** Reads n coefficients of bitsFor(q) bits each, least significant bit first. */
    public static BitPolynomial fromBytes(byte[] data, int n, int q) {
        int bits = bitsFor(q);
        BitPolynomial p = new BitPolynomial(n);
        int pos = 0;
        for (int i = 0; i < n; i++) {
            int value = 0;
            for (int b = 0; b < bits; b++, pos++) {
                // Bit pos sits in byte pos/8 at bit pos%8. With 11 bits, coefficient 1 starts at
                // bit 11, which is byte 1, bit 3.
                if ((data[pos >>> 3] >>> (pos & 7) & 1) != 0) {
                    value |= 1 << b;
                }
            }
            p.coefficients[i] = value;
        }
        return p;
    }

    public static BitPolynomial fromStream(InputStream in, int n, int q) throws IOException {
        // The total bit count is rounded up to whole bytes: n = 5 and q = 2048 give 55 bits, so 7
        // bytes are read.
        return fromBytes(readFully(in, (n * bitsFor(q) + 7) >>> 3), n, q);
    }

    /** Reads n coefficients from -1, 0 and 1, two bits each as written by {@link #toBytes()}. */
    public static BitPolynomial readTernary(InputStream in, int n) throws IOException {
        BitPolynomial p = fromBytes(readFully(in, (n * 2 + 7) >>> 3), n, 4);
        for (int i = 0; i < n; i++) {
            // The stored values 0, 1 and 2 map back to -1, 0 and 1.
            p.coefficients[i] -= 1;
        }
        return p;
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int done = 0;
        while (done < length) {
            // read may return fewer bytes than asked for, so the loop keeps reading. A negative
            // return means the stream ended before length bytes arrived.
            int read = in.read(data, done, length - done);
            if (read < 0) {
                throw new EOFException();
            }
            done += read;
        }
        return data;
    }

    /** Writes each coefficient, taken modulo q, in bitsFor(q) bits, least significant bit first. */
    public byte[] toBytes(int q) {
        int bits = bitsFor(q);
        byte[] out = new byte[(coefficients.length * bits + 7) >>> 3];
        int pos = 0;
        for (int c : coefficients) {
            // floorMod keeps every packed value in [0, q), so -1 is written as 2047 when q = 2048.
            int value = Math.floorMod(c, q);
            for (int b = 0; b < bits; b++, pos++) {
                if ((value >>> b & 1) != 0) {
                    out[pos >>> 3] |= 1 << (pos & 7);
                }
            }
        }
        return out;
    }

    /** Writes a ternary polynomial (coefficients -1, 0 and 1), two bits each. */
    public byte[] toBytes() {
        BitPolynomial shifted = new BitPolynomial(coefficients);
        for (int i = 0; i < shifted.coefficients.length; i++) {
            // The shift works on a copy, so this polynomial keeps its -1..1 coefficients.
            shifted.coefficients[i] += 1;
        }
        return shifted.toBytes(4);
    }

    public BitPolynomial add(BitPolynomial other) {
        BitPolynomial sum = new BitPolynomial(coefficients);
        sum.addInPlace(other);
        return sum;
    }

    public void addInPlace(BitPolynomial other) {
        if (other.coefficients.length > coefficients.length) {
            // A longer operand widens this polynomial with zero coefficients, while a shorter one
            // adds only to the low coefficients.
            coefficients = Arrays.copyOf(coefficients, other.coefficients.length);
        }
        for (int i = 0; i < other.coefficients.length; i++) {
            coefficients[i] += other.coefficients[i];
        }
    }

    public void scalarMul(int factor) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] *= factor;
        }
    }

    private long[] convolve(BitPolynomial other) {
        int n = coefficients.length;
        // Both operands need the same N, because indices wrap modulo this length.
        if (other.coefficients.length != n) {
            throw new IllegalArgumentException(other.coefficients.length + " != " + n);
        }
        long[] c = new long[n];
        for (int i = 0; i < n; i++) {
            // Zero coefficients add nothing to the sums, so their whole inner pass is skipped.
            if (coefficients[i] == 0) {
                continue;
            }
            for (int j = 0; j < n; j++) {
                // x^N counts as 1, so the exponent wraps: with N = 5, i = 3 and j = 4 land at k =
                // 2.
                int k = i + j < n ? i + j : i + j - n;
                // Each int-by-int product fits in a long, so single terms never wrap before they
                // are summed.
                c[k] += (long) coefficients[i] * other.coefficients[j];
            }
        }
        return c;
    }

    /** Reduces each coefficient in place into [0, modulus), as {@link #multiply(BitPolynomial, int)} leaves them. */
    public void rotate(int modulus) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = Math.floorMod(coefficients[i], modulus);
        }
    }

    /** The cyclic product, each coefficient taken into [0, q). */
    public BitPolynomial multiply(BitPolynomial other, int q) {
        long[] c = convolve(other);
        BitPolynomial result = new BitPolynomial(c.length);
        for (int i = 0; i < c.length; i++) {
            result.coefficients[i] = (int) Math.floorMod(c[i], (long) q);
        }
        return result;
    }

    @Override
    public BitPolynomial mapPoint(BitPolynomial other) {
        long[] c = convolve(other);
        BitPolynomial result = new BitPolynomial(c.length);
        for (int i = 0; i < c.length; i++) {
            // No modulus is taken here; the cast to int keeps only the low 32 bits of each sum.
            result.coefficients[i] = (int) c[i];
        }
        return result;
    }

    /** The cyclic product with no modulus taken; the same as {@link #mapPoint}. */
    public BitPolynomial apply(BitPolynomial other) {
        return mapPoint(other);
    }

    @Override
    public BitPolynomial mapWithIndex(BitPolynomial other, int q) {
        return multiply(other, q);
    }

    @Override
    public Field2 mapValue(Field2 other) {
        BigInteger[] b = other.coefficients;
        int n = coefficients.length;
        if (b.length != n) {
            throw new IllegalArgumentException(b.length + " != " + n);
        }
        BigInteger[] c = new BigInteger[n];
        Arrays.fill(c, BigInteger.ZERO);
        for (int i = 0; i < n; i++) {
            if (coefficients[i] == 0) {
                continue;
            }
            BigInteger a = BigInteger.valueOf(coefficients[i]);
            for (int j = 0; j < n; j++) {
                int k = i + j < n ? i + j : i + j - n;
                // BigInteger keeps these sums exact whatever the size of b's coefficients.
                c[k] = c[k].add(a.multiply(b[j]));
            }
        }
        return new Field2(c);
    }

    @Override
    public BitPolynomial getPoint() {
        return new BitPolynomial(coefficients);
    }

    /** Takes each coefficient modulo q, keeping its sign (as Java's remainder does). */
    public void reduceMod(int q) {
        for (int i = 0; i < coefficients.length; i++) {
            // % keeps the dividend's sign, so -5 with q = 3 stays -2, where normalizeMod gives 1.
            coefficients[i] %= q;
        }
    }

    /** Takes each coefficient into [0, q). */
    public void normalizeMod(int q) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = Math.floorMod(coefficients[i], q);
        }
    }

    /**
     * The Euclidean norm of the coefficients brought into [-q/2, q/2), measured from
     * their mean: sqrt(sum c^2 - (sum c)^2 / N).
     */
    public double centeredNorm(int q) {
        int n = coefficients.length;
        if (n == 0) {
            return 0;
        }
        double sum = 0;
        double squares = 0;
        for (int c : coefficients) {
            int v = Math.floorMod(c, q);
            // Residues of (q+1)/2 and above become negative. For q = 2048, 1024 becomes -1024 and
            // 2047 becomes -1.
            if (v >= (q + 1) / 2) {
                v -= q;
            }
            sum += v;
            squares += (double) v * v;
        }
        // The clamp at 0 keeps a tiny negative result of floating-point rounding away from sqrt.
        return Math.sqrt(Math.max(0, squares - sum * sum / n));
    }

    public boolean isOne() {
        if (coefficients.length == 0 || coefficients[0] != 1) {
            return false;
        }
        for (int i = 1; i < coefficients.length; i++) {
            if (coefficients[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The inverse modulo q (a power of two) in Z_q[x]/(x^N - 1), or null where there is none:
     * the inverse modulo 2, lifted by Newton's iteration b = b (2 - a b).
     */
    public BitPolynomial invertMod(int q) {
        BitPolynomial b = invertMod2();
        if (b == null) {
            return null;
        }
        // m is the modulus for which b is already an inverse. Each pass squares it, capped at q:
        // for q = 2048 it goes 2, 4, 16, 256, 2048.
        long m = 2;
        while (m < q) {
            m = Math.min(m * m, q);
            BitPolynomial ab = multiply(b, (int) m);
            for (int i = 0; i < ab.coefficients.length; i++) {
                ab.coefficients[i] = -ab.coefficients[i];
            }
            // ab now holds 2 - a b: the negated product plus 2 on the constant term. If a b is 1
            // mod m, then b (2 - a b) is an inverse mod m^2.
            ab.coefficients[0] += 2;
            b = b.multiply(ab, (int) m);
        }
        return b;
    }

    /** The inverse modulo 2 by the extended Euclidean algorithm against x^N - 1 over GF(2). */
    private BitPolynomial invertMod2() {
        int n = coefficients.length;
        if (n == 0) {
            return null;
        }
        // r0 is x^N + 1, which equals x^N - 1 over GF(2), so it needs N+1 slots.
        int[] r0 = new int[n + 1];
        r0[0] = 1;
        r0[n] = 1;
        int[] r1 = new int[n + 1];
        for (int i = 0; i < n; i++) {
            // & 1 takes each coefficient mod 2, so -1 becomes 1.
            r1[i] = coefficients[i] & 1;
        }
        int[] s0 = new int[n + 1];
        int[] s1 = new int[n + 1];
        s1[0] = 1;
        // The loop runs until r1 is the constant 1 (degree 0) or zero (degree -1).
        while (degree(r1) > 0) {
            int d0 = degree(r0);
            int d1 = degree(r1);
            while (d0 >= d1 && d0 >= 0) {
                int shift = d0 - d1;
                // XOR with r1 shifted by the degree gap clears r0's leading term. s0 takes the
                // same shift modulo N, so that each r stays equal to its s times a modulo x^N - 1.
                for (int i = 0; i + shift <= n && i <= d1; i++) {
                    r0[i + shift] ^= r1[i];
                }
                for (int i = 0; i < n; i++) {
                    s0[(i + shift) % n] ^= s1[i];
                }
                d0 = degree(r0);
            }
            // The swap makes the reduced remainder the new divisor, and the cofactors follow it.
            int[] t = r0; r0 = r1; r1 = t;
            t = s0; s0 = s1; s1 = t;
        }
        // A zero r1 means a shares a factor with x^N - 1 mod 2, so there is no inverse. An even a
        // gives this case at once, before any pass.
        if (degree(r1) != 0) {
            return null;
        }
        BitPolynomial inverse = new BitPolynomial(n);
        for (int i = 0; i < n; i++) {
            inverse.coefficients[i] = s1[i];
        }
        return inverse;
    }

    private static int degree(int[] p) {
        for (int i = p.length - 1; i >= 0; i--) {
            if (p[i] != 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object clone() {
        return new BitPolynomial(coefficients);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares raw coefficients, so -1 and q-1 differ even though they are the same
        // residue.
        return obj instanceof BitPolynomial && Arrays.equals(coefficients, ((BitPolynomial) obj).coefficients);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(coefficients);
    }
}
