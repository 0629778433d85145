package com.spire.pdf.packages;

/**
 * A key-wrap transform made of a buffered cipher: wrapping is the cipher's encryption of the key
 * in one pass, unwrapping its decryption, each for the direction the transform was set up in.
 */
public class EncodingWrapper implements ByteTransform {

    private final Name cipher;
    private boolean forWrapping;

    public EncodingWrapper(Name cipher) {
        this.cipher = cipher;
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName();
    }

    @Override
    public void init(boolean forWrapping, CipherParameters2 params) {
        this.forWrapping = forWrapping;
        cipher.init(forWrapping, params);
    }

    /** Wraps the key: the cipher's output over it, finished. */
    @Override
    public byte[] processBytes(byte[] in, int inOff, int len) {
        if (!forWrapping) {
            throw new IllegalStateException("not set up for wrapping");
        }
        try {
            return cipher.finishDecode(in, inOff, len);
        } catch (PdfException8 e) {
            throw new CryptoException(e.getMessage());
        }
    }

    /** Unwraps the key: the cipher's output over the wrapped key, finished. */
    @Override
    public byte[] doFinal(byte[] in, int inOff, int len) throws PdfException8 {
        if (forWrapping) {
            throw new IllegalStateException("not set up for unwrapping");
        }
        return cipher.finishDecode(in, inOff, len);
    }
}
