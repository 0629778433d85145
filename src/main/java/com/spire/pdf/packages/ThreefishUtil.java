package com.spire.pdf.packages;

/**
 * The MIX step and key-schedule index tables of the Threefish block cipher,
 * shared by {@link Threefish512}.
 */
public final class ThreefishUtil {
    /** Subkeys in a Threefish-512 key schedule: 72 rounds, one every four, and one at the end. */
    private static final int SUBKEY_COUNT = 19;
    /** Start, for each subkey, of its words in the key extended with its parity word and repeated. */
    private static final int[] KEY_INDEXES_MOD9 = new int[SUBKEY_COUNT];
    /** Start, for each subkey, of its words in the tweak extended with its parity word and repeated. */
    private static final int[] TWEAK_INDEXES_MOD3 = new int[SUBKEY_COUNT];

    static {
        for (int i = 0; i < SUBKEY_COUNT; i++) {
            KEY_INDEXES_MOD9[i] = i % 9;
            TWEAK_INDEXES_MOD3[i] = i % 3;
        }
    }

    private ThreefishUtil() {
    }

    public static int[] getRotationPermutation() {
        return KEY_INDEXES_MOD9;
    }

    public static int[] getKeyIndexes() {
        return TWEAK_INDEXES_MOD3;
    }

    /** Second word of a MIX: rotates it left and adds the first word (already summed) by XOR. */
    public static long mixForward(long x, int rotation, long xor) {
        return Long.rotateLeft(x, rotation) ^ xor;
    }

    /** Undoes {@link #mixForward}: removes the first word by XOR and rotates right. */
    public static long mixInverse(long x, int rotation, long xor) {
        return Long.rotateRight(x ^ xor, rotation);
    }
}
