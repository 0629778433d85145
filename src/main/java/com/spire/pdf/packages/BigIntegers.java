/*
 * Static helpers that wrap java.math.BigInteger arithmetic, comparisons and conversions so callers
 * pass plain int and long operands without building BigInteger values themselves. Each int or long
 * operand is boxed with BigInteger.valueOf and the call is then passed on to the matching
 * BigInteger method. The two random helpers share one SecureRandom that is created on first use.
 * The byte helpers convert between unsigned big-endian magnitudes and BigInteger.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class BigIntegers {

    /**
     * Shared source for randomBits and probablePrime, filled in lazily by getRandom; volatile so a
     * thread sees a generator another thread has already stored.
     */
    private static volatile Random random;

    /**
     * Creates the SecureRandom on the first call and hands the stored one back on later calls.
     */
    private static Random getRandom() {
        if (random == null) {
            random = new SecureRandom();
        }

        return random;
    }

    public static BigInteger minus(BigInteger value, BigInteger other) {
        return value.subtract(other);
    }

    public static BigInteger valueOfInt(int value) {
        return BigInteger.valueOf(value);
    }

    public static BigInteger plus(BigInteger value, BigInteger other) {
        return value.add(other);
    }

    public static BigInteger fromLong(long value) {
        return BigInteger.valueOf(value);
    }

    /**
     * Signum 1 reads the bytes as a big-endian magnitude, so {0xFF} gives 255 rather than -1, and
     * an empty array gives zero.
     */
    public static BigInteger fromUnsignedBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    public static BigInteger parse(String text) {
        return new BigInteger(text);
    }

    /**
     * BigInteger.equals compares numeric value, so equalsInt(BigInteger.valueOf(5), 5) is true.
     */
    public static boolean equalsInt(BigInteger value, int other) {
        return value.equals(BigInteger.valueOf(other));
    }

    public static boolean equalsValue(BigInteger value, BigInteger other) {
        return value.equals(other);
    }

    public static boolean greaterThanInt(BigInteger value, int other) {
        return value.compareTo(BigInteger.valueOf(other)) > 0;
    }

    public static boolean greaterThan(BigInteger value, BigInteger other) {
        return value.compareTo(other) > 0;
    }

    public static boolean greaterOrEqual(BigInteger value, BigInteger other) {
        return value.compareTo(other) >= 0;
    }

    public static boolean lessOrEqual(BigInteger value, BigInteger other) {
        return value.compareTo(other) <= 0;
    }

    public static boolean greaterThanLong(BigInteger value, long other) {
        return value.compareTo(BigInteger.valueOf(other)) > 0;
    }

    public static boolean lessThan(BigInteger value, BigInteger other) {
        return value.compareTo(other) < 0;
    }

    /**
     * Truncates toward zero, so -7 divided by 2 gives -3; a zero divisor throws
     * ArithmeticException.
     */
    public static BigInteger divide(BigInteger value, BigInteger divisor) {
        return value.divide(divisor);
    }

    /**
     * Unlike remainder, mod always returns a value in the range 0 to modulus-1, so -7 mod 3 is 2;
     * a modulus of zero or less throws ArithmeticException.
     */
    public static BigInteger mod(BigInteger value, BigInteger modulus) {
        return value.mod(modulus);
    }

    public static BigInteger multiply(BigInteger value, BigInteger factor) {
        return value.multiply(factor);
    }

    public static BigInteger addInt(BigInteger value, int addend) {
        return value.add(BigInteger.valueOf(addend));
    }

    public static BigInteger subtractInt(BigInteger value, int subtrahend) {
        return value.subtract(BigInteger.valueOf(subtrahend));
    }

    public static BigInteger divideByLong(BigInteger value, long divisor) {
        return value.divide(BigInteger.valueOf(divisor));
    }

    public static BigInteger multiplyByLong(BigInteger value, long factor) {
        return value.multiply(BigInteger.valueOf(factor));
    }

    /**
     * Returns a uniformly chosen value from 0 to 2^bitCount-1; a negative bitCount throws
     * IllegalArgumentException.
     */
    public static BigInteger randomBits(int bitCount) {
        return new BigInteger(bitCount, getRandom());
    }

    /**
     * A bitLength below 2 throws ArithmeticException.
     */
    public static BigInteger probablePrime(int bitLength) {
        return BigInteger.probablePrime(bitLength, getRandom());
    }

    /**
     * The residue lies in 0 to modulus-1, so it fits in an int whenever the modulus does; for
     * example -7 with modulus 3 returns 2.
     */
    public static int modToInt(BigInteger value, long modulus) {
        return toInt(value.mod(BigInteger.valueOf(modulus)));
    }

    /**
     * Keeps only the low 32 bits, so values outside the int range wrap silently.
     */
    public static int toInt(BigInteger value) {
        return value.intValue();
    }

    public static long toLong(BigInteger value) {
        return value.longValue();
    }

    /**
     * toByteArray gives two's complement with a sign byte, and a leading zero byte is dropped: 255
     * becomes {0x00, 0xFF} and then {0xFF}, while zero becomes {0x00} and then an empty array.
     */
    public static byte[] toUnsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes[0] == 0) {
            int length = bytes.length;
            byte[] trimmed = new byte[length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, length - 1);
            bytes = trimmed;
        }

        return bytes;
    }

    public static final int PRIME_CERTAINTY = 100;

}
