package com.spire.pdf.packages;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DES block cipher (8-byte blocks, 8-byte keys), one block at a time, run by the platform's
 * DES implementation; the library's DESede engine ({@link CipherKeySpec}) is built the same way.
 */
public class KFa implements BlockCipher2 {
    private static final int BLOCK_SIZE = 8;

    private Cipher cipher;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to DES init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] key = ((KeyParameter) params).getKey();
        if (key.length != 8) {
            throw new IllegalArgumentException("DES key must be 8 bytes.");
        }
        try {
            Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
            c.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            this.cipher = c;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DES is not available: " + e.getMessage(), e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "DES";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (cipher == null) {
            throw new IllegalStateException("DES engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        try {
            byte[] block = cipher.doFinal(in, inOff, BLOCK_SIZE);
            System.arraycopy(block, 0, out, outOff, BLOCK_SIZE);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES block failed: " + e.getMessage(), e);
        }
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }
}
