/*
 * Adapts the platform's DESede cipher in ECB mode without padding to the one-block engine
 * interface. init widens the key to 24 bytes and makes a new platform cipher for the chosen
 * direction. processBlock checks the buffer bounds and then enciphers exactly eight bytes per
 * call. processBlock needs a successful init first.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The triple-DES (DESede) block cipher (8-byte blocks; 16 or 24-byte keys, a 16-byte key being
 * used as K1 K2 K1), one block at a time, run by the platform's DESede implementation.
 */
public class CipherKeySpec implements BlockCipher2 {
    private static final int BLOCK_SIZE = 8;

    /**
     * Null until init succeeds; processBlock refuses to run while it is null.
     */
    private Cipher cipher;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            // A null parameter fails the instanceof test and is reported as null.
            throw new IllegalArgumentException("invalid parameter passed to DESede init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] key = ((KeyParameter) params).getKey();
        if (key.length != 16 && key.length != 24) {
            throw new IllegalArgumentException("key size must be 16 or 24 bytes.");
        }
        byte[] fullKey = new byte[24];
        System.arraycopy(key, 0, fullKey, 0, key.length);
        if (key.length == 16) {
            // For a 16-byte key, bytes 0-15 land at 0-15 and bytes 0-7 are copied again to 16-23.
            System.arraycopy(key, 0, fullKey, 16, 8);
        }
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(fullKey, "DESede"));
            // Assigned only after init succeeds, so a failed init keeps whichever cipher was set
            // before.
            this.cipher = c;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DESede is not available: " + e.getMessage(), e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "DESede";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (cipher == null) {
            throw new IllegalStateException("DESede engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        try {
            // doFinal on exactly one block without padding returns eight bytes and leaves the
            // cipher as it was just after init, ready for the next block.
            byte[] block = cipher.doFinal(in, inOff, BLOCK_SIZE);
            System.arraycopy(block, 0, out, outOff, BLOCK_SIZE);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DESede block failed: " + e.getMessage(), e);
        }
        return BLOCK_SIZE;
    }

    /**
     * Each block is enciphered on its own, so there is nothing to reset.
     */
    @Override
    public void reset() {
    }
}
