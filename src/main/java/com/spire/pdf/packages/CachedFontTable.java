package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * The deterministic signature nonces of RFC 6979 (section 3.2): an HMAC-DRBG over the given
 * digest, seeded with the private value and the message hash, gives the k values in [1, n - 1]
 * that a DSA or ECDSA signer uses in place of random ones.
 */
public class CachedFontTable {
    private final ByteSink hmac;
    private final byte[] key;
    private final byte[] value;
    private BigInteger n;

    public CachedFontTable(BlockCipher digest) {
        this.hmac = new ByteSink(digest);
        this.key = new byte[hmac.getMacSize()];
        this.value = new byte[hmac.getMacSize()];
    }

    /** Seeds the generator for the group order n, the private value d and the message hash. */
    public void init(BigInteger n, BigInteger d, byte[] message) {
        this.n = n;
        Arrays.fill(value, (byte) 0x01);
        Arrays.fill(key, (byte) 0x00);
        int size = (n.bitLength() + 7) / 8;
        byte[] x = toOctets(d, size);
        BigInteger h = bitsToInt(message);
        if (h.compareTo(n) >= 0) {
            h = h.subtract(n);
        }
        byte[] m = toOctets(h, size);
        for (byte separator = 0x00; separator <= 0x01; separator++) {
            hmac.init(new KeyParameter(key));
            hmac.update(value, 0, value.length);
            hmac.update(separator);
            hmac.update(x, 0, x.length);
            hmac.update(m, 0, m.length);
            hmac.doFinal(key, 0);
            hmac.init(new KeyParameter(key));
            hmac.update(value, 0, value.length);
            hmac.doFinal(value, 0);
        }
    }

    /** The next candidate nonce in [1, n - 1]. */
    public BigInteger nextK() {
        byte[] t = new byte[(n.bitLength() + 7) / 8];
        while (true) {
            int offset = 0;
            while (offset < t.length) {
                hmac.update(value, 0, value.length);
                hmac.doFinal(value, 0);
                int length = Math.min(t.length - offset, value.length);
                System.arraycopy(value, 0, t, offset, length);
                offset += length;
            }
            BigInteger k = bitsToInt(t);
            if (k.signum() > 0 && k.compareTo(n) < 0) {
                return k;
            }
            hmac.update(value, 0, value.length);
            hmac.update((byte) 0x00);
            hmac.doFinal(key, 0);
            hmac.init(new KeyParameter(key));
            hmac.update(value, 0, value.length);
            hmac.doFinal(value, 0);
        }
    }

    // The leftmost bits of the octets, as many as n has.
    private BigInteger bitsToInt(byte[] octets) {
        BigInteger v = new BigInteger(1, octets);
        if (octets.length * 8 > n.bitLength()) {
            v = v.shiftRight(octets.length * 8 - n.bitLength());
        }
        return v;
    }

    private static byte[] toOctets(BigInteger v, int size) {
        byte[] bytes = v.toByteArray();
        byte[] out = new byte[size];
        int copy = Math.min(bytes.length, size);
        System.arraycopy(bytes, bytes.length - copy, out, size - copy, copy);
        return out;
    }
}
