/*
 * Builds its substitution boxes at class load from field inversion in GF(2^8) and an affine
 * transform. init expands the key into one round key per round, each a byte row as wide as the
 * block, and records the direction. processBlock then runs the rounds forward or backward on a
 * copy of the input block. All helpers share one layout: byte i of the block is row i % 4, column
 * i / 4. Between blocks the only state is the round keys, round count and direction, so init must
 * come before processBlock.
 */
package com.spire.pdf.packages;

/**
 * The Rijndael block cipher with a block of 128, 160, 192, 224 or 256 bits and a key of 128 to 256
 * bits in steps of 32; with a 128-bit block it is AES. The state is a grid of four rows and one
 * column for each 32 bits of block; each round substitutes, shifts the rows, mixes the columns and
 * adds the round key.
 */
public class CipherRijndael implements BlockCipher2 {

    /**
     * Entry x holds the affine transform of x's multiplicative inverse (0 standing in for the
     * inverse of 0). INVERSE_SBOX is filled in the same loop by reversing each pair.
     */
    private static final byte[] SBOX = new byte[256];
    private static final byte[] INVERSE_SBOX = new byte[256];

    static {
        for (int x = 0; x < 256; x++) {
            // x^254 is the inverse of x in GF(2^8), since every nonzero element satisfies x^255 =
            // 1.
            int inverse = x == 0 ? 0 : power(x, 254);
            int s = inverse;
            for (int i = 1; i <= 4; i++) {
                // XORs the inverse rotated left by 1 to 4 bits, each kept to 8 bits, then XORs
                // 0x63; for x = 0 the result is 0x63.
                s ^= ((inverse << i) | (inverse >>> (8 - i))) & 0xFF;
            }
            s ^= 0x63;
            SBOX[x] = (byte) s;
            INVERSE_SBOX[s] = (byte) x;
        }
    }

    /** The number of columns of the state. */
    private final int columns;
    /** How far rows 1 to 3 shift. */
    private final int[] shifts;
    private byte[][] roundKeys;
    private int rounds;
    private boolean forEncryption;

    /** A Rijndael cipher of the given block size in bits. */
    public CipherRijndael(int blockBits) {
        if (blockBits < 128 || blockBits > 256 || blockBits % 32 != 0) {
            throw new IllegalArgumentException("unknown blocksize to Rijndael");
        }
        this.columns = blockBits / 32;
        // Row offsets depend on the column count: 8 columns use 1, 3, 4; 7 columns use 1, 2, 4; 4
        // to 6 columns use 1, 2, 3.
        this.shifts = columns == 8 ? new int[] {0, 1, 3, 4} : columns == 7 ? new int[] {0, 1, 2, 4}
                : new int[] {0, 1, 2, 3};
    }

    private static int multiply(int a, int b) {
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            // Multiplies a by x each step, reducing by 0x11B when the top bit spills over; for
            // example, multiply(0x57, 0x02) gives 0xAE with no reduction.
            a = (a << 1) ^ ((a & 0x80) != 0 ? 0x11B : 0);
            b >>>= 1;
        }
        return product & 0xFF;
    }

    private static int power(int a, int exponent) {
        // Square-and-multiply; for example, power(2, 3) multiplies in 2 for bit 0, squares a to 4,
        // then multiplies in 4 for bit 1, giving 8.
        int result = 1;
        while (exponent != 0) {
            if ((exponent & 1) != 0) {
                result = multiply(result, a);
            }
            a = multiply(a, a);
            exponent >>>= 1;
        }
        return result;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to Rijndael init");
        }
        byte[] key = ((KeyParameter) params).getKey();
        // Accepts keys of 16, 20, 24, 28 or 32 bytes.
        if (key.length < 16 || key.length > 32 || key.length % 4 != 0) {
            throw new IllegalArgumentException("Key length not 128/160/192/224/256 bits.");
        }
        int keyWords = key.length / 4;
        // Rounds are 6 plus the larger of block words and key words: a 128-bit block gives 10
        // rounds with a 128-bit key and 14 with a 256-bit key.
        this.rounds = Math.max(columns, keyWords) + 6;
        // One round key per round plus the initial one, each as wide as the block; for example, 4
        // columns and 10 rounds need 44 words.
        int words = columns * (rounds + 1);
        byte[][] w = new byte[words][4];
        int rcon = 1;
        for (int i = 0; i < words; i++) {
            if (i < keyWords) {
                System.arraycopy(key, 4 * i, w[i], 0, 4);
                continue;
            }
            byte[] temp = w[i - 1].clone();
            // At the start of each key-length group, the previous word is rotated one byte and
            // substituted, and its first byte takes the round constant. That constant doubles in
            // the field each time: 1, 2, 4, up to 0x80, then 0x1B.
            if (i % keyWords == 0) {
                byte first = temp[0];
                temp[0] = (byte) (SBOX[temp[1] & 0xFF] ^ rcon);
                temp[1] = SBOX[temp[2] & 0xFF];
                temp[2] = SBOX[temp[3] & 0xFF];
                temp[3] = SBOX[first & 0xFF];
                rcon = multiply(rcon, 2);
            } else if (keyWords > 6 && i % keyWords == 4) {
                for (int j = 0; j < 4; j++) {
                    temp[j] = SBOX[temp[j] & 0xFF];
                }
            }
            for (int j = 0; j < 4; j++) {
                // Each new word is the word one key length back, XORed with the transformed
                // previous word.
                w[i][j] = (byte) (w[i - keyWords][j] ^ temp[j]);
            }
        }
        this.roundKeys = new byte[rounds + 1][4 * columns];
        // Round key r gathers words r*columns through r*columns+columns-1 into one row, which
        // addRoundKey XORs byte for byte.
        for (int r = 0; r <= rounds; r++) {
            for (int c = 0; c < columns; c++) {
                System.arraycopy(w[r * columns + c], 0, roundKeys[r], 4 * c, 4);
            }
        }
        this.forEncryption = forEncryption;
    }

    @Override
    public String getAlgorithmName() {
        return "Rijndael";
    }

    @Override
    public int getBlockSize() {
        return 4 * columns;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (roundKeys == null) {
            throw new IllegalStateException("Rijndael engine not initialised");
        }
        int size = getBlockSize();
        // Only whole blocks are handled; out may be the same array as in, since the rounds work on
        // a copy.
        if (inOff + size > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + size > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        byte[] state = new byte[size];
        System.arraycopy(in, inOff, state, 0, size);
        if (forEncryption) {
            addRoundKey(state, 0);
            for (int r = 1; r <= rounds; r++) {
                substitute(state, SBOX);
                shiftRows(state, false);
                // The last encryption round skips MixColumns.
                if (r != rounds) {
                    mixColumns(state, 2, 3, 1, 1);
                }
                addRoundKey(state, r);
            }
        } else {
            // Decryption undoes the rounds in reverse order with the inverse steps, and skips
            // inverse MixColumns after round key 0.
            addRoundKey(state, rounds);
            for (int r = rounds - 1; r >= 0; r--) {
                shiftRows(state, true);
                substitute(state, INVERSE_SBOX);
                addRoundKey(state, r);
                if (r != 0) {
                    // Coefficients 14, 11, 13, 9 give the inverse of the 2, 3, 1, 1 matrix used
                    // for encryption.
                    mixColumns(state, 14, 11, 13, 9);
                }
            }
        }
        System.arraycopy(state, 0, out, outOff, size);
        return size;
    }

    /**
     * Nothing to reset, because processing a block changes no state.
     */
    @Override
    public void reset() {
    }

    private void addRoundKey(byte[] state, int round) {
        byte[] key = roundKeys[round];
        for (int i = 0; i < state.length; i++) {
            state[i] ^= key[i];
        }
    }

    private static void substitute(byte[] state, byte[] box) {
        for (int i = 0; i < state.length; i++) {
            state[i] = box[state[i] & 0xFF];
        }
    }

    /** Shifts row r left (or back right) by its offset; byte i of the block stands in row i % 4. */
    private void shiftRows(byte[] state, boolean inverse) {
        byte[] row = new byte[columns];
        for (int r = 1; r < 4; r++) {
            // The inverse shift is columns minus the offset, which turns the left shift into a
            // right one; with 4 columns, row 1 goes left by 1 and back by 3.
            int shift = inverse ? columns - shifts[r] : shifts[r];
            for (int c = 0; c < columns; c++) {
                // New column c of row r takes the byte from column c + shift, wrapping round the
                // row.
                row[c] = state[4 * ((c + shift) % columns) + r];
            }
            for (int c = 0; c < columns; c++) {
                state[4 * c + r] = row[c];
            }
        }
    }

    /** Multiplies each column by the circulant matrix whose first row is (a, b, c, d). */
    private void mixColumns(byte[] state, int a, int b, int c, int d) {
        for (int col = 0; col < columns; col++) {
            int s0 = state[4 * col] & 0xFF;
            int s1 = state[4 * col + 1] & 0xFF;
            int s2 = state[4 * col + 2] & 0xFF;
            int s3 = state[4 * col + 3] & 0xFF;
            state[4 * col] = (byte) (multiply(a, s0) ^ multiply(b, s1) ^ multiply(c, s2) ^ multiply(d, s3));
            state[4 * col + 1] = (byte) (multiply(d, s0) ^ multiply(a, s1) ^ multiply(b, s2) ^ multiply(c, s3));
            state[4 * col + 2] = (byte) (multiply(c, s0) ^ multiply(d, s1) ^ multiply(a, s2) ^ multiply(b, s3));
            state[4 * col + 3] = (byte) (multiply(b, s0) ^ multiply(c, s1) ^ multiply(d, s2) ^ multiply(a, s3));
        }
    }
}
