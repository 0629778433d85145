/*
 * Derives key bytes from a password, salt and iteration count by PBKDF2. Each output block is the
 * XOR of a chain of HMACs: the first is taken over the salt and a big-endian block number, and
 * each next one over the previous result. createKey and createKeyPair each ask derive for the byte
 * count they need.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * PKCS #5 scheme 2 (PBKDF2, RFC 8018): blocks of the HMAC of the digest over the salt and
 * the block number, XORed over the iterations, keyed with the password. HMAC-SHA-1 unless
 * another digest is given.
 */
public class PbeCipherEngineA extends PbeEngine {
    private final BlockCipher digest;

    public PbeCipherEngineA() {
        this(new ChronologyRules());
    }

    public PbeCipherEngineA(BlockCipher digest) {
        this.digest = digest;
    }

    /** The HMAC of the data under the key padded to the digest's block (RFC 2104). */
    private byte[] hmac(byte[] paddedKey, byte[] data) {
        int block = paddedKey.length;
        byte[] pad = new byte[block];
        for (int i = 0; i < block; i++) {
            pad[i] = (byte) (paddedKey[i] ^ 0x36);
        }
        byte[] inner = new byte[digest.getDigestSize()];
        digest.update(pad, 0, block);
        digest.update(data, 0, data.length);
        digest.doFinal(inner, 0);
        for (int i = 0; i < block; i++) {
            pad[i] = (byte) (paddedKey[i] ^ 0x5c);
        }
        byte[] outer = new byte[digest.getDigestSize()];
        digest.update(pad, 0, block);
        digest.update(inner, 0, inner.length);
        digest.doFinal(outer, 0);
        return outer;
    }

    private byte[] derive(int length) {
        byte[] key = getPassword();
        int block = digest.getByteLength();
        // A password longer than the digest's block is hashed first; a shorter one is zero-padded
        // to the block by copyOf.
        if (key.length > block) {
            byte[] hashed = new byte[digest.getDigestSize()];
            digest.update(key, 0, key.length);
            digest.doFinal(hashed, 0);
            key = hashed;
        }
        byte[] paddedKey = Arrays.copyOf(key, block);
        byte[] salt = getSalt();
        int size = digest.getDigestSize();
        byte[] result = new byte[length];
        // Blocks are numbered from 1 and the last is cut short, so with a 20-byte digest and a
        // length of 24, block 1 gives 20 bytes and block 2 gives only its first 4.
        for (int n = 1, done = 0; done < length; n++, done += size) {
            byte[] first = Arrays.copyOf(salt, salt.length + 4);
            first[salt.length] = (byte) (n >>> 24);
            first[salt.length + 1] = (byte) (n >>> 16);
            first[salt.length + 2] = (byte) (n >>> 8);
            first[salt.length + 3] = (byte) n;
            byte[] u = hmac(paddedKey, first);
            byte[] t = u.clone();
            // With an iteration count of 1 or less the loop is skipped, and the block is the first
            // HMAC alone.
            for (int round = 1; round < getIterationCount(); round++) {
                u = hmac(paddedKey, u);
                for (int i = 0; i < t.length; i++) {
                    t[i] ^= u[i];
                }
            }
            System.arraycopy(t, 0, result, done, Math.min(size, length - done));
        }
        return result;
    }

    @Override
    public CipherParameters2 createKey(int keyBits) {
        return new EAa(derive(keyBits / 8));
    }

    @Override
    public CipherParameters2 createKeyPair(int keyBits, int ivBits) {
        // Bit counts are divided down to bytes, so 128 key bits and 64 IV bits give one derivation
        // of 24 bytes, handed with sizes 16 and 8 to keyWithIv.
        int keyBytes = keyBits / 8;
        int ivBytes = ivBits / 8;
        return keyWithIv(derive(keyBytes + ivBytes), keyBytes, ivBytes);
    }
}
