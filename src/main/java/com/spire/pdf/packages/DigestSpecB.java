package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD2 digest (RFC 1319), the digest of the key derivations that are
 * asked for digest type 5.
 */
public class DigestSpecB implements BlockCipher {
    private final MessageDigest md2;

    public DigestSpecB() {
        try {
            this.md2 = MessageDigest.getInstance("MD2");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "MD2";
    }

    @Override
    public int getDigestSize() {
        return 16;
    }

    @Override
    public void update(byte input) {
        md2.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        md2.update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] digest = md2.digest();
        System.arraycopy(digest, 0, output, offset, digest.length);
        return digest.length;
    }

    @Override
    public void reset() {
        md2.reset();
    }
}
