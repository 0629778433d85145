package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-384 hash (384 bits), computed by the platform's message digest.
 */
public class SHA384 extends HashAlgorithm {
    private final MessageDigest digest;

    public SHA384() {
        try {
            digest = MessageDigest.getInstance("SHA-384");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        HashSizeValue = 384;
    }

    @Override
    public void initialize() {
        digest.reset();
    }

    @Override
    public void hashCore(byte[] data, int offset, int count) {
        digest.update(data, offset, count);
    }

    @Override
    public byte[] hashFinal() {
        return digest.digest();
    }
}
