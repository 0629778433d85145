package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.BlockTransform;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;

/**
 * The AES (Rijndael) block cipher with a key, an initialization vector, a mode
 * (1 CBC, 2 ECB) and a padding (1 none, 2 PKCS #7), computed by the platform's
 * cipher. It makes the transforms that encrypt and decrypt with these. The
 * short names beside the plain ones are the same operations under the names
 * some callers use.
 */
public class Rijndael {
    private static final int BLOCK_SIZE = 16;

    private int mode = 1;
    private int padding = 2;
    private int keySize = 256;
    private byte[] key;
    private byte[] iv = new byte[BLOCK_SIZE];

    public static Rijndael create() {
        return new Rijndael();
    }

    public static Rijndael xY() {
        return create();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void Zvc(int mode) {
        setMode(mode);
    }

    /** The size of the key in bits. */
    public void setKeySize(int bits) {
        this.keySize = bits;
    }

    public void zcB(int bits) {
        setKeySize(bits);
    }

    public void setKey(byte[] key) {
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            throw new IllegalArgumentException();
        }
        this.key = key.clone();
        this.keySize = key.length * 8;
    }

    public void IBA(byte[] key) {
        setKey(key);
    }

    public void setIV(byte[] iv) {
        if (iv.length != BLOCK_SIZE) {
            throw new IllegalArgumentException();
        }
        this.iv = iv.clone();
    }

    public void kAB(byte[] iv) {
        setIV(iv);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void TYf(int padding) {
        setPadding(padding);
    }

    public BlockTransform createEncryptor() {
        return new AesTransform(Cipher.ENCRYPT_MODE);
    }

    public BlockTransform rXf() {
        return createEncryptor();
    }

    public BlockTransform createDecryptor() {
        return new AesTransform(Cipher.DECRYPT_MODE);
    }

    public BlockTransform Ywf() {
        return createDecryptor();
    }

    /** Encrypts or decrypts whole blocks, and pads or unpads at the final block. */
    private final class AesTransform implements BlockTransform {
        private final Cipher cipher;
        private boolean disposed;

        AesTransform(int direction) {
            if (key == null) {
                throw new IllegalStateException();
            }
            String transformation = "AES/" + (mode == 2 ? "ECB" : "CBC") + "/"
                    + (padding == 1 ? "NoPadding" : "PKCS5Padding");
            try {
                cipher = Cipher.getInstance(transformation);
                SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                if (mode == 2) {
                    cipher.init(direction, keySpec);
                } else {
                    cipher.init(direction, keySpec, new IvParameterSpec(iv));
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public byte[] process(byte[] data, int start, int length) {
            try {
                return cipher.doFinal(data, start, length);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int processInto(byte[] source, int offset, int count, byte[] dest, int destOffset) {
            // the returned array, not an output buffer: Android's provider (Conscrypt) asks room
            // for a padding block more than update gives
            byte[] out = cipher.update(source, offset, count);
            if (out == null) {
                return 0;
            }
            System.arraycopy(out, 0, dest, destOffset, out.length);
            return out.length;
        }

        /** Whole blocks can be transformed one call after another. */
        @Override
        public boolean isReady() {
            return true;
        }

        /** The size of an input block. */
        @Override
        public int getLimit() {
            return BLOCK_SIZE;
        }

        @Override
        public boolean isClosed() {
            return disposed;
        }

        /** The size of an output block. */
        @Override
        public int getOutputSize() {
            return BLOCK_SIZE;
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
