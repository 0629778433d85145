/*
 * SHA-1 runs through HashAlgorithm's hooks, which a platform "SHA-1" MessageDigest serves:
 * initialize resets it, hashCore feeds it bytes and hashFinal finishes it, with the running state
 * kept in that single digest between calls.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 hash (160 bits), computed by the platform's message digest.
 */
public class SHA1 extends HashAlgorithm {
    private final MessageDigest digest;

    public SHA1() {
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // getHashSize reports this value in bits (20 bytes of output).
        HashSizeValue = 160;
    }

    public static SHA1 create() {
        return new SHA1();
    }

    /**
     * Gives the same as create, a new instance each call.
     */
    public static SHA1 xY() {
        return create();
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
        // The platform digest resets itself after this call.
        return digest.digest();
    }
}
