/*
 * Chains blocks in CBC mode over another block cipher, keeping one running vector between calls.
 * init stores the IV, resets the vector to it and keys the inner cipher. processBlock then
 * encrypts or decrypts one block and updates the vector each time, so blocks must be passed in
 * stream order. reset returns the vector to the IV without rekeying.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Cipher block chaining (CBC) over a block cipher: each plaintext block is XORed with the
 * previous ciphertext block (the IV for the first) before it is encrypted, and decryption undoes
 * it.
 */
public class BlockCipherCore implements BlockCipher2 {
    private final BlockCipher2 cipher;
    private final int blockSize;
    private final byte[] iv;
    /**
     * Running chaining value: the IV after a reset, then the last ciphertext block seen in either
     * direction.
     */
    private final byte[] cbcV;
    /**
     * During decryption, holds the incoming ciphertext, saved before the inner cipher writes
     * output that may overlap the input.
     */
    private final byte[] cbcNextV;
    private boolean encrypting;

    public BlockCipherCore(BlockCipher2 cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.iv = new byte[blockSize];
        this.cbcV = new byte[blockSize];
        this.cbcNextV = new byte[blockSize];
    }

    /**
     * The block cipher that the chaining runs over.
     */
    public BlockCipher2 getCore() {
        return cipher;
    }

    public BlockCipher2 getUnderlying() {
        return cipher;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        // Kept so that a change of direction without a new key is refused, since the inner cipher
        // would stay keyed the other way.
        boolean wasEncrypting = this.encrypting;
        this.encrypting = forEncryption;
        if (params instanceof ParametersWithIV) {
            ParametersWithIV ivParam = (ParametersWithIV) params;
            byte[] givenIv = ivParam.getIV();
            // With a 16-byte block, a 12-byte IV is rejected here.
            if (givenIv.length != blockSize) {
                throw new IllegalArgumentException("initialisation vector must be the same length as block size");
            }
            System.arraycopy(givenIv, 0, iv, 0, givenIv.length);
            // Runs after the copy so the vector starts from the new IV.
            reset();
            if (ivParam.getParameters() != null) {
                cipher.init(forEncryption, ivParam.getParameters());
            } else if (wasEncrypting != forEncryption) {
                throw new IllegalArgumentException("cannot change encrypting state without providing key.");
            }
        } else {
            reset();
            if (params != null) {
                cipher.init(forEncryption, params);
            } else if (wasEncrypting != forEncryption) {
                throw new IllegalArgumentException("cannot change encrypting state without providing key.");
            }
        }
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/CBC";
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        // Only the input length is checked; room in the output is left to the inner cipher.
        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (encrypting) {
            for (int i = 0; i < blockSize; i++) {
                // The plaintext is XORed into the vector in place, and the vector itself is then
                // encrypted.
                cbcV[i] ^= in[inOff + i];
            }
            int length = cipher.processBlock(cbcV, 0, out, outOff);
            // The ciphertext just written becomes the vector for the next block.
            System.arraycopy(out, outOff, cbcV, 0, blockSize);
            return length;
        }
        System.arraycopy(in, inOff, cbcNextV, 0, blockSize);
        int length = cipher.processBlock(in, inOff, out, outOff);
        for (int i = 0; i < blockSize; i++) {
            out[outOff + i] ^= cbcV[i];
        }
        System.arraycopy(cbcNextV, 0, cbcV, 0, blockSize);
        return length;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, cbcV, 0, iv.length);
        Arrays.fill(cbcNextV, (byte) 0);
        cipher.reset();
    }
}
