/*
 * Fills the requested length by chaining digest blocks: each block is the digest of the previous
 * block, the password and the salt (left out when null), digested again iterationCount − 1 more
 * times. createKey takes every derived byte as the key, while createKeyPair derives key and vector
 * bytes together and splits them, key first.
 */
package com.spire.pdf.packages;


/**
 * The OpenSSL key derivation (EVP_BytesToKey): digests of the previous digest, the password
 * and the salt, each digested again for each further iteration, joined until key and
 * vector are filled.
 */
public class PbeCipherEngineC extends PbeEngine {
    private final BlockCipher digest;

    public PbeCipherEngineC(BlockCipher digest) {
        this.digest = digest;
    }

    private byte[] derive(int length) {
        byte[] result = new byte[length];
        byte[] previous = new byte[0];
        byte[] buf = new byte[digest.getDigestSize()];
        for (int done = 0; done < length; done += buf.length) {
            digest.update(previous, 0, previous.length);
            digest.update(getPassword(), 0, getPassword().length);
            if (getSalt() != null) {
                digest.update(getSalt(), 0, getSalt().length);
            }
            digest.doFinal(buf, 0);
            for (int round = 1; round < getIterationCount(); round++) {
                digest.update(buf, 0, buf.length);
                digest.doFinal(buf, 0);
            }
            // The last block is cut to what is left: for example, 24 bytes over a 16-byte digest
            // take 16 bytes, then 8 from the second block.
            System.arraycopy(buf, 0, result, done, Math.min(buf.length, length - done));
            previous = buf.clone();
        }
        return result;
    }

    @Override
    public CipherParameters2 createKey(int keyBits) {
        return new EAa(derive(keyBits / 8));
    }

    @Override
    public CipherParameters2 createKeyPair(int keyBits, int ivBits) {
        int keyBytes = keyBits / 8;
        int ivBytes = ivBits / 8;
        return keyWithIv(derive(keyBytes + ivBytes), keyBytes, ivBytes);
    }
}
