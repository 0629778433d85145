package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest (RFC 1321), the digest of the key derivations that are
 * asked for digest type 0, and of the signatures made over an MD5 hash.
 */
public class EncodingTable4 implements BlockCipher {
    private final MessageDigest md5;

    public EncodingTable4() {
        try {
            this.md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "MD5";
    }

    @Override
    public int getDigestSize() {
        return 16;
    }

    @Override
    public void update(byte input) {
        md5.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        md5.update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] digest = md5.digest();
        System.arraycopy(digest, 0, output, offset, digest.length);
        return digest.length;
    }

    @Override
    public void reset() {
        md5.reset();
    }
}
