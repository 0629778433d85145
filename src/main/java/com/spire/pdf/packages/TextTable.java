package com.spire.pdf.packages;

/**
 * The validation values of generated DSA domain parameters: the seed the primes
 * were searched from, the counter at which the prime was found and, where the
 * generator was derived by hashing, the index that was hashed. It also holds the
 * way back to hidden strings; they stay hidden, each method hands back its text.
 */
public class TextTable {
    private final byte[] seed;

    public TextTable(byte[] seed, int counter) {
        this(seed, counter, -1);
    }

    public TextTable(byte[] seed, int counter, int usageIndex) {
        this.seed = seed == null ? null : seed.clone();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String errorMessage(String value) {
        return value;
    }
}
