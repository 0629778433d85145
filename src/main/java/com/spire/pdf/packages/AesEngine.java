/*
 * Encrypts or decrypts single 16-byte blocks through the platform's AES cipher in ECB mode without
 * padding. init checks the key length and builds the Cipher for the chosen direction. processBlock
 * checks the buffers, runs one block through that cipher and copies the result into the output.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES block cipher (16-byte blocks; 128, 192 or 256-bit keys), one block at a time, run by
 * the platform's AES implementation.
 */
public class AesEngine implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;

    private Cipher cipher;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to AES init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] key = ((KeyParameter) params).getKey();
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            throw new IllegalArgumentException("Key length not 128/192/256 bits.");
        }
        try {
            // ECB with no padding turns exactly one 16-byte input into one 16-byte output and
            // carries nothing between blocks, which lets processBlock call doFinal once per block.
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            // The direction is fixed here, so switching between encryption and decryption needs
            // another init.
            c.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            this.cipher = c;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES is not available: " + e.getMessage(), e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "AES";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (cipher == null) {
            throw new IllegalStateException("AES engine not initialised");
        }
        // Both bounds are checked before the cipher runs, so a short buffer fails without writing
        // any output.
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        try {
            // doFinal returns a new array, so its 16 bytes are copied into the caller's buffer at
            // outOff.
            byte[] block = cipher.doFinal(in, inOff, BLOCK_SIZE);
            System.arraycopy(block, 0, out, outOff, BLOCK_SIZE);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES block failed: " + e.getMessage(), e);
        }
        return BLOCK_SIZE;
    }

    /**
     * AES keeps no state from one block to the next, so there is nothing to reset.
     */
    @Override
    public void reset() {
    }
}
