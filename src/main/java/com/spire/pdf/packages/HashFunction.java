package com.spire.pdf.packages;

/**
 * A message digest as the signature and password-based MAC code use it: PSS signs through it
 * as a digest, and the PKCS #12 password hasher hashes its salted password through it, over
 * and over, then calculates the HMAC of the data under the derived key with it.
 */
public interface HashFunction extends BlockCipher {

    /**
     * Starts a new hash for the digest and MAC algorithms the parameters name. The digest is
     * already the one they name; what was added before is dropped.
     */
    default void init(NameValuePair2 digestAlgorithm, NameValuePair2 macAlgorithm) {
        reset();
    }

    /** The digest of the data. */
    default byte[] hash(byte[] data) {
        update(data, 0, data.length);
        byte[] result = new byte[getDigestSize()];
        doFinal(result, 0);
        return result;
    }

    /** The HMAC (RFC 2104) of the data under the key, with this digest. */
    default byte[] calculate(byte[] key, byte[] data) {
        int blockSize = getByteLength();
        reset();
        byte[] blockKey = key.length > blockSize ? hash(key) : key;
        byte[] innerPad = new byte[blockSize];
        byte[] outerPad = new byte[blockSize];
        for (int i = 0; i < blockSize; i++) {
            byte k = i < blockKey.length ? blockKey[i] : 0;
            innerPad[i] = (byte) (k ^ 0x36);
            outerPad[i] = (byte) (k ^ 0x5c);
        }
        update(innerPad, 0, blockSize);
        byte[] inner = hash(data);
        update(outerPad, 0, blockSize);
        return hash(inner);
    }
}
