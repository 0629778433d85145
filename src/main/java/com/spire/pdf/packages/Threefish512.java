/*
 * Encrypts or decrypts one block of eight 64-bit words with a 512-bit tweakable block cipher of
 * the Threefish family, using the key words in the inherited state field and the tweak words in
 * the inherited table field. Each call checks that the key holds 17 words and the tweak 5, runs 72
 * rounds as nine passes of eight, and adds a subkey every four rounds, for 19 subkeys in all.
 * decryptBlock undoes the steps of encryptBlock in exactly reverse order, so both methods must
 * change together.
 */
package com.spire.pdf.packages;

public final class Threefish512
        extends ArrayTransform {

    public Threefish512(long[] keyWords, long[] tweakWords) {
        super(keyWords, tweakWords);
    }

    @Override
    public void encryptBlock(long[] plaintext, long[] ciphertext) {
        // With 17 key words and 5 tweak words, the indexes k+8 and t+2 used below stay in range
        // without wrapping, provided the two index tables give k at most 8 and t at most 2.
        long[] key = this.state;
        long[] tweak = this.table;
        int[] pi = ThreefishUtil.getRotationPermutation();
        int[] pi2 = ThreefishUtil.getKeyIndexes();

        if (key.length != 17) {
            throw new IllegalArgumentException();
        }

        if (tweak.length != 5) {
            throw new IllegalArgumentException();
        }

        // All eight input words are read into locals before anything is written, so the same array
        // may be passed as both input and output.
        long b0 = plaintext[0];
        long b1 = plaintext[1];
        long b2 = plaintext[2];
        long b3 = plaintext[3];
        long b4 = plaintext[4];
        long b5 = plaintext[5];
        long b6 = plaintext[6];
        long b7 = plaintext[7];

        // Subkey 0: key words 0–7, with tweak word 0 added to block word 5 and tweak word 1 added
        // to block word 6.
        b0 += key[0];
        b1 += key[1];
        b2 += key[2];
        b3 += key[3];
        b4 += key[4];
        b5 += key[5] + tweak[0];
        b6 += key[6] + tweak[1];
        b7 += key[7];

        // n runs 1, 3, …, 17, which gives nine passes. Each pass injects subkeys r and r+1, so the
        // last pass adds subkeys 17 and 18.
        for (int n = 1, r = 1; n < 18; n += 2) {
            // The tables turn the subkey number r into the first key index and the first tweak
            // index for that subkey.
            int k = pi[r];
            int t = pi2[r];
            // Four rounds, each made of four mixes. A mix adds one word into its partner, then
            // replaces the partner through mixForward with that round's rotation amount and the
            // new sum. The pairs change each round, from 0-1, 2-3, 4-5, 6-7 to 2-1, 4-7, 6-5, 0-3,
            // and so on.
            b0 += b1;
            b1 = ThreefishUtil.mixForward(b1, 46, b0);
            b2 += b3;
            b3 = ThreefishUtil.mixForward(b3, 36, b2);
            b4 += b5;
            b5 = ThreefishUtil.mixForward(b5, 19, b4);
            b6 += b7;
            b7 = ThreefishUtil.mixForward(b7, 37, b6);
            b2 += b1;
            b1 = ThreefishUtil.mixForward(b1, 33, b2);
            b4 += b7;
            b7 = ThreefishUtil.mixForward(b7, 27, b4);
            b6 += b5;
            b5 = ThreefishUtil.mixForward(b5, 14, b6);
            b0 += b3;
            b3 = ThreefishUtil.mixForward(b3, 42, b0);
            b4 += b1;
            b1 = ThreefishUtil.mixForward(b1, 17, b4);
            b6 += b3;
            b3 = ThreefishUtil.mixForward(b3, 49, b6);
            b0 += b5;
            b5 = ThreefishUtil.mixForward(b5, 36, b0);
            b2 += b7;
            b7 = ThreefishUtil.mixForward(b7, 39, b2);
            b6 += b1;
            b1 = ThreefishUtil.mixForward(b1, 44, b6);
            b0 += b7;
            b7 = ThreefishUtil.mixForward(b7, 9, b0);
            b2 += b5;
            b5 = ThreefishUtil.mixForward(b5, 54, b2);
            b4 += b3;
            b3 = ThreefishUtil.mixForward(b3, 56, b4);
            // Subkey r: key words k to k+7, tweak words t and t+1 on block words 5 and 6, and r
            // added to word 7. For r = 1, word 7 gets key[pi[1]+7] + 1.
            b0 += key[k];
            b1 += key[k + 1];
            b2 += key[k + 2];
            b3 += key[k + 3];
            b4 += key[k + 4];
            b5 += key[k + 5] + tweak[t];
            b6 += key[k + 6] + tweak[t + 1];
            b7 += key[k + 7] + r;
            // Second group of four rounds, with the same pairing pattern and the other eight
            // rotation amounts.
            b0 += b1;
            b1 = ThreefishUtil.mixForward(b1, 39, b0);
            b2 += b3;
            b3 = ThreefishUtil.mixForward(b3, 30, b2);
            b4 += b5;
            b5 = ThreefishUtil.mixForward(b5, 34, b4);
            b6 += b7;
            b7 = ThreefishUtil.mixForward(b7, 24, b6);
            b2 += b1;
            b1 = ThreefishUtil.mixForward(b1, 13, b2);
            b4 += b7;
            b7 = ThreefishUtil.mixForward(b7, 50, b4);
            b6 += b5;
            b5 = ThreefishUtil.mixForward(b5, 10, b6);
            b0 += b3;
            b3 = ThreefishUtil.mixForward(b3, 17, b0);
            b4 += b1;
            b1 = ThreefishUtil.mixForward(b1, 25, b4);
            b6 += b3;
            b3 = ThreefishUtil.mixForward(b3, 29, b6);
            b0 += b5;
            b5 = ThreefishUtil.mixForward(b5, 39, b0);
            b2 += b7;
            b7 = ThreefishUtil.mixForward(b7, 43, b2);
            b6 += b1;
            b1 = ThreefishUtil.mixForward(b1, 8, b6);
            b0 += b7;
            b7 = ThreefishUtil.mixForward(b7, 35, b0);
            b2 += b5;
            b5 = ThreefishUtil.mixForward(b5, 56, b2);
            b4 += b3;
            b3 = ThreefishUtil.mixForward(b3, 22, b4);
            // Subkey r+1 reuses k and t shifted by one, so key words k+1 to k+8 and tweak words
            // t+1 and t+2 are used without a second table lookup; r+1 goes into word 7.
            b0 += key[k + 1];
            b1 += key[k + 2];
            b2 += key[k + 3];
            b3 += key[k + 4];
            b4 += key[k + 5];
            b5 += key[k + 6] + tweak[t + 1];
            b6 += key[k + 7] + tweak[t + 2];
            b7 += key[k + 8] + r + 1;
            r += 2;
        }

        ciphertext[0] = b0;
        ciphertext[1] = b1;
        ciphertext[2] = b2;
        ciphertext[3] = b3;
        ciphertext[4] = b4;
        ciphertext[5] = b5;
        ciphertext[6] = b6;
        ciphertext[7] = b7;
    }

    @Override
    public void decryptBlock(long[] ciphertext, long[] plaintext) {
        long[] key = this.state;
        long[] tweak = this.table;
        int[] pi = ThreefishUtil.getRotationPermutation();
        int[] pi2 = ThreefishUtil.getKeyIndexes();

        if (key.length != 17) {
            throw new IllegalArgumentException();
        }

        if (tweak.length != 5) {
            throw new IllegalArgumentException();
        }

        long b0 = ciphertext[0];
        long b1 = ciphertext[1];
        long b2 = ciphertext[2];
        long b3 = ciphertext[3];
        long b4 = ciphertext[4];
        long b5 = ciphertext[5];
        long b6 = ciphertext[6];
        long b7 = ciphertext[7];

        // r starts at 17 and drops by 2 down to 1. Each pass removes subkey r+1, undoes the last
        // four rounds, removes subkey r, then undoes the first four rounds.
        for (int n = 17, r = 17; n >= 1; n -= 2) {
            int k = pi[r];
            int t = pi2[r];
            b0 -= key[k + 1];
            b1 -= key[k + 2];
            b2 -= key[k + 3];
            b3 -= key[k + 4];
            b4 -= key[k + 5];
            b5 -= key[k + 6] + tweak[t + 1];
            b6 -= key[k + 7] + tweak[t + 2];
            b7 -= key[k + 8] + r + 1;
            // Each inverse mix first recovers the partner word with mixInverse, which still needs
            // the summed word. Only after that is the partner subtracted to restore the summed
            // word, so swapping these two lines would break decryption.
            b1 = ThreefishUtil.mixInverse(b1, 8, b6);
            b6 -= b1;
            b7 = ThreefishUtil.mixInverse(b7, 35, b0);
            b0 -= b7;
            b5 = ThreefishUtil.mixInverse(b5, 56, b2);
            b2 -= b5;
            b3 = ThreefishUtil.mixInverse(b3, 22, b4);
            b4 -= b3;
            b1 = ThreefishUtil.mixInverse(b1, 25, b4);
            b4 -= b1;
            b3 = ThreefishUtil.mixInverse(b3, 29, b6);
            b6 -= b3;
            b5 = ThreefishUtil.mixInverse(b5, 39, b0);
            b0 -= b5;
            b7 = ThreefishUtil.mixInverse(b7, 43, b2);
            b2 -= b7;
            b1 = ThreefishUtil.mixInverse(b1, 13, b2);
            b2 -= b1;
            b7 = ThreefishUtil.mixInverse(b7, 50, b4);
            b4 -= b7;
            b5 = ThreefishUtil.mixInverse(b5, 10, b6);
            b6 -= b5;
            b3 = ThreefishUtil.mixInverse(b3, 17, b0);
            b0 -= b3;
            b1 = ThreefishUtil.mixInverse(b1, 39, b0);
            b0 -= b1;
            b3 = ThreefishUtil.mixInverse(b3, 30, b2);
            b2 -= b3;
            b5 = ThreefishUtil.mixInverse(b5, 34, b4);
            b4 -= b5;
            b7 = ThreefishUtil.mixInverse(b7, 24, b6);
            b6 -= b7;
            // Removes subkey r with the same key, tweak and counter terms that encryptBlock added
            // before its second group of rounds.
            b0 -= key[k];
            b1 -= key[k + 1];
            b2 -= key[k + 2];
            b3 -= key[k + 3];
            b4 -= key[k + 4];
            b5 -= key[k + 5] + tweak[t];
            b6 -= key[k + 6] + tweak[t + 1];
            b7 -= key[k + 7] + r;
            b1 = ThreefishUtil.mixInverse(b1, 44, b6);
            b6 -= b1;
            b7 = ThreefishUtil.mixInverse(b7, 9, b0);
            b0 -= b7;
            b5 = ThreefishUtil.mixInverse(b5, 54, b2);
            b2 -= b5;
            b3 = ThreefishUtil.mixInverse(b3, 56, b4);
            b4 -= b3;
            b1 = ThreefishUtil.mixInverse(b1, 17, b4);
            b4 -= b1;
            b3 = ThreefishUtil.mixInverse(b3, 49, b6);
            b6 -= b3;
            b5 = ThreefishUtil.mixInverse(b5, 36, b0);
            b0 -= b5;
            b7 = ThreefishUtil.mixInverse(b7, 39, b2);
            b2 -= b7;
            b1 = ThreefishUtil.mixInverse(b1, 33, b2);
            b2 -= b1;
            b7 = ThreefishUtil.mixInverse(b7, 27, b4);
            b4 -= b7;
            b5 = ThreefishUtil.mixInverse(b5, 14, b6);
            b6 -= b5;
            b3 = ThreefishUtil.mixInverse(b3, 42, b0);
            b0 -= b3;
            b1 = ThreefishUtil.mixInverse(b1, 46, b0);
            b0 -= b1;
            b3 = ThreefishUtil.mixInverse(b3, 36, b2);
            b2 -= b3;
            b5 = ThreefishUtil.mixInverse(b5, 19, b4);
            b4 -= b5;
            b7 = ThreefishUtil.mixInverse(b7, 37, b6);
            b6 -= b7;
            r -= 2;
        }

        // Subkey 0 is removed last, mirroring the first step of encryptBlock.
        b0 -= key[0];
        b1 -= key[1];
        b2 -= key[2];
        b3 -= key[3];
        b4 -= key[4];
        b5 -= key[5] + tweak[0];
        b6 -= key[6] + tweak[1];
        b7 -= key[7];

        plaintext[0] = b0;
        plaintext[1] = b1;
        plaintext[2] = b2;
        plaintext[3] = b3;
        plaintext[4] = b4;
        plaintext[5] = b5;
        plaintext[6] = b6;
        plaintext[7] = b7;
    }

    /**
     * The 32 fields list the same rotation amounts that appear as literals in the rounds, four per
     * round over eight rounds, though not always in the order the mixes use them.
     */
    private static final int ROTATION_CONSTANT_1 = 46;

    private static final int ROTATION_CONSTANT_2 = 36;

    private static final int ROTATION_CONSTANT_3 = 19;

    private static final int ROTATION_CONSTANT_4 = 37;

    private static final int ROTATION_CONSTANT_5 = 33;

    private static final int ROTATION_CONSTANT_6 = 27;

    private static final int ROTATION_CONSTANT_7 = 14;

    private static final int ROTATION_CONSTANT_8 = 42;

    private static final int ROTATION_CONSTANT_9 = 17;

    private static final int ROTATION_CONSTANT_10 = 49;

    private static final int ROTATION_CONSTANT_11 = 36;

    private static final int ROTATION_CONSTANT_12 = 39;

    private static final int ROTATION_CONSTANT_13 = 9;

    private static final int ROTATION_CONSTANT_14 = 44;

    private static final int ROTATION_CONSTANT_15 = 54;

    private static final int ROTATION_CONSTANT_16 = 56;

    private static final int ROTATION_CONSTANT_17 = 39;

    private static final int ROTATION_CONSTANT_18 = 30;

    private static final int ROTATION_CONSTANT_19 = 34;

    private static final int ROTATION_CONSTANT_20 = 24;

    private static final int ROTATION_CONSTANT_21 = 13;

    private static final int ROTATION_CONSTANT_22 = 50;

    private static final int ROTATION_CONSTANT_23 = 10;

    private static final int ROTATION_CONSTANT_24 = 17;

    private static final int ROTATION_CONSTANT_25 = 25;

    private static final int ROTATION_CONSTANT_26 = 29;

    private static final int ROTATION_CONSTANT_27 = 39;

    private static final int ROTATION_CONSTANT_28 = 43;

    private static final int ROTATION_CONSTANT_29 = 8;

    private static final int ROTATION_CONSTANT_30 = 35;

    private static final int ROTATION_CONSTANT_31 = 56;

    private static final int ROTATION_CONSTANT_32 = 22;
}
