/*
 * Gathers input through updateRange in a ByteArrayOutputStream and hands the whole buffer to an
 * OaepCipher3 engine in one call from doFinalRange, encryptBuffered or decryptBuffered. The init
 * methods convert the JCE key into engine parameters, reset randomSource and set the engine's
 * direction, so one of them runs before the final calls. Every init and every final call empties
 * the buffer. An engine exception is printed and the result becomes null.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 缓冲输入的非对称分组密码：加密前追加标记字节1，解密后去除尾部的零和标记字节。
 */
public class RsaPkcs1CipherSpi extends AbstractCipher implements PdfNameTable2,PdfStringConstants {
    /**
     * Holds every byte given since the last init or final call; the final calls read it whole and
     * then reset it.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private BlockCipher randomSource;
    private OaepCipher3 rsaEngine;

    /**
     * 构造未设置引擎的密码。
     */
    public RsaPkcs1CipherSpi() {
        super();
        this.buffer = new ByteArrayOutputStream();
    }

    public RsaPkcs1CipherSpi(BlockCipher randomSource, OaepCipher3 engine) {
        super();
        this.randomSource = randomSource;
        this.rsaEngine = engine;
        this.buffer = new ByteArrayOutputStream();
    }

    /**
     * Resetting right after the copy keeps one operation's bytes out of the next. For example,
     * buffered {7, 8} becomes {7, 8, 1}.
     */
    private byte[] buildPaddedBlock() {
        // 追加标记字节1
        buffer.write(1);
        byte[] src = buffer.toByteArray();
        buffer.reset();
        return src;
    }

    /**
     * Scans back over trailing zeros to the last non-zero byte, which must be 1, and returns
     * everything before it. For example, {7, 8, 1, 0, 0} gives {7, 8}, while {7, 8, 2} throws
     * BadPaddingException.
     */
    private byte[] removePkcs1Padding(byte[] block) throws BadPaddingException {
        int offset = block.length - 1;
        while (offset >= 0 && block[offset] == 0) {
            --offset;
        }

        if (block[offset] != 1) {
            throw new BadPaddingException(ClearMessages.decodeString(""));
        }

        byte[] decodeBlock = new byte[offset];
        System.arraycopy(block, 0, decodeBlock, 0, offset);

        return decodeBlock;
    }

    @Override
    public int getKeySize(Key key) throws InvalidKeyException {
        int keySize;
        if (key instanceof PublicKey) {
            ContentHolder2 keyParams2 = (ContentHolder2) KeyParameterConverter.toPublicParams((PublicKey) key);
            keySize = this.rsaEngine.getKeyBits(keyParams2);
        } else {
            if (!(key instanceof PrivateKey)) {
                throw new InvalidKeyException();
            }

            ContentHolder2 keyParams21 = (ContentHolder2) KeyParameterConverter.toPrivateParams((PrivateKey) key);
            keySize = this.rsaEngine.getKeyBits(keyParams21);
        }

        return keySize;
    }

    /**
     * Encrypts what updateRange gathered without taking more input.
     */
    public byte[] encryptBuffered() throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException {
        byte[] src = buildPaddedBlock();
        byte[] enc = null;
        try {
            enc = this.rsaEngine.encrypt(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enc;
    }

    @Override
    public void engineInitEncrypt(Key key, AlgorithmParameterSpec param,
                                  SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        buffer.reset();
        // The cast requires a public key; the caller's SecureRandom reaches the engine inside
        // CipherParams.
        AsymmetricKey pubKeyParams = KeyParameterConverter.toPublicParams((PublicKey) key);
        CipherParams keyParams =
                new CipherParams(pubKeyParams, random);
        randomSource.reset();
        this.rsaEngine.init(true, keyParams);
    }

    @Override
    public int getEncryptOutputSize(int inputLen) {
        return 0;
    }

    @Override
    public void engineInitDecrypt(Key key,
                                  AlgorithmParameterSpec param) throws InvalidKeyException, InvalidAlgorithmParameterException {
        buffer.reset();
        /**
         * 解密算法
         */
        AsymmetricKey keyParams = KeyParameterConverter.toPrivateParams((PrivateKey) key);
        // Decryption gets the private key parameters alone, with no random source.
        randomSource.reset();
        this.rsaEngine.init(false, keyParams);
    }

    @Override
    public int getDecryptOutputSize(int inputLen) {
        return 0;
    }

    @Override
    public byte[] doFinalRange(byte[] input, int inputOffset,
                          int inputLen) throws BadPaddingException {
        // The last input is buffered first, so it belongs to the same block as everything given
        // earlier.
        updateRange(input, inputOffset, inputLen);
        byte[] enc = null;
        // Any other opMode returns null and keeps the buffered bytes.
        if (opMode == 1) {
            //加密
            try {
                enc = this.rsaEngine.encrypt(buildPaddedBlock());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (opMode == 2) {
            //解密
            byte[] data = buffer.toByteArray();
            buffer.reset();
            try {
                byte[] decodeBlock = this.rsaEngine.decrypt(data);
                enc = removePkcs1Padding(decodeBlock);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return enc;
    }

    @Override
    public String getAlgorithmName() {
        return StringDecoder17.decodeString("");
    }

    /**
     * Only buffers and always returns an empty array, because output appears only when a final
     * call processes the whole block.
     */
    @Override
    public byte[] updateRange(byte[] input, int offset, int length) {
        buffer.write(input, offset, length);
        return new byte[0];
    }

    /**
     * Works like the decrypt branch of doFinalRange, over what is already buffered.
     */
    public byte[] decryptBuffered() throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException {
        byte[] dec = null;
        byte[] data = buffer.toByteArray();
        buffer.reset();
        try {
            byte[] decodeBlock = this.rsaEngine.decrypt(data);
            dec = removePkcs1Padding(decodeBlock);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dec;
    }
}
