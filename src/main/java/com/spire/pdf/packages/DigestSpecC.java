/*
 * Computes a 256-bit digest over 32-byte blocks. Each full block is added into a running 256-bit
 * sum and passed to stepBlock. stepBlock encrypts the four 8-byte pieces of the hash under keys
 * derived from the block and the hash, then mixes the result into a new hash through the psi
 * shift. doFinal zero-pads a partial last block, steps in a block holding the bit length and then
 * the block sum, and writes the hash. The arrays k, a, s, u, v, w, wS, wS2 and workingKey are
 * scratch reused by every step rather than state of the message.
 */
package com.spire.pdf.packages;

/**
 * The GOST R 34.11-94 digest: 256 bits, over 32-byte blocks, each block stepped into the hash
 * through four GOST 28147-89 encryptions under keys made from the block and the hash, with the
 * CryptoPro parameter set's S-box (RFC 4357); the message's length and the sum of its blocks
 * are stepped in last. The digest of the key derivations that are asked for digest type 6.
 */
public class DigestSpecC implements BlockCipher {
    private static final int DIGEST_LENGTH = 32;

    /** The constant C3 of the key generation; C2 and C4 are zero. */
    private static final byte[] C3 = {
        0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF,
        (byte) 0xFF, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF, 0x00,
        0x00, (byte) 0xFF, (byte) 0xFF, 0x00, (byte) 0xFF, 0x00, 0x00, (byte) 0xFF,
        (byte) 0xFF, 0x00, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, 0x00, (byte) 0xFF
    };

    private static final byte[] SBOX = {
        0xA, 0x4, 0x5, 0x6, 0x8, 0x1, 0x3, 0x7, 0xD, 0xC, 0xE, 0x0, 0x9, 0x2, 0xB, 0xF,
        0x5, 0xF, 0x4, 0x0, 0x2, 0xD, 0xB, 0x9, 0x1, 0x7, 0x6, 0x3, 0xC, 0xE, 0xA, 0x8,
        0x7, 0xF, 0xC, 0xE, 0x9, 0x4, 0x1, 0x0, 0x3, 0xB, 0x5, 0x2, 0x6, 0xA, 0x8, 0xD,
        0x4, 0xA, 0x7, 0xC, 0x0, 0xF, 0x2, 0x8, 0xE, 0x1, 0x6, 0x5, 0xD, 0xB, 0x9, 0x3,
        0x7, 0x6, 0x4, 0xB, 0x9, 0xC, 0x2, 0xA, 0x1, 0x8, 0x0, 0xE, 0xF, 0xD, 0x3, 0x5,
        0x7, 0x6, 0x2, 0x4, 0xD, 0x9, 0xF, 0x0, 0xA, 0x1, 0x5, 0xB, 0x8, 0xE, 0xC, 0x3,
        0xD, 0xE, 0x4, 0x1, 0x7, 0x0, 0x5, 0xA, 0x3, 0xC, 0x8, 0xF, 0x6, 0x2, 0x9, 0xB,
        0x1, 0x3, 0xA, 0x9, 0x5, 0xB, 0x4, 0xF, 0x8, 0x6, 0x7, 0xE, 0xD, 0x0, 0x2, 0xC
    };

    /**
     * The running hash, zero at the start of each message.
     */
    private final byte[] h = new byte[32];
    private final byte[] lengthBlock = new byte[32];
    private final byte[] m = new byte[32];
    /**
     * The sum of all full blocks, including the zero-padded last one.
     */
    private final byte[] sum = new byte[32];
    /**
     * c[i] is XORed in when key i+1 is made, so c[2] holds C3.
     */
    private final byte[][] c = new byte[4][32];
    private final byte[] xBuf = new byte[32];
    /**
     * Number of bytes waiting in xBuf, from 0 to 31 between calls.
     */
    private int xBufOff;
    private long byteCount;

    private final byte[] k = new byte[32];
    private final byte[] a = new byte[8];
    private final short[] wS = new short[16];
    private final short[] wS2 = new short[16];
    private final byte[] s = new byte[32];
    private final byte[] u = new byte[32];
    private byte[] v = new byte[32];
    private final byte[] w = new byte[32];
    private final int[] workingKey = new int[8];

    public DigestSpecC() {
        reset();
    }

    @Override
    public String getAlgorithmName() {
        return "GOST3411";
    }

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public int getByteLength() {
        return 32;
    }

    @Override
    public void update(byte input) {
        xBuf[xBufOff++] = input;
        if (xBufOff == xBuf.length) {
            sumBlock(xBuf);
            stepBlock(xBuf, 0);
            xBufOff = 0;
        }
        byteCount++;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        // Fills a partly filled buffer byte by byte first, so that whole blocks can then be taken
        // straight from the input.
        while (xBufOff != 0 && length > 0) {
            update(input[offset]);
            offset++;
            length--;
        }
        while (length >= xBuf.length) {
            System.arraycopy(input, offset, xBuf, 0, xBuf.length);
            sumBlock(xBuf);
            stepBlock(xBuf, 0);
            offset += xBuf.length;
            length -= xBuf.length;
            // These blocks bypass update, so the count is raised here.
            byteCount += xBuf.length;
        }
        while (length > 0) {
            update(input[offset]);
            offset++;
            length--;
        }
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        // The length is taken before padding, since the zero bytes added below go through update
        // and raise byteCount.
        long bitLength = byteCount * 8;
        for (int i = 0; i < 8; i++) {
            // Little-endian in the first eight bytes, with the other 24 still zero from reset. For
            // example, a 3-byte message gives 24, so byte 0 is 0x18.
            lengthBlock[i] = (byte) (bitLength >>> (8 * i));
        }
        // Pads only a partial block, and an empty buffer adds nothing. The padded block is summed
        // and stepped like any other block.
        while (xBufOff != 0) {
            update((byte) 0);
        }
        stepBlock(lengthBlock, 0);
        // The length block is not added to the sum, and the sum is stepped in last.
        stepBlock(sum, 0);
        System.arraycopy(h, 0, output, offset, h.length);
        reset();
        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        byteCount = 0;
        xBufOff = 0;
        java.util.Arrays.fill(h, (byte) 0);
        java.util.Arrays.fill(lengthBlock, (byte) 0);
        java.util.Arrays.fill(m, (byte) 0);
        java.util.Arrays.fill(c[1], (byte) 0);
        java.util.Arrays.fill(c[3], (byte) 0);
        java.util.Arrays.fill(sum, (byte) 0);
        java.util.Arrays.fill(xBuf, (byte) 0);
        // c[1] and c[3] stay zero, matching C2 and C4.
        System.arraycopy(C3, 0, c[2], 0, C3.length);
    }

    /** Adds the block to the sum of the blocks, as little-endian 256-bit numbers. */
    private void sumBlock(byte[] in) {
        int carry = 0;
        for (int i = 0; i != sum.length; i++) {
            // Byte 0 is least significant. A carry out of byte 31 is dropped, so the sum wraps at
            // 2^256.
            int value = (sum[i] & 0xff) + (in[i] & 0xff) + carry;
            sum[i] = (byte) value;
            carry = value >>> 8;
        }
    }

    /** The key transformation P: byte i + 8k goes to place 4i + k. */
    private byte[] p(byte[] in) {
        for (int i = 0; i < 8; i++) {
            // For example, byte 9 (i = 1 in the second group) goes to place 5.
            k[4 * i] = in[i];
            k[1 + 4 * i] = in[8 + i];
            k[2 + 4 * i] = in[16 + i];
            k[3 + 4 * i] = in[24 + i];
        }
        return k;
    }

    /** The transformation A: (y4, y3, y2, y1) to (y1 ^ y2, y4, y3, y2), in place. */
    private byte[] transformA(byte[] in) {
        for (int j = 0; j < 8; j++) {
            // y1 is bytes 0 to 7 and y2 is bytes 8 to 15. Their XOR is kept in a before the shift
            // overwrites them.
            a[j] = (byte) (in[j] ^ in[j + 8]);
        }
        System.arraycopy(in, 8, in, 0, 24);
        System.arraycopy(a, 0, in, 24, 8);
        return in;
    }

    /** The shift psi over sixteen 16-bit words. */
    private void psi(byte[] in) {
        for (int i = 0; i < 16; i++) {
            // Words are little-endian byte pairs, and the mask keeps the high byte's sign bits
            // out.
            wS[i] = (short) (((in[i * 2 + 1] << 8) & 0xFF00) | (in[i * 2] & 0xFF));
        }
        // The new top word is the XOR of words 0, 1, 2, 3, 12 and 15, and every other word moves
        // down one place.
        wS2[15] = (short) (wS[0] ^ wS[1] ^ wS[2] ^ wS[3] ^ wS[12] ^ wS[15]);
        System.arraycopy(wS, 1, wS2, 0, 15);
        for (int i = 0; i < 16; i++) {
            in[i * 2 + 1] = (byte) (wS2[i] >> 8);
            in[i * 2] = (byte) wS2[i];
        }
    }

    private void stepBlock(byte[] in, int inOff) {
        // m keeps the block for the XOR in the output mixing.
        System.arraycopy(in, inOff, m, 0, 32);

        System.arraycopy(h, 0, u, 0, 32);
        System.arraycopy(m, 0, v, 0, 32);
        for (int j = 0; j < 32; j++) {
            w[j] = (byte) (u[j] ^ v[j]);
        }
        // The first key is P(h ^ m). Each of the four encryptions turns 8 bytes of h at offset 8i
        // into 8 bytes of s at the same offset, so h stays intact until the final copy.
        encrypt(p(w), h, 0, s, 0);

        for (int i = 1; i < 4; i++) {
            // transformA works in place and returns its argument, so shifted is u itself. u
            // becomes A(u) ^ c[i], and v becomes A(A(v)).
            byte[] shifted = transformA(u);
            for (int j = 0; j < 32; j++) {
                u[j] = (byte) (shifted[j] ^ c[i][j]);
            }
            v = transformA(transformA(v));
            for (int j = 0; j < 32; j++) {
                w[j] = (byte) (u[j] ^ v[j]);
            }
            encrypt(p(w), h, i * 8, s, i * 8);
        }

        // Output mixing: h = psi^61(h ^ psi(m ^ psi^12(s))).
        for (int n = 0; n < 12; n++) {
            psi(s);
        }
        for (int n = 0; n < 32; n++) {
            s[n] = (byte) (s[n] ^ m[n]);
        }
        psi(s);
        for (int n = 0; n < 32; n++) {
            s[n] = (byte) (h[n] ^ s[n]);
        }
        for (int n = 0; n < 61; n++) {
            psi(s);
        }
        System.arraycopy(s, 0, h, 0, h.length);
    }

    // ---- GOST 28147-89 in simple substitution (ECB) mode

    private int step(int n1, int key) {
        // Adds the round key mod 2^32 and sends each 4-bit group r through row r of the S-box
        // table (entries 16r to 16r+15). The result is then rotated left by 11.
        int cm = key + n1;
        // The groups do not overlap, so adding the shifted outputs is the same as OR.
        int om = SBOX[(cm >> 0) & 0xF] << 0;
        om += SBOX[16 + ((cm >> 4) & 0xF)] << 4;
        om += SBOX[32 + ((cm >> 8) & 0xF)] << 8;
        om += SBOX[48 + ((cm >> 12) & 0xF)] << 12;
        om += SBOX[64 + ((cm >> 16) & 0xF)] << 16;
        om += SBOX[80 + ((cm >> 20) & 0xF)] << 20;
        om += SBOX[96 + ((cm >> 24) & 0xF)] << 24;
        om += SBOX[112 + ((cm >> 28) & 0xF)] << 28;
        return om << 11 | om >>> (32 - 11);
    }

    private static int readInt(byte[] in, int off) {
        // Little-endian. The top byte needs no mask, because shifting by 24 pushes its sign bits
        // out.
        return (in[off] & 0xff) | (in[off + 1] & 0xff) << 8 | (in[off + 2] & 0xff) << 16 | in[off + 3] << 24;
    }

    private static void writeInt(int value, byte[] out, int off) {
        out[off] = (byte) value;
        out[off + 1] = (byte) (value >>> 8);
        out[off + 2] = (byte) (value >>> 16);
        out[off + 3] = (byte) (value >>> 24);
    }

    /** Encrypts the 8-byte block of {@code in} at {@code inOff} under the 32-byte key. */
    private void encrypt(byte[] key, byte[] in, int inOff, byte[] out, int outOff) {
        for (int i = 0; i < 8; i++) {
            workingKey[i] = readInt(key, i * 4);
        }
        int n1 = readInt(in, inOff);
        int n2 = readInt(in, inOff + 4);
        // 32 rounds in all: subkeys 0 to 7 three times, then 7 down to 1, then 0.
        for (int round = 0; round < 3; round++) {
            for (int j = 0; j < 8; j++) {
                int tmp = n1;
                n1 = n2 ^ step(n1, workingKey[j]);
                n2 = tmp;
            }
        }
        for (int j = 7; j > 0; j--) {
            int tmp = n1;
            n1 = n2 ^ step(n1, workingKey[j]);
            n2 = tmp;
        }
        // The last round writes n2 and does not swap the halves.
        n2 = n2 ^ step(n1, workingKey[0]);
        writeInt(n1, out, outOff);
        writeInt(n2, out, outOff + 4);
    }
}
