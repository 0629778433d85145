/*
 * Adapts a platform MessageDigest to HashAlgorithm's hooks: initialize resets it, hashCore feeds
 * it bytes and hashFinal finishes it. The one digest instance carries the running state between
 * the blocks that HashAlgorithm's computeHash and transform methods pass in.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A hash computed by the platform's message digest of the given name.
 */
abstract class PlatformDigest extends HashAlgorithm {
    private final MessageDigest digest;

    PlatformDigest(String algorithm, int hashSize) {
        try {
            // A name the platform lacks fails here, at construction, as an IllegalStateException.
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        HashSizeValue = hashSize;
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
        // MessageDigest.digest also resets the digest, so the next block starts a new message.
        return digest.digest();
    }
}
