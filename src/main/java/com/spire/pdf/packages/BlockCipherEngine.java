package com.spire.pdf.packages;

/**
 * The library's other AES engine: the same cipher as {@link AesEngine}, one block at a time after
 * {@code init}, and also set up once with a key for both directions ({@link #encryptBlock},
 * {@link #decryptBlock}) and run over several whole blocks at once ({@link #processBlocks}).
 */
public class BlockCipherEngine extends AesEngine implements BlockCipher3 {
    private AesEngine encryptor;
    private AesEngine decryptor;

    public BlockCipherEngine() {
    }

    /** An engine keyed for both directions; a short key is one block long, a long key longer. */
    public BlockCipherEngine(CipherKeyMode mode, byte[] key) {
        boolean shortKey = key.length == getBlockSize();
        if (shortKey != (mode == CipherKeyMode.SHORT_KEY)) {
            throw new IllegalArgumentException("Key length does not match the key mode");
        }
        encryptor = new AesEngine();
        encryptor.init(true, new KeyParameter(key));
        decryptor = new AesEngine();
        decryptor.init(false, new KeyParameter(key));
        init(true, new KeyParameter(key));
    }

    /** Returns the library's hidden string as it is: it stays hidden. */
    public static String decodeString(String text) {
        return text;
    }

    public int encryptBlock(byte[] in, byte[] out, int outOff) {
        return keyed(encryptor).processBlock(in, 0, out, outOff);
    }

    public int decryptBlock(byte[] in, byte[] out, int outOff) {
        return keyed(decryptor).processBlock(in, 0, out, outOff);
    }

    private static AesEngine keyed(AesEngine engine) {
        if (engine == null) {
            throw new IllegalStateException("The engine was not set up with a key");
        }
        return engine;
    }

    /** Processes {@code len} bytes, a whole number of blocks; returns the bytes written. */
    public int processBlocks(byte[] in, int inOff, int len, byte[] out, int outOff) {
        int blockSize = getBlockSize();
        if (len % blockSize != 0) {
            throw new DataLengthException("input is not a whole number of blocks");
        }
        int done = 0;
        while (done < len) {
            done += processBlock(in, inOff + done, out, outOff + done);
        }
        return done;
    }
}
