package com.spire.pdf.packages;

/**
 * PKCS #5 scheme 1 (PBKDF1): the digest of password and salt, digested again for each
 * further iteration; key and vector are taken from that one digest, so together they
 * can't be longer than it.
 */
public class PbeCipherEngineB extends PbeEngine {
    private final BlockCipher digest;

    public PbeCipherEngineB(BlockCipher digest) {
        this.digest = digest;
    }

    private byte[] derive(int length) {
        int size = digest.getDigestSize();
        if (length > size) {
            throw new IllegalArgumentException("can't derive " + length + " bytes from a " + size + "-byte digest");
        }
        byte[] result = new byte[size];
        digest.update(getPassword(), 0, getPassword().length);
        digest.update(getSalt(), 0, getSalt().length);
        digest.doFinal(result, 0);
        for (int round = 1; round < getIterationCount(); round++) {
            digest.update(result, 0, result.length);
            digest.doFinal(result, 0);
        }
        return result;
    }

    @Override
    public CipherParameters2 createKey(int keyBits) {
        int keyBytes = keyBits / 8;
        return new EAa(java.util.Arrays.copyOf(derive(keyBytes), keyBytes));
    }

    @Override
    public CipherParameters2 createKeyPair(int keyBits, int ivBits) {
        int keyBytes = keyBits / 8;
        int ivBytes = ivBits / 8;
        return keyWithIv(derive(keyBytes + ivBytes), keyBytes, ivBytes);
    }
}
