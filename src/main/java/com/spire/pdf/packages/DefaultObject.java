/*
 * Computes RIPEMD-160. compress reads each 64-byte block as 16 little-endian words and runs them
 * through a left line and a right line of 80 steps each, with the tables choosing every step's
 * word and rotation. It then folds both lines crosswise into the five chaining words h. initialize
 * sets the same starting words the SHA-1 digest uses.
 */
package com.spire.pdf.packages;

/**
 * The RIPEMD-160 message digest: a 20-byte digest over 64-byte blocks of little-endian words,
 * each block run through two parallel lines of five rounds whose results are then combined.
 */
public class DefaultObject extends DefaultDigestBase {

    /** The word each step of the left line reads. */
    private static final int[] R = {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
        7, 4, 13, 1, 10, 6, 15, 3, 12, 0, 9, 5, 2, 14, 11, 8,
        3, 10, 14, 4, 9, 15, 8, 1, 2, 7, 0, 6, 13, 11, 5, 12,
        1, 9, 11, 10, 0, 8, 12, 4, 13, 3, 7, 15, 14, 5, 6, 2,
        4, 0, 5, 9, 7, 12, 2, 10, 14, 1, 3, 8, 11, 6, 15, 13};

    /** The word each step of the right line reads. */
    private static final int[] RR = {
        5, 14, 7, 0, 9, 2, 11, 4, 13, 6, 15, 8, 1, 10, 3, 12,
        6, 11, 3, 7, 0, 13, 5, 10, 14, 15, 8, 12, 4, 9, 1, 2,
        15, 5, 1, 3, 7, 14, 6, 9, 11, 8, 12, 2, 10, 0, 4, 13,
        8, 6, 4, 1, 3, 11, 15, 0, 5, 12, 2, 13, 9, 7, 10, 14,
        12, 15, 10, 4, 1, 5, 8, 7, 6, 2, 13, 14, 0, 3, 9, 11};

    /** The rotation of each step of the left line. */
    private static final int[] S = {
        11, 14, 15, 12, 5, 8, 7, 9, 11, 13, 14, 15, 6, 7, 9, 8,
        7, 6, 8, 13, 11, 9, 7, 15, 7, 12, 15, 9, 11, 7, 13, 12,
        11, 13, 6, 7, 14, 9, 13, 15, 14, 8, 13, 6, 5, 12, 7, 5,
        11, 12, 14, 15, 14, 15, 9, 8, 9, 14, 5, 6, 8, 6, 5, 12,
        9, 15, 5, 11, 6, 8, 13, 12, 5, 12, 13, 14, 11, 8, 5, 6};

    /** The rotation of each step of the right line. */
    private static final int[] SS = {
        8, 9, 9, 11, 13, 15, 15, 5, 7, 7, 8, 11, 14, 14, 12, 6,
        9, 13, 15, 7, 12, 8, 9, 11, 7, 7, 12, 7, 6, 15, 13, 11,
        9, 7, 15, 11, 8, 6, 6, 14, 12, 13, 5, 14, 13, 13, 7, 5,
        15, 5, 8, 11, 14, 14, 6, 14, 6, 9, 12, 9, 12, 5, 15, 8,
        8, 5, 12, 9, 12, 5, 14, 6, 8, 13, 6, 5, 15, 13, 11, 11};

    /**
     * The left line's constant for each round of 16 steps, indexed by j / 16. KK serves the right
     * line, whose last round adds zero just as the left line's first round does.
     */
    private static final int[] K = {0x00000000, 0x5A827999, 0x6ED9EBA1, 0x8F1BBCDC, 0xA953FD4E};
    private static final int[] KK = {0x50A28BE6, 0x5C4DD124, 0x6D703EF3, 0x7A6D76E9, 0x00000000};

    /**
     * The current block's 16 words, rewritten by every call to compress.
     */
    private final int[] x = new int[16];

    public DefaultObject() {
        super(64, 5, 4, true);
        reset();
    }

    public DefaultObject(DefaultObject other) {
        super(64, 5, 4, true);
        copyFrom(other);
    }

    @Override
    public String getAlgorithmName() {
        return "RIPEMD160";
    }

    @Override
    public int getDigestSize() {
        return 20;
    }

    @Override
    protected void initialize() {
        h[0] = 0x67452301L;
        h[1] = 0xEFCDAB89L;
        h[2] = 0x98BADCFEL;
        h[3] = 0x10325476L;
        h[4] = 0xC3D2E1F0L;
    }

    /** The boolean function of the given round (0 to 4). */
    private static int f(int round, int b, int c, int d) {
        // Round 0 is the parity function. The right line calls this with 4 - round, so it uses the
        // five functions in reverse order.
        switch (round) {
            case 0:
                return b ^ c ^ d;
            case 1:
                return (b & c) | (~b & d);
            case 2:
                return (b | ~c) ^ d;
            case 3:
                return (b & d) | (c & ~d);
            default:
                return b ^ (c | ~d);
        }
    }

    @Override
    protected void compress(byte[] block, int offset) {
        for (int i = 0; i < 16; i++) {
            int p = offset + 4 * i;
            // Little-endian: the lowest address holds the low byte. The top byte needs no mask,
            // since its sign bits fall off the int.
            x[i] = (block[p] & 0xFF) | ((block[p + 1] & 0xFF) << 8) | ((block[p + 2] & 0xFF) << 16) | (block[p + 3] << 24);
        }
        int a = (int) h[0], b = (int) h[1], c = (int) h[2], d = (int) h[3], e = (int) h[4];
        int aa = a, bb = b, cc = c, dd = d, ee = e;
        for (int j = 0; j < 80; j++) {
            // Example: step j = 37 is in round 2, so the left line adds K[2], reads x[R[37]] =
            // x[15] and rotates by S[37] = 9. The right line uses f(4 - 2) = f(2), reads x[RR[37]]
            // = x[14] and rotates by SS[37] = 6.
            int round = j / 16;
            int t = Integer.rotateLeft(a + f(round, b, c, d) + x[R[j]] + K[round], S[j]) + e;
            a = e;
            e = d;
            // Each step moves d to e and e to a, c rotated by 10 into d, b into c, and the new
            // word t into b.
            d = Integer.rotateLeft(c, 10);
            c = b;
            b = t;
            t = Integer.rotateLeft(aa + f(4 - round, bb, cc, dd) + x[RR[j]] + KK[round], SS[j]) + ee;
            aa = ee;
            ee = dd;
            dd = Integer.rotateLeft(cc, 10);
            cc = bb;
            bb = t;
        }
        // Each new h[i] is the old h[i+1] plus one word from each line. t builds the new h[0] from
        // the old h[1] before h[1] is overwritten, and h[0] is written last because h[4] still
        // needs its old value.
        int t = (int) h[1] + c + dd;
        // The int casts and int sums wrap modulo 2^32; the mask turns the result back into an
        // unsigned long.
        h[1] = ((int) h[2] + d + ee) & 0xFFFFFFFFL;
        h[2] = ((int) h[3] + e + aa) & 0xFFFFFFFFL;
        h[3] = ((int) h[4] + a + bb) & 0xFFFFFFFFL;
        h[4] = ((int) h[0] + b + cc) & 0xFFFFFFFFL;
        h[0] = t & 0xFFFFFFFFL;
    }
}
