package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Random;

/**
 * A polynomial over GF(2) held as a vector of bits: bit i is the coefficient of x^i.
 * Its size is the number of coefficients it holds; arithmetic grows it as needed.
 */
public class BitVector2 {

    /** Names of the fixed values the (size, name) constructor makes. */
    public static final String ZERO = "ZERO";
    public static final String ONE = "ONE";
    public static final String X = "X";
    public static final String ALL = "ALL";

    private int size;
    private int[] words;

    public BitVector2(int size) {
        this.size = Math.max(size, 1);
        this.words = new int[wordCount(this.size)];
    }

    public BitVector2(int size, int[] value) {
        this(size);
        System.arraycopy(value, 0, words, 0, Math.min(value.length, words.length));
        maskTop();
    }

    /** Reads the coefficients from big-endian bytes (the last byte holds x^0 .. x^7). */
    public BitVector2(int size, byte[] value) {
        this(size);
        for (int i = 0; i < value.length; i++) {
            int bytePos = value.length - 1 - i;
            int word = bytePos >>> 2;
            if (word < words.length) {
                words[word] |= (value[i] & 0xff) << ((bytePos & 3) << 3);
            }
        }
        maskTop();
    }

    public BitVector2(int size, String value) {
        this(size);
        if (ZERO.equals(value)) {
            return;
        }
        if (ONE.equals(value)) {
            words[0] = 1;
        } else if (X.equals(value)) {
            words[0] = 1 << 1;
            maskTop();
        } else if (ALL.equals(value)) {
            Arrays.fill(words, -1);
            maskTop();
        } else {
            throw new IllegalArgumentException(value);
        }
    }

    public BitVector2(BitVector2 other) {
        this.size = other.size;
        this.words = other.words.clone();
    }

    private static int wordCount(int bits) {
        return (bits + 31) >>> 5;
    }

    private void maskTop() {
        int used = size & 31;
        if (used != 0) {
            words[words.length - 1] &= (1 << used) - 1;
        }
    }

    public int getSize() {
        return size;
    }

    public int length() {
        return size;
    }

    /** The index of the highest set coefficient, or -1 for the zero polynomial. */
    private int degree() {
        for (int w = words.length - 1; w >= 0; w--) {
            if (words[w] != 0) {
                return (w << 5) + 31 - Integer.numberOfLeadingZeros(words[w]);
            }
        }
        return -1;
    }

    public boolean getBit(int index) {
        return testBit(index);
    }

    public boolean testBit(int index) {
        if (index < 0 || index >= size) {
            return false;
        }
        return (words[index >>> 5] & (1 << (index & 31))) != 0;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
    }

    public void setBit(int index) {
        checkIndex(index);
        words[index >>> 5] |= 1 << (index & 31);
    }

    public void clearBit(int index) {
        checkIndex(index);
        words[index >>> 5] &= ~(1 << (index & 31));
    }

    public void flipBit(int index) {
        checkIndex(index);
        words[index >>> 5] ^= 1 << (index & 31);
    }

    public void clear() {
        Arrays.fill(words, 0);
    }

    /** Sets the size to exactly {@code newSize} coefficients, dropping any above it. */
    public void resize(int newSize) {
        size = Math.max(newSize, 1);
        words = Arrays.copyOf(words, wordCount(size));
        maskTop();
    }

    /** Drops the coefficients from {@code newSize} up; a smaller polynomial is left as it is. */
    public void truncate(int newSize) {
        if (newSize < size) {
            resize(newSize);
        }
    }

    /** Shrinks the size to the degree plus one. */
    public void trim() {
        resize(degree() + 1);
    }

    public void randomize(Random random) {
        for (int i = 0; i < words.length; i++) {
            words[i] = random.nextInt();
        }
        maskTop();
    }

    public boolean isZero() {
        return degree() < 0;
    }

    public boolean isOne() {
        return degree() == 0;
    }

    private void growTo(int newSize) {
        if (newSize > size) {
            resize(newSize);
        }
    }

    /** Adds (xors) {@code other} to this polynomial. */
    public void xorWith(BitVector2 other) {
        growTo(other.size);
        for (int i = 0; i < other.words.length; i++) {
            words[i] ^= other.words[i];
        }
    }

    public void addToThis(BitVector2 other) {
        xorWith(other);
    }

    /** Adds {@code other} times x^shift to this polynomial. */
    public void xorShifted(BitVector2 other, int shift) {
        growTo(other.size + shift);
        for (int i = other.degree(); i >= 0; i--) {
            if (other.testBit(i)) {
                flipBit(i + shift);
            }
        }
    }

    /** Returns this polynomial times x^count. */
    public BitVector2 shiftLeft(int count) {
        BitVector2 result = new BitVector2(size + count);
        result.xorShifted(this, count);
        return result;
    }

    /** Divides by x in place, dropping the constant coefficient. */
    public void shiftRight() {
        for (int i = 0; i < words.length; i++) {
            int carry = i + 1 < words.length ? words[i + 1] << 31 : 0;
            words[i] = (words[i] >>> 1) | carry;
        }
    }

    /** Halving a bit vector: the coefficients move one place down. */
    public void halve() {
        shiftRight();
    }

    /** Doubling a bit vector: the coefficients move one place up (multiplying by x). */
    public void doubleInPlace() {
        BitVector2 shifted = shiftLeft(1);
        this.size = shifted.size;
        this.words = shifted.words;
    }

    /** Over GF(2) every polynomial is its own negative: -p = p, so no coefficient changes. */
    public void negate() {
    }

    public void negateInPlace() {
        negate();
    }

    public BitVector2 multiply(BitVector2 other) {
        BitVector2 result = new BitVector2(size + other.size);
        for (int i = degree(); i >= 0; i--) {
            if (testBit(i)) {
                result.xorShifted(other, i);
            }
        }
        result.resize(size + other.size);
        return result;
    }

    /** Squares in place: coefficient i moves to 2i. */
    public void squareInPlace() {
        BitVector2 square = new BitVector2(size << 1);
        for (int i = degree(); i >= 0; i--) {
            if (testBit(i)) {
                square.setBit(i << 1);
            }
        }
        this.size = square.size;
        this.words = square.words;
    }

    /** The remainder of this polynomial divided by {@code modulus}. */
    public BitVector2 remainder(BitVector2 modulus) {
        int d = modulus.degree();
        if (d < 0) {
            throw new ArithmeticException();
        }
        BitVector2 rest = new BitVector2(this);
        for (int i = rest.degree(); i >= d; i = rest.degree()) {
            rest.xorShifted(modulus, i - d);
        }
        rest.resize(Math.max(d, 1));
        return rest;
    }

    /** Reduces in place modulo x^m + x^t + 1, leaving m coefficients. */
    public void reduceTrinomial(int m, int t) {
        reduceSparse(m, new int[] {t});
    }

    /** Reduces in place modulo x^m + x^t[2] + x^t[1] + x^t[0] + 1, leaving m coefficients. */
    public void reducePentanomial(int m, int[] t) {
        reduceSparse(m, t);
    }

    private void reduceSparse(int m, int[] middle) {
        for (int j = degree(); j >= m; j--) {
            if (testBit(j)) {
                flipBit(j);
                flipBit(j - m);
                for (int t : middle) {
                    flipBit(j - m + t);
                }
            }
        }
        resize(m);
    }

    /** The parity of the coefficients both polynomials have set. */
    public boolean dotProduct(BitVector2 other) {
        int acc = 0;
        for (int i = Math.min(words.length, other.words.length) - 1; i >= 0; i--) {
            acc ^= words[i] & other.words[i];
        }
        return (Integer.bitCount(acc) & 1) != 0;
    }

    public boolean testMask(BitVector2 mask) {
        return dotProduct(mask);
    }

    /** Whether the polynomial is irreducible over GF(2) (Ben-Or's test). */
    public boolean isValid() {
        int d = degree();
        if (d < 1) {
            return false;
        }
        BitVector2 x = new BitVector2(2, X);
        BitVector2 power = new BitVector2(x);
        for (int i = 1; i <= d / 2; i++) {
            power.squareInPlace();
            power = power.remainder(this);
            BitVector2 diff = new BitVector2(power);
            diff.xorWith(x);
            if (!gcd(this, diff).isOne()) {
                return false;
            }
        }
        return true;
    }

    private static BitVector2 gcd(BitVector2 a, BitVector2 b) {
        BitVector2 u = new BitVector2(a);
        BitVector2 v = new BitVector2(b);
        while (!v.isZero()) {
            BitVector2 r = u.remainder(v);
            u = v;
            v = r;
        }
        return u;
    }

    public int[] getValue() {
        return words.clone();
    }

    /** Big-endian bytes, the last byte holding x^0 .. x^7. */
    public byte[] toBytes() {
        int count = (size + 7) >>> 3;
        byte[] out = new byte[count];
        for (int i = 0; i < count; i++) {
            out[count - 1 - i] = (byte) (words[i >>> 2] >>> ((i & 3) << 3));
        }
        return out;
    }

    public BigInteger toBigInteger() {
        return new BigInteger(1, toBytes());
    }

    public String toRadixString(int radix) {
        return toBigInteger().toString(radix);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitVector2)) {
            return false;
        }
        BitVector2 other = (BitVector2) obj;
        int n = Math.max(words.length, other.words.length);
        for (int i = 0; i < n; i++) {
            int a = i < words.length ? words[i] : 0;
            int b = i < other.words.length ? other.words[i] : 0;
            if (a != b) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int d = degree();
        return Arrays.hashCode(Arrays.copyOf(words, wordCount(d + 1)));
    }

    @Override
    public String toString() {
        return toRadixString(16);
    }
}
