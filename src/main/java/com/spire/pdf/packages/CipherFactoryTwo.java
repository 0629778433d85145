/*
 * Builds three subkey arrays once per init in setKey, and processBlock only reads them. The key is
 * split into KL and KR, F rounds keyed by SIGMA turn them into KA (and KB for the longer keys),
 * and rotations of these 128-bit values fill the whitening, round and FL subkeys. processBlock
 * XORs whitening subkeys into the two 64-bit halves, runs pairs of F rounds with FL layers
 * between, then whitens again. For decryption setKey reorders the same subkeys, so processBlock
 * has no direction of its own. init must come before processBlock, which refuses to run while k is
 * null.
 */
package com.spire.pdf.packages;

/**
 * The Camellia block cipher (RFC 3713): 16-byte blocks and 16, 24 or 32-byte keys; 18 rounds of
 * the Feistel function F for a 16-byte key, 24 for the longer ones, with the FL and FL-inverse
 * layers after every sixth round and key whitening before and after. Decryption runs the same
 * network with the subkeys in reverse order.
 */
public class CipherFactoryTwo implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;

    /**
     * Key-schedule constants passed to f as subkeys in setKey; a 16-byte key uses only the first
     * four, while 24 and 32-byte keys also use the last two to derive KB.
     */
    private static final long[] SIGMA = {
        0xA09E667F3BCC908BL, 0xB67AE8584CAA73B2L, 0xC6EF372FE94F82BEL,
        0x54FF53A5F1D36F1CL, 0x10E527FADE682D1DL, 0xB05688C2B3E6C1FDL};

    /** The S-box s1 of RFC 3713; s2, s3 and s4 are worked out from it. */
    private static final int[] SBOX1 = {
        112, 130, 44, 236, 179, 39, 192, 229, 228, 133, 87, 53, 234, 12, 174, 65,
        35, 239, 107, 147, 69, 25, 165, 33, 237, 14, 79, 78, 29, 101, 146, 189,
        134, 184, 175, 143, 124, 235, 31, 206, 62, 48, 220, 95, 94, 197, 11, 26,
        166, 225, 57, 202, 213, 71, 93, 61, 217, 1, 90, 214, 81, 86, 108, 77,
        139, 13, 154, 102, 251, 204, 176, 45, 116, 18, 43, 32, 240, 177, 132, 153,
        223, 76, 203, 194, 52, 126, 118, 5, 109, 183, 169, 49, 209, 23, 4, 215,
        20, 88, 58, 97, 222, 27, 17, 28, 50, 15, 156, 22, 83, 24, 242, 34,
        254, 68, 207, 178, 195, 181, 122, 145, 36, 8, 232, 168, 96, 252, 105, 80,
        170, 208, 160, 125, 161, 137, 98, 151, 84, 91, 30, 149, 224, 255, 100, 210,
        16, 196, 0, 72, 163, 247, 117, 219, 138, 3, 230, 218, 9, 63, 221, 148,
        135, 92, 131, 2, 205, 74, 144, 51, 115, 103, 246, 243, 157, 127, 191, 226,
        82, 155, 216, 38, 200, 55, 198, 59, 129, 150, 111, 75, 19, 190, 99, 46,
        233, 121, 167, 140, 159, 110, 188, 142, 41, 245, 249, 182, 47, 253, 180, 89,
        120, 152, 6, 106, 231, 70, 113, 186, 212, 37, 171, 66, 136, 162, 141, 250,
        114, 7, 185, 85, 248, 238, 172, 10, 54, 73, 42, 104, 60, 56, 241, 164,
        64, 40, 211, 123, 187, 201, 67, 193, 21, 227, 173, 244, 119, 199, 128, 158};

    /**
     * Whitening subkeys: entries 0 and 1 are XORed into the input halves, entries 2 and 3 into the
     * output halves; setKey swaps the two pairs for decryption.
     */
    private long[] kw;
    /**
     * One subkey per F round: 18 for a 16-byte key, 24 otherwise; null until init, which
     * processBlock checks.
     */
    private long[] k;
    /**
     * FL-layer subkeys, taken two at a time (one for fl, one for flInverse), so 4 or 6 entries.
     */
    private long[] ke;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        // A null parameter or any other parameter type is refused here, so setKey only ever
        // receives raw key bytes.
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("only simple KeyParameter expected.");
        }
        setKey(forEncryption, ((KeyParameter) params).getKey());
    }

    @Override
    public String getAlgorithmName() {
        return "Camellia";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (k == null) {
            throw new IllegalStateException("Camellia engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        long d1 = read64(in, inOff) ^ kw[0];
        long d2 = read64(in, inOff + 8) ^ kw[1];
        int layer = 0;
        // Each pass runs two Feistel rounds, one per subkey, with each half updated from the
        // other.
        for (int i = 0; i < k.length; i += 2) {
            d2 ^= f(d1, k[i]);
            d1 ^= f(d2, k[i + 1]);
            // With 18 subkeys, i+2 takes the values 6, 12 and 18, and 18 fails the i+2 < k.length
            // test, so FL layers follow rounds 6 and 12 and use ke[0..3]; with 24 subkeys they
            // also follow round 18.
            if ((i + 2) % 6 == 0 && i + 2 < k.length) {
                d1 = fl(d1, ke[layer]);
                d2 = flInverse(d2, ke[layer + 1]);
                layer += 2;
            }
        }
        // Output whitening uses kw[2] and kw[3], and the halves are written in swapped order, d2
        // then d1.
        d2 ^= kw[2];
        d1 ^= kw[3];
        write64(d2, out, outOff);
        write64(d1, out, outOff + 8);
        return BLOCK_SIZE;
    }

    @Override
    public void reset() {
        // the subkeys stay as set up; the cipher keeps no other state between blocks
    }

    private void setKey(boolean forEncryption, byte[] key) {
        // Bytes are read big-endian, and the first 16 bytes are KL whatever the key length.
        long kl0 = read64(key, 0);
        long kl1 = read64(key, 8);
        long kr0;
        long kr1;
        switch (key.length) {
            case 16:
                // A 16-byte key has no KR, and zero makes KL ^ KR below equal to KL.
                kr0 = 0;
                kr1 = 0;
                break;
            case 24:
                kr0 = read64(key, 16);
                // A 24-byte key supplies only 64 bits of KR; the other half is their bitwise
                // complement.
                kr1 = ~kr0;
                break;
            case 32:
                kr0 = read64(key, 16);
                kr1 = read64(key, 24);
                break;
            default:
                throw new IllegalArgumentException("key sizes are only 16/24/32 bytes.");
        }
        // KA comes from two F rounds over KL ^ KR with SIGMA[0] and SIGMA[1], then an XOR with KL,
        // then two more rounds with SIGMA[2] and SIGMA[3].
        long d1 = kl0 ^ kr0;
        long d2 = kl1 ^ kr1;
        d2 ^= f(d1, SIGMA[0]);
        d1 ^= f(d2, SIGMA[1]);
        d1 ^= kl0;
        d2 ^= kl1;
        d2 ^= f(d1, SIGMA[2]);
        d1 ^= f(d2, SIGMA[3]);
        long ka0 = d1;
        long ka1 = d2;
        long[] w = new long[4];
        long[] rounds;
        long[] layers;
        // Each put stores a 128-bit value rotated left by the count as two longs; a count of 15
        // gives high<<15 | low>>>49 and low<<15 | high>>>49.
        if (key.length == 16) {
            rounds = new long[18];
            layers = new long[4];
            put(w, 0, kl0, kl1, 0);
            put(rounds, 0, ka0, ka1, 0);
            put(rounds, 2, kl0, kl1, 15);
            put(rounds, 4, ka0, ka1, 15);
            put(layers, 0, ka0, ka1, 30);
            put(rounds, 6, kl0, kl1, 45);
            // These two subkeys take one half each of different rotations: the high half of KA
            // rotated by 45 and the low half of KL rotated by 60.
            rounds[8] = rotate(ka0, ka1, 45)[0];
            rounds[9] = rotate(kl0, kl1, 60)[1];
            put(rounds, 10, ka0, ka1, 60);
            put(layers, 2, kl0, kl1, 77);
            put(rounds, 12, kl0, kl1, 94);
            put(rounds, 14, ka0, ka1, 94);
            put(rounds, 16, kl0, kl1, 111);
            put(w, 2, ka0, ka1, 111);
        } else {
            // KB, used only by the 24 and 32-byte keys, comes from two more F rounds over KA ^ KR
            // with SIGMA[4] and SIGMA[5].
            d1 = ka0 ^ kr0;
            d2 = ka1 ^ kr1;
            d2 ^= f(d1, SIGMA[4]);
            d1 ^= f(d2, SIGMA[5]);
            long kb0 = d1;
            long kb1 = d2;
            rounds = new long[24];
            layers = new long[6];
            put(w, 0, kl0, kl1, 0);
            put(rounds, 0, kb0, kb1, 0);
            put(rounds, 2, kr0, kr1, 15);
            put(rounds, 4, ka0, ka1, 15);
            put(layers, 0, kr0, kr1, 30);
            put(rounds, 6, kb0, kb1, 30);
            put(rounds, 8, kl0, kl1, 45);
            put(rounds, 10, ka0, ka1, 45);
            put(layers, 2, kl0, kl1, 60);
            put(rounds, 12, kr0, kr1, 60);
            put(rounds, 14, kb0, kb1, 60);
            put(rounds, 16, kl0, kl1, 77);
            put(layers, 4, ka0, ka1, 77);
            put(rounds, 18, kr0, kr1, 94);
            put(rounds, 20, ka0, ka1, 94);
            put(rounds, 22, kl0, kl1, 111);
            put(w, 2, kb0, kb1, 111);
        }
        // Decryption reuses processBlock with the round and FL subkeys reversed and the input and
        // output whitening pairs exchanged. Reversing ke hands each layer's former flInverse key
        // to fl and its former fl key to flInverse, so each layer is undone.
        if (!forEncryption) {
            w = new long[] {w[2], w[3], w[0], w[1]};
            reverse(rounds);
            reverse(layers);
        }
        // The fields are replaced only after the schedule is complete, so a key of a refused
        // length leaves the previous subkeys in place.
        this.kw = w;
        this.k = rounds;
        this.ke = layers;
    }

    /** The two halves of the 128-bit value rotated left by the count, put at the index. */
    private static void put(long[] target, int index, long high, long low, int count) {
        long[] rotated = rotate(high, low, count);
        target[index] = rotated[0];
        target[index + 1] = rotated[1];
    }

    /**
     * Counts of 64 or more swap the halves first, so 111 becomes a swap then a shift of 47. The
     * zero case returns early because Java treats a shift by 64 as a shift by 0, and the
     * expression below would OR the two halves together.
     */
    private static long[] rotate(long high, long low, int count) {
        if (count >= 64) {
            long t = high;
            high = low;
            low = t;
            count -= 64;
        }
        if (count == 0) {
            return new long[] {high, low};
        }
        return new long[] {(high << count) | (low >>> (64 - count)), (low << count) | (high >>> (64 - count))};
    }

    private static void reverse(long[] values) {
        for (int i = 0, j = values.length - 1; i < j; i++, j--) {
            long t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }

    private static int s1(int x) {
        return SBOX1[x];
    }

    private static int s2(int x) {
        // s2 is s1's output rotated left one bit: an output of 0x81 gives 0x03.
        int s = SBOX1[x];
        return ((s << 1) | (s >>> 7)) & 0xFF;
    }

    private static int s3(int x) {
        // s3 is s1's output rotated right one bit: an output of 0x81 gives 0xC0.
        int s = SBOX1[x];
        return ((s << 7) | (s >>> 1)) & 0xFF;
    }

    private static int s4(int x) {
        // s4 rotates the input left one bit before the lookup, so x = 0x80 reads entry 0x01.
        return SBOX1[((x << 1) | (x >>> 7)) & 0xFF];
    }

    /** The F function: the S-boxes then the P function over the eight bytes of the input and subkey. */
    private static long f(long input, long subkey) {
        long x = input ^ subkey;
        // Bytes are taken from the most significant down; the two 32-bit halves use the S-boxes in
        // the orders s1 s2 s3 s4 and s2 s3 s4 s1.
        int t1 = s1((int) (x >>> 56) & 0xFF);
        int t2 = s2((int) (x >>> 48) & 0xFF);
        int t3 = s3((int) (x >>> 40) & 0xFF);
        int t4 = s4((int) (x >>> 32) & 0xFF);
        int t5 = s2((int) (x >>> 24) & 0xFF);
        int t6 = s3((int) (x >>> 16) & 0xFF);
        int t7 = s4((int) (x >>> 8) & 0xFF);
        int t8 = s1((int) x & 0xFF);
        // Each output byte is the XOR of five or six S-box outputs, each below 256, so the shifted
        // bytes below never overlap.
        long y1 = t1 ^ t3 ^ t4 ^ t6 ^ t7 ^ t8;
        long y2 = t1 ^ t2 ^ t4 ^ t5 ^ t7 ^ t8;
        long y3 = t1 ^ t2 ^ t3 ^ t5 ^ t6 ^ t8;
        long y4 = t2 ^ t3 ^ t4 ^ t5 ^ t6 ^ t7;
        long y5 = t1 ^ t2 ^ t6 ^ t7 ^ t8;
        long y6 = t2 ^ t3 ^ t5 ^ t7 ^ t8;
        long y7 = t3 ^ t4 ^ t5 ^ t6 ^ t8;
        long y8 = t1 ^ t4 ^ t5 ^ t6 ^ t7;
        return (y1 << 56) | (y2 << 48) | (y3 << 40) | (y4 << 32) | (y5 << 24) | (y6 << 16) | (y7 << 8) | y8;
    }

    private static long fl(long x, long subkey) {
        int x1 = (int) (x >>> 32);
        int x2 = (int) x;
        int k1 = (int) (subkey >>> 32);
        int k2 = (int) subkey;
        x2 ^= Integer.rotateLeft(x1 & k1, 1);
        x1 ^= (x2 | k2);
        // Masking x2 stops its sign extension from overwriting x1 in the high half.
        return ((long) x1 << 32) | (x2 & 0xFFFFFFFFL);
    }

    private static long flInverse(long y, long subkey) {
        int y1 = (int) (y >>> 32);
        int y2 = (int) y;
        int k1 = (int) (subkey >>> 32);
        int k2 = (int) subkey;
        // The two steps of fl run here in the opposite order, so flInverse(fl(x, k), k) returns x
        // for the same subkey.
        y1 ^= (y2 | k2);
        y2 ^= Integer.rotateLeft(y1 & k1, 1);
        return ((long) y1 << 32) | (y2 & 0xFFFFFFFFL);
    }

    private static long read64(byte[] bytes, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Big-endian: the byte at offset becomes the most significant, and write64 below is
            // its inverse.
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    private static void write64(long value, byte[] bytes, int offset) {
        for (int i = 7; i >= 0; i--) {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
