/*
 * Computes SHA-1 one 64-byte block at a time. compress expands the block into an 80-word schedule,
 * mixes it through 80 steps over five working words, and adds the result into the five chaining
 * words h. initialize sets h to the standard starting values, and each call to compress updates
 * it.
 */
package com.spire.pdf.packages;

/**
 * The SHA-1 message digest (FIPS 180-4): a 20-byte digest over 64-byte blocks, the digest of the
 * standard DSA and RSA signatures and of their HMAC.
 */
public class DefaultNamespaceResolver extends DefaultDigestBase {

    /**
     * Message schedule, kept as a field so every block reuses one array; it carries nothing from
     * one call to compress to the next.
     */
    private final int[] w = new int[80];

    public DefaultNamespaceResolver() {
        super(64, 5, 4, false);
        reset();
    }

    public DefaultNamespaceResolver(DefaultNamespaceResolver other) {
        super(64, 5, 4, false);
        copyFrom(other);
    }

    /** A digest that goes on from the state another one wrote out. */
    public DefaultNamespaceResolver(byte[] state) {
        super(64, 5, 4, false);
        restore(state);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-1";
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

    @Override
    protected void compress(byte[] block, int offset) {
        for (int t = 0; t < 16; t++) {
            int p = offset + 4 * t;
            // Words are big-endian. The top byte needs no mask, because its sign-extended bits are
            // shifted out past bit 31.
            w[t] = (block[p] << 24) | ((block[p + 1] & 0xFF) << 16) | ((block[p + 2] & 0xFF) << 8) | (block[p + 3] & 0xFF);
        }
        for (int t = 16; t < 80; t++) {
            // Words 16 to 79 each XOR four earlier words and rotate the result left by one.
            w[t] = Integer.rotateLeft(w[t - 3] ^ w[t - 8] ^ w[t - 14] ^ w[t - 16], 1);
        }
        int a = (int) h[0], b = (int) h[1], c = (int) h[2], d = (int) h[3], e = (int) h[4];
        for (int t = 0; t < 80; t++) {
            int f;
            int k;
            // The step function and constant change every 20 steps. Steps 20–39 and 60–79 share
            // the parity function but use different constants.
            if (t < 20) {
                f = (b & c) | (~b & d);
                k = 0x5A827999;
            } else if (t < 40) {
                f = b ^ c ^ d;
                k = 0x6ED9EBA1;
            } else if (t < 60) {
                f = (b & c) | (b & d) | (c & d);
                k = 0x8F1BBCDC;
            } else {
                f = b ^ c ^ d;
                k = 0xCA62C1D6;
            }
            int temp = Integer.rotateLeft(a, 5) + f + e + k + w[t];
            e = d;
            d = c;
            c = Integer.rotateLeft(b, 30);
            b = a;
            a = temp;
        }
        int[] v = {a, b, c, d, e};
        for (int i = 0; i < 5; i++) {
            // Adds the working words back in modulo 2^32; the mask keeps each long in the unsigned
            // 32-bit range.
            h[i] = (h[i] + v[i]) & 0xFFFFFFFFL;
        }
    }
}
