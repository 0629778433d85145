package com.spire.pdf.packages;

/**
 * Counter (CTR, also SIC) mode over a block cipher: the cipher encrypts a counter block that
 * starts from the initialisation vector and goes up by one, as a big-endian number, for each
 * block; its output is XORed with the data. Encryption and decryption are the same operation.
 */
public class CounterMode implements BlockCipher2 {
    private final BlockCipher2 cipher;
    private final int blockSize;
    private final byte[] iv;
    private final byte[] counter;
    private final byte[] keystream;

    public CounterMode(BlockCipher2 cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.iv = new byte[blockSize];
        this.counter = new byte[blockSize];
        this.keystream = new byte[blockSize];
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (!(params instanceof ParametersWithIV)) {
            throw new IllegalArgumentException("CTR mode requires an initialisation vector");
        }
        ParametersWithIV ivParams = (ParametersWithIV) params;
        byte[] given = ivParams.getIV();
        if (given.length > blockSize) {
            throw new IllegalArgumentException("initialisation vector longer than the block size");
        }
        java.util.Arrays.fill(iv, (byte) 0);
        System.arraycopy(given, 0, iv, 0, given.length);
        reset();
        if (ivParams.getParameters() != null) {
            cipher.init(true, ivParams.getParameters());
        }
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/SIC";
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + blockSize > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        cipher.processBlock(counter, 0, keystream, 0);
        for (int i = 0; i < blockSize; i++) {
            out[outOff + i] = (byte) (keystream[i] ^ in[inOff + i]);
        }
        for (int i = blockSize - 1; i >= 0 && ++counter[i] == 0; i--) {
            // carry into the next byte up
        }
        return blockSize;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, counter, 0, blockSize);
        cipher.reset();
    }
}
