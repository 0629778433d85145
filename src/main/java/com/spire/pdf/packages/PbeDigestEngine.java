package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The PKCS #12 key derivation (RFC 7292, appendix B.2): the digest, iterated, of a block of
 * the purpose byte (1 for keys, 2 for initialisation vectors, 3 for MAC keys) followed by
 * the salt and password each repeated to whole blocks, which each round of output advances.
 */
public class PbeDigestEngine extends PbeEngine {
    private static final int KEY = 1;
    private static final int IV = 2;
    private static final int MAC = 3;

    private final BlockCipher digest;

    public PbeDigestEngine(BlockCipher digest) {
        this.digest = digest;
    }

    /** The password as PKCS #12 takes it (two bytes a character and a zero terminator). */
    public static byte[] passwordToBytes(char[] password) {
        return PbeEngine.passwordBytesRaw(password);
    }

    public static byte[] derive(char[] password) {
        return passwordToBytes(password);
    }

    public static byte[] deriveKey(char[] password) {
        return passwordToBytes(password);
    }

    private static byte[] repeatToBlocks(byte[] source, int v) {
        if (source == null || source.length == 0) {
            return new byte[0];
        }
        byte[] out = new byte[v * ((source.length + v - 1) / v)];
        for (int i = 0; i < out.length; i++) {
            out[i] = source[i % source.length];
        }
        return out;
    }

    private byte[] derive(int purpose, int length) {
        int u = digest.getDigestSize();
        int v = digest.getByteLength();
        byte[] d = new byte[v];
        Arrays.fill(d, (byte) purpose);
        byte[] s = repeatToBlocks(getSalt(), v);
        byte[] p = repeatToBlocks(getPassword(), v);
        byte[] i = new byte[s.length + p.length];
        System.arraycopy(s, 0, i, 0, s.length);
        System.arraycopy(p, 0, i, s.length, p.length);
        byte[] result = new byte[length];
        byte[] a = new byte[u];
        byte[] b = new byte[v];
        for (int round = 0, done = 0; done < length; round++, done += u) {
            digest.update(d, 0, d.length);
            digest.update(i, 0, i.length);
            digest.doFinal(a, 0);
            for (int n = 1; n < getIterationCount(); n++) {
                digest.update(a, 0, a.length);
                digest.doFinal(a, 0);
            }
            System.arraycopy(a, 0, result, done, Math.min(u, length - done));
            if (done + u >= length) {
                break;
            }
            for (int k = 0; k < v; k++) {
                b[k] = a[k % u];
            }
            // each v-byte block of I becomes (block + B + 1) mod 2^(8v)
            for (int off = 0; off < i.length; off += v) {
                int carry = 1;
                for (int k = v - 1; k >= 0; k--) {
                    int sum = (i[off + k] & 0xff) + (b[k] & 0xff) + carry;
                    i[off + k] = (byte) sum;
                    carry = sum >>> 8;
                }
            }
        }
        return result;
    }

    @Override
    public CipherParameters2 createKey(int keyBits) {
        return new EAa(derive(KEY, keyBits / 8));
    }

    @Override
    public CipherParameters2 createKeyPair(int keyBits, int ivBits) {
        byte[] iv = derive(IV, ivBits / 8);
        return new ParametersWithIV(createKey(keyBits), iv);
    }

    @Override
    public CipherParameters2 createKeyOfBits(int keyBits) {
        return new EAa(derive(MAC, keyBits / 8));
    }
}
