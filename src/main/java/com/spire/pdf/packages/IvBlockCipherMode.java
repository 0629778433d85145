/*
 * Turns a block cipher with an 8-byte block into a counter keystream. init stores the IV and reset
 * copies it into the counter buffer. The first processBlock enciphers that buffer to seed two
 * 32-bit counters. Each block then advances both counters, enciphers them into a keystream block
 * and XORs that with the input, so one call serves for both directions. The inner cipher is always
 * initialised for encryption, and counter state carries across calls until reset or init.
 */
package com.spire.pdf.packages;

/**
 * The counter ("gamma") mode of GOST 28147-89 over a 64-bit block cipher: the IV is enciphered
 * once into two 32-bit counters N3 and N4 (little-endian halves); for each block N3 is advanced
 * by C2 modulo 2^32 and N4 by C1 modulo 2^32 - 1, the counters are enciphered, and the result is
 * XORed with the block. Encryption and decryption are the same.
 */
public class IvBlockCipherMode implements BlockCipher2 {
    private static final int C1 = 0x01010104;
    private static final int C2 = 0x01010101;

    private final BlockCipher2 cipher;
    private final int blockSize;
    private byte[] iv;
    private final byte[] counter;
    private final byte[] gamma;
    private boolean firstStep = true;
    private int n3;
    private int n4;

    public IvBlockCipherMode(BlockCipher2 cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        if (this.blockSize != 8) {
            throw new IllegalArgumentException("GCTR only for 64 bit block ciphers");
        }
        this.iv = new byte[blockSize];
        this.counter = new byte[blockSize];
        this.gamma = new byte[blockSize];
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (params instanceof ParametersWithIV) {
            ParametersWithIV withIv = (ParametersWithIV) params;
            byte[] given = withIv.getIV();
            this.iv = new byte[blockSize];
            // A short IV is right-aligned after zero bytes, so a 5-byte IV fills bytes 3 to 7; a
            // longer IV is cut to its first 8 bytes.
            if (given.length < blockSize) {
                System.arraycopy(given, 0, this.iv, blockSize - given.length, given.length);
            } else {
                System.arraycopy(given, 0, this.iv, 0, blockSize);
            }
            // Copies the new IV into the counter buffer and clears the seeding flag, so the next
            // block seeds the counters again.
            reset();
            if (withIv.getParameters() != null) {
                cipher.init(true, withIv.getParameters());
            }
        } else {
            reset();
            if (params != null) {
                cipher.init(true, params);
            }
        }
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/GCTR";
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + blockSize > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        // Seeding waits for the first block so that the key given in init is in place before the
        // IV is enciphered.
        if (firstStep) {
            firstStep = false;
            cipher.processBlock(counter, 0, gamma, 0);
            n3 = toInt(gamma, 0);
            n4 = toInt(gamma, 4);
        }
        n3 += C2;
        // n4 is read as unsigned; for n4 = 0xFFFFFFF0 the sum is 0x1010100F4, which wraps to
        // 0x010100F4 and then becomes 0x010100F5.
        long sum = (n4 & 0xFFFFFFFFL) + C1;
        if (sum > 0xFFFFFFFFL) {
            sum = (sum & 0xFFFFFFFFL) + 1; // the end-around carry of addition modulo 2^32 - 1
        }
        n4 = (int) sum;
        // The advanced counters overwrite the IV in the counter buffer until the next reset.
        toBytes(n3, counter, 0);
        toBytes(n4, counter, 4);
        cipher.processBlock(counter, 0, gamma, 0);
        // Output byte i depends only on input byte i, so in and out may be the same array at the
        // same offset.
        for (int i = 0; i < blockSize; i++) {
            out[outOff + i] = (byte) (gamma[i] ^ in[inOff + i]);
        }
        return blockSize;
    }

    @Override
    public void reset() {
        firstStep = true;
        n3 = 0;
        n4 = 0;
        System.arraycopy(iv, 0, counter, 0, blockSize);
        cipher.reset();
    }

    /**
     * Little-endian, the byte at off is the lowest; toBytes reverses it.
     */
    private static int toInt(byte[] in, int off) {
        return (in[off] & 0xFF) | (in[off + 1] & 0xFF) << 8 | (in[off + 2] & 0xFF) << 16 | (in[off + 3] & 0xFF) << 24;
    }

    private static void toBytes(int value, byte[] out, int off) {
        out[off] = (byte) value;
        out[off + 1] = (byte) (value >>> 8);
        out[off + 2] = (byte) (value >>> 16);
        out[off + 3] = (byte) (value >>> 24);
    }
}
