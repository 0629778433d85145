package com.spire.pdf.packages;

import javax.crypto.Cipher;

/**
 * The cipher a {@link PasswordEncryptor} sets up for a password: the platform cipher, keyed from
 * the password and initialised to encrypt, with the algorithm identifier (and its salt and
 * iteration count) that the encrypted data is labelled with. It encrypts one block at a time.
 */
public class PasswordCipherSession implements BlockCipher2 {

    private final Cipher cipher;

    public PasswordCipherSession(PasswordEncryptor encryptor, NameValuePair2 algorithm, Cipher cipher, char[] password) {
        this.cipher = cipher;
    }

    /** The session is keyed from its password and encrypts only; the parameters are those it was set up with. */
    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!forEncryption) {
            throw new IllegalArgumentException("a password encryption session only encrypts");
        }
        reset();
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithm();
    }

    @Override
    public int getBlockSize() {
        int size = cipher.getBlockSize();
        return size == 0 ? 1 : size;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        int size = getBlockSize();
        if (inOff + size > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + size > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        try {
            return cipher.update(in, inOff, size, out, outOff);
        } catch (javax.crypto.ShortBufferException e) {
            throw new DataLengthException("output buffer too short");
        }
    }

    /** Brings the cipher back to the state it was keyed in, dropping a block it holds back. */
    @Override
    public void reset() {
        try {
            cipher.doFinal();
        } catch (Exception e) {
            // a partial block held back is dropped all the same
        }
    }
}
