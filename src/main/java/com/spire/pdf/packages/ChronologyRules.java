package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 digest, the default digest of the ciphers, key derivations and generators that
 * create one without being handed another.
 */
public class ChronologyRules implements BlockCipher {
    private final MessageDigest sha1;

    public ChronologyRules() {
        try {
            this.sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
    public void update(byte input) {
        sha1.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        sha1.update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] digest = sha1.digest();
        System.arraycopy(digest, 0, output, offset, digest.length);
        return digest.length;
    }

    @Override
    public void reset() {
        sha1.reset();
    }
}
