/*
 * Wraps a key for transport and unwraps it again with an integrity check. init picks the
 * direction, builds a fresh cipher engine and sets the key and, for wrapping, the inner IV.
 * processBytes then wraps and doFinal unwraps, and each refuses to run in the other direction.
 * Wrapping appends an 8-byte checksum built from a digest, encrypts under the inner IV, puts that
 * IV in front, reverses the bytes and encrypts again under the fixed IV in EMPTY_BYTES. Unwrapping
 * runs these steps backwards and rejects data whose checksum does not match.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * {@code ByteTransform} that wraps and unwraps keys using an 8-byte checksum, a random IV and two passes of a block cipher.
 */
public class DesedeKeyWrapper implements ByteTransform
{
    public BlockCipher digest;
    private boolean forEncryption;
    /**
     * Built anew by every init call, then reinitialised before each pass: once with the inner IV
     * and once with EMPTY_BYTES.
     */
    private BlockCipherCore engine;
    private KeyParameter key;
    /**
     * IV of the inner pass: random or given by the caller when wrapping, and taken from the
     * decrypted data by doFinal when unwrapping.
     */
    private byte[] iv;
    private ParametersWithIV keyParams;
    private static final byte[] EMPTY_BYTES = {0x4a, (byte) 0xdd, (byte) 0xa2, 0x2c, 0x79, (byte) 0xe8, 0x21, 0x05}; // RFC 3217's IV2, the second pass's IV
    public byte[] checksum;

    public DesedeKeyWrapper() {
        digest = new ChronologyRules();
        checksum = new byte[20];
    }

    /**
     * Returns a new array in reverse order, e.g. {1, 2, 3} gives {3, 2, 1}; applying it again
     * restores the input, which is how unwrap undoes the reversal done between the two wrap
     * passes.
     */
    private static byte[] reverseBytes(byte[] bytes){
        byte[] newBytes = new byte[bytes.length];

        for (int i = bytes.length - 1, j = 0; i >= 0; --i){
            newBytes[j++] = bytes[i];
        }

        return newBytes;
    }

    /**
     * The 8-byte tag is the first 8 bytes of the digest of data; wrap appends it to the key and
     * unwrap recomputes it over the recovered key.
     */
    private byte[] computeChecksum(byte[] data){
        byte[] chksum = new byte[8];
        digest.update(data, 0, data.length);
        digest.doFinal(checksum, 0);
        System.arraycopy(checksum, 0, chksum, 0, 8);
        return chksum;
    }

    private boolean checksumMatches(byte[] data, byte[] checksum){
        return ArrayUtils.areEqual(computeChecksum(data), checksum);
    }

    /**
     * Unwraps by undoing processBytes step by step. With block size 8, a 40-byte input is
     * decrypted and reversed, splits into an 8-byte IV and 32 bytes that are decrypted again, and
     * yields a 24-byte key once the 8-byte checksum is removed.
     */
    @Override
    public byte[] doFinal(byte[] temp, int inOff, int length) throws PdfException8 {
        if(forEncryption){
            throw new IllegalStateException(PdfAnnotationWrapper.decodeString(""));
        }

        if(temp == null){
            throw new PdfException8(CertificateBuilder2.unscramble(""));
        }

        int blockSize = engine.getBlockSize();

        if (length % blockSize != 0)
        {
            throw new PdfException8((PdfAnnotationWrapper.decodeString("")) + blockSize);
        }

        // The outer pass is undone first, with the same fixed IV that the wrap side used last.
        ParametersWithIV parameters = new ParametersWithIV(key, EMPTY_BYTES);
        engine.init(false, parameters);
        byte[] tempBytes = new byte[length];

        for (int i = 0, j = 0; i != tempBytes.length; i += blockSize, j += blockSize )
        {
            engine.processBlock(temp, inOff + j, tempBytes, j);
        }
        // Reversing brings the IV back to the front, so the first 8 bytes are the inner IV.
        tempBytes = reverseBytes(tempBytes);

        this.iv = new byte[8];
        byte[] encText = new byte[tempBytes.length - 8];

        System.arraycopy(tempBytes, 0, this.iv, 0, 8);
        System.arraycopy(tempBytes, 8, encText, 0, tempBytes.length - 8);

        keyParams = new ParametersWithIV(key, this.iv);
        engine.init(false, keyParams);
        byte[] plainText = new byte[encText.length];

        int i, j;

        for (i = 0, j = 0; i != plainText.length; i += blockSize, j += blockSize)
        {
            engine.processBlock(encText, j, plainText, j);
        }

        byte[] key = new byte[plainText.length - 8];
        byte[] checksum = new byte[8];
        System.arraycopy(plainText, 0, key, 0, plainText.length - 8);
        System.arraycopy(plainText, plainText.length - 8, checksum, 0, 8);

        // A wrong key and corrupted input both end here, so no unchecked key is returned.
        if (!checksumMatches(key, checksum))
        {
            throw new PdfException8(CertificateBuilder2.unscramble(""));
        }

        return key;
    }

    /**
     * Must run before processBytes or doFinal, since it creates the engine and sets the key. A
     * CipherParams wrapper supplies its own random source; otherwise a new SecureRandom is made,
     * used only for the wrap IV.
     */
    @Override
    public void init(boolean encryption, CipherParameters2 params) {
        this.forEncryption = encryption;
        engine = new BlockCipherCore(new CipherKeySpec());

        CipherParameters2 tempParams = params;
        SecureRandom random;

        if (params instanceof CipherParams) {
            CipherParams paramsWithRandom = (CipherParams) params;
            tempParams = paramsWithRandom.getParameters();
            random = paramsWithRandom.getRandom();
        } else {
            random = new SecureRandom();
        }

        if (tempParams instanceof KeyParameter){
            this.key = (KeyParameter) tempParams;
            if (this.forEncryption) {
                this.iv = new byte[8];
                random.nextBytes(iv);
                keyParams = new ParametersWithIV(this.key, this.iv);
            }
        }else if (tempParams instanceof ParametersWithIV) {
            keyParams = (ParametersWithIV) tempParams;
            iv = keyParams.getIV();
            this.key = (KeyParameter) keyParams.getParameters();

            // An IV from the caller is accepted only for wrapping; unwrapping reads the IV from
            // the data.
            if (!this.forEncryption){
                throw new IllegalArgumentException(PdfAnnotationWrapper.decodeString(""));
            }

            if (iv == null ||iv.length != 8) {
                throw new IllegalArgumentException(CertificateBuilder2.unscramble(""));
            }
        }
    }

    /**
     * Wraps temp[inOff, inOff + length). For a 24-byte key with block size 8, the key plus its
     * 8-byte checksum makes 32 bytes. These are encrypted to 32 bytes and the IV is put in front,
     * giving 40. Those 40 bytes are reversed and encrypted in place.
     */
    @Override
    public byte[] processBytes(byte[] temp, int inOff, int length) {
        int i, j;
        if (!forEncryption) {
            throw new IllegalStateException(PdfAnnotationWrapper.decodeString(""));
        }

        byte[] keyBytes = new byte[length];
        System.arraycopy(temp, inOff, keyBytes, 0, length);

        byte[] checksumBytes = this.computeChecksum(keyBytes);

        byte[] joined = new byte[keyBytes.length + checksumBytes.length];
        System.arraycopy(keyBytes, 0, joined, 0, keyBytes.length);
        System.arraycopy(checksumBytes, 0, joined, keyBytes.length, checksumBytes.length);
        keyBytes = joined;

        int blockSize = engine.getBlockSize();

        // The checksum counts toward alignment, so the key length plus 8 must be a multiple of the
        // block size.
        if (keyBytes.length % blockSize != 0)
        {
            throw new IllegalStateException(CertificateBuilder2.unscramble(""));
        }

        engine.init(true, keyParams);

        byte[] encryptedBytes = new byte[keyBytes.length];
        for (i = 0, j = 0; i != keyBytes.length; i += blockSize, j += blockSize){
            engine.processBlock(keyBytes, j, encryptedBytes, j);
        }

        byte[] encText = new byte[this.iv.length + encryptedBytes.length];
        System.arraycopy(this.iv, 0, encText, 0, this.iv.length);
        System.arraycopy(encryptedBytes, 0, encText, this.iv.length, encryptedBytes.length);

        encText = reverseBytes(encText);
        ParametersWithIV parameters = new ParametersWithIV(key, EMPTY_BYTES);
        engine.init(true, parameters);

        for (i = 0, j = 0; i != encText.length; i += blockSize, j += blockSize)
        {
            engine.processBlock(encText, j, encText, j);
        }
        return encText;
    }

    @Override
    public String getAlgorithmName() {
        return CertificateBuilder2.unscramble("");
    }
}
