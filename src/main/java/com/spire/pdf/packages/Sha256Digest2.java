/*
 * Computes SHA-256 one 32-bit word at a time: processWord packs four input bytes big-endian into
 * W, and every sixteenth word triggers processBlock, which expands W, runs the 64 rounds and folds
 * the result into h0..h7. addLength places a 64-bit length in the last two words, and doFinal,
 * after finish, writes the 32-byte digest and resets. The whole state can be snapshotted with
 * encodeState and rebuilt by the byte[] constructor, or duplicated through copy and restoreFrom.
 */
package com.spire.pdf.packages;

public class Sha256Digest2 extends BaseDigest implements Digest {

    private static final int DIGEST_SIZE = 32;
    /**
     * Round constants, one per round, indexed together with W in processBlock.
     */
    public static final int[] K = {
            0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
            0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
            0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
            0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
            0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
            0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
            0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
            0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
    };

    private int h0, h1, h2, h3, h4, h5, h6, h7;
    /**
     * Slots 0..15 hold the current block's words; 16..63 are the expanded schedule, recomputed by
     * every processBlock.
     */
    private int[] W = new int[64];
    /**
     * Number of words buffered in W for the current block; processBlock sets it back to 0.
     */
    private int bufferOffset;

    public Sha256Digest2() {
        reset();
    }

    public Sha256Digest2(Sha256Digest2 digest) {
        super(digest);
        copyStateFrom(digest);
    }

    /**
     * Reads the layout written by encodeState: base state first, h0..h7 at 16..44, bufferOffset at
     * 48, then that many buffered words from 52; unbuffered slots of W stay zero.
     */
    public Sha256Digest2(byte[] encoded) {
        super(encoded);

        this.h0 = Pack.bigEndianToInt(encoded, 16);
        this.h1 = Pack.bigEndianToInt(encoded, 20);
        this.h2 = Pack.bigEndianToInt(encoded, 24);
        this.h3 = Pack.bigEndianToInt(encoded, 28);
        this.h4 = Pack.bigEndianToInt(encoded, 32);
        this.h5 = Pack.bigEndianToInt(encoded, 36);
        this.h6 = Pack.bigEndianToInt(encoded, 40);
        this.h7 = Pack.bigEndianToInt(encoded, 44);

        this.bufferOffset = Pack.bigEndianToInt(encoded, 48);
        for (int i = 0; i != this.bufferOffset; i++) {
            W[i] = Pack.bigEndianToInt(encoded, 52 + i * 4);
        }
    }

    private void copyStateFrom(Sha256Digest2 digest) {
        super.copyBaseState(digest);
        h0 = digest.h0;
        h1 = digest.h1;
        h2 = digest.h2;
        h3 = digest.h3;
        h4 = digest.h4;
        h5 = digest.h5;
        h6 = digest.h6;
        h7 = digest.h7;
        System.arraycopy(digest.W, 0, this.W, 0, digest.W.length);
        this.bufferOffset = digest.bufferOffset;
    }

    @Override
    public int getDigestLength() {
        return DIGEST_SIZE;
    }

    @Override
    public void reset() {
        super.reset();
        // SHA-256 initial hash values.
        h0 = 0x6a09e667;
        h1 = 0xbb67ae85;
        h2 = 0x3c6ef372;
        h3 = 0xa54ff53a;
        h4 = 0x510e527f;
        h5 = 0x9b05688c;
        h6 = 0x1f83d9ab;
        h7 = 0x5be0cd19;
        bufferOffset = 0;
        for (int i = 0; i != W.length; i++) {
            W[i] = 0;
        }
    }

    @Override
    public void processWord(byte[] in, int inOff) {
        // Example: bytes 61 62 63 80 in hex become the word 0x61626380.
        int n = ((in[inOff] & 0xff) << 24) | ((in[inOff + 1] & 0xff) << 16);
        n |= (in[inOff + 2] & 0xff) << 8;
        n |= in[inOff + 3] & 0xff;
        W[bufferOffset] = n;
        bufferOffset++;
        if (bufferOffset == 16) {
            processBlock();
        }
    }

    @Override
    public void restoreFrom(ChainLink other) {
        copyStateFrom((Sha256Digest2) other);
    }

    @Override
    public void addLength(long length) {
        // With 15 words already buffered, slot 14 is taken, so the block is processed first and
        // the length goes into a fresh, zeroed block.
        if (bufferOffset > 14) {
            processBlock();
        }
        W[14] = (int) (length >>> 32);
        // The cast keeps the low 32 bits; the high half already went into W[14].
        W[15] = (int) (length & 0xffffffff);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();
        Pack.intToBigEndian(h0, out, outOff);
        Pack.intToBigEndian(h1, out, outOff + 4);
        Pack.intToBigEndian(h2, out, outOff + 8);
        Pack.intToBigEndian(h3, out, outOff + 12);
        Pack.intToBigEndian(h4, out, outOff + 16);
        Pack.intToBigEndian(h5, out, outOff + 20);
        Pack.intToBigEndian(h6, out, outOff + 24);
        Pack.intToBigEndian(h7, out, outOff + 28);

        // Resetting leaves the object ready for a new message.
        reset();
        return DIGEST_SIZE;
    }

    @Override
    public ChainLink copy() {
        return new Sha256Digest2(this);
    }

    private int choose(int x, int y, int z) {
        return (x & y) ^ ((~x) & z);
    }

    private int majority(int x, int y, int z) {
        return (x & y) ^ (x & z) ^ (y & z);
    }

    private int bigSigma0(int x) {
        // Rotations are written as a right shift ORed with the complementary left shift, e.g.
        // x>>>2 | x<<30 rotates right by 2.
        return ((x >>> 2) | (x << 30)) ^ ((x >>> 13) | (x << 19)) ^ ((x >>> 22) | (x << 10));
    }

    private int bigSigma1(int x) {
        return ((x >>> 6) | (x << 26)) ^ ((x >>> 11) | (x << 21)) ^ ((x >>> 25) | (x << 7));
    }

    private int smallSigma0(int x) {
        // Unlike the big sigmas, the third term is a plain shift, not a rotation.
        return ((x >>> 7) | (x << 25)) ^ ((x >>> 18) | (x << 14)) ^ (x >>> 3);
    }

    private int smallSigma1(int x) {
        return ((x >>> 17) | (x << 15)) ^ ((x >>> 19) | (x << 13)) ^ (x >>> 10);
    }

    @Override
    public void processBlock() {
        int idx;
        idx = 16;
        while (idx <= 63) {
            // Each new schedule word mixes four earlier ones, so W[16..63] depend only on the 16
            // block words.
            W[idx] = smallSigma1(W[idx - 2]) + W[idx - 7] + smallSigma0(W[idx - 15]) + W[idx - 16];
            idx++;
        }

        int a = h0;
        int b = h1;
        int c = h2;
        int d = h3;
        int e = h4;
        int f = h5;
        int g = h6;
        int h = h7;

        idx = 0;
        // Eight steps per pass and eight passes make 64 rounds; instead of shifting a..h each
        // round, the roles rotate through the variables, so each step adds T1 into the variable
        // then acting as d and writes the new a into the one acting as h, and after eight steps
        // the roles line up again.
        for (int round = 0; round < 8; round++) {
            int T1 = h + bigSigma1(e) + choose(e, f, g) + K[idx] + W[idx];
            d += T1;
            h = T1 + bigSigma0(a) + majority(a, b, c);
            idx++;

            T1 = g + bigSigma1(d) + choose(d, e, f) + K[idx] + W[idx];
            c += T1;
            g = T1 + bigSigma0(h) + majority(h, a, b);
            idx++;

            T1 = f + bigSigma1(c) + choose(c, d, e) + K[idx] + W[idx];
            b += T1;
            f = T1 + bigSigma0(g) + majority(g, h, a);
            idx++;

            T1 = e + bigSigma1(b) + choose(b, c, d) + K[idx] + W[idx];
            a += T1;
            e = T1 + bigSigma0(f) + majority(f, g, h);
            idx++;

            T1 = d + bigSigma1(a) + choose(a, b, c) + K[idx] + W[idx];
            h += T1;
            d = T1 + bigSigma0(e) + majority(e, f, g);
            idx++;

            T1 = c + bigSigma1(h) + choose(h, a, b) + K[idx] + W[idx];
            g += T1;
            c = T1 + bigSigma0(d) + majority(d, e, f);
            idx++;

            T1 = b + bigSigma1(g) + choose(g, h, a) + K[idx] + W[idx];
            f += T1;
            b = T1 + bigSigma0(c) + majority(c, d, e);
            idx++;

            T1 = a + bigSigma1(f) + choose(f, g, h) + K[idx] + W[idx];
            e += T1;
            a = T1 + bigSigma0(b) + majority(b, c, d);
            idx++;
        }

        h0 += a;
        h1 += b;
        h2 += c;
        h3 += d;
        h4 += e;
        h5 += f;
        h6 += g;
        h7 += h;
        // Clearing W[0..15] and bufferOffset makes the next block start empty, so the slots
        // addLength leaves untouched are zero.
        bufferOffset = 0;
        for (int i = 0; i < 16; i++) {
            W[i] = 0;
        }
    }

    @Override
    public byte[] encodeState() {
        // Example: three buffered words give 52 + 12 = 64 bytes.
        int count = 52 + this.bufferOffset * 4;
        byte[] state = new byte[count];
        super.encodeBaseState(state);
        Pack.intToBigEndian(this.h0, state, 16);
        Pack.intToBigEndian(this.h1, state, 20);
        Pack.intToBigEndian(this.h2, state, 24);
        Pack.intToBigEndian(this.h3, state, 28);
        Pack.intToBigEndian(this.h4, state, 32);
        Pack.intToBigEndian(this.h5, state, 36);
        Pack.intToBigEndian(this.h6, state, 40);
        Pack.intToBigEndian(this.h7, state, 44);
        Pack.intToBigEndian(this.bufferOffset, state, 48);

        for (int i = 0; i != this.bufferOffset; i++) {
            Pack.intToBigEndian(this.W[i], state, 52 + i * 4);
        }
        return state;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-256";
    }
}
