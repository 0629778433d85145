/*
 * Bytes fed through either update are gathered in a one-block buffer. A full block goes through
 * the chaining engine only when more input follows, so the last block, full or not, always waits
 * for doFinal. doFinal zero-pads that block and runs it through the engine, then passes the result
 * through a separate KFa cipher under the second and third keys, copies it out and resets. init
 * must come first: it splits the key and keys the engine, and the two trailing keys it stores
 * outlive reset.
 */
package com.spire.pdf.packages;

/**
 * The retail MAC of ISO/IEC 9797-1, MAC algorithm 3, over DES: a CBC-MAC of the zero-padded
 * message under the first key, its last block then deciphered under the second key and
 * enciphered under the third (the first again where a 16-byte key is given). The MAC is one
 * whole block, 8 bytes.
 */
public class tFa implements MacAlgorithm {
    /**
     * Wraps the given cipher. Once keyed with the first key, it chains every full block into
     * macBuffer.
     */
    private final BlockCipher2 engine;
    private final int macSize;
    private final byte[] macBuffer;
    private final byte[] inputBuffer;
    /**
     * The number of bytes waiting in inputBuffer, from 0 up to a whole block. It can sit at a
     * whole block until more input or doFinal arrives.
     */
    private int bufferOffset;
    /**
     * The keys of the final decipher and encipher steps. init sets them and reset leaves them
     * alone, so a reset MAC runs again with the same keys.
     */
    private KeyParameter lastKey2;
    private KeyParameter lastKey3;

    public tFa(BlockCipher2 cipher) {
        this.engine = new BlockCipherCore(cipher);
        this.macSize = cipher.getBlockSize();
        this.macBuffer = new byte[cipher.getBlockSize()];
        this.inputBuffer = new byte[cipher.getBlockSize()];
        this.bufferOffset = 0;
    }

    @Override
    public String getAlgorithmName() {
        return "ISO9797Alg3";
    }

    /** Takes a key of 16 or 24 bytes (two or three DES keys), alone or with an IV. */
    @Override
    public void init(CipherParameters2 params) {
        // Clearing the buffer first means a re-init drops any input gathered under the old key.
        reset();
        KeyParameter keyParam;
        if (params instanceof KeyParameter) {
            keyParam = (KeyParameter) params;
        } else if (params instanceof ParametersWithIV
                && ((ParametersWithIV) params).getParameters() instanceof KeyParameter) {
            keyParam = (KeyParameter) ((ParametersWithIV) params).getParameters();
        } else {
            throw new IllegalArgumentException("params must be an instance of KeyParameter or ParametersWithIV");
        }
        byte[] key = keyParam.getKey();
        KeyParameter key1;
        // A 16-byte key gives key1 from bytes 0-7 and key2 from bytes 8-15, and reuses key1 as
        // key3. Any length other than 16 or 24 is refused.
        if (key.length == 16) {
            key1 = new KeyParameter(key, 0, 8);
            this.lastKey2 = new KeyParameter(key, 8, 8);
            this.lastKey3 = key1;
        } else if (key.length == 24) {
            key1 = new KeyParameter(key, 0, 8);
            this.lastKey2 = new KeyParameter(key, 8, 8);
            this.lastKey3 = new KeyParameter(key, 16, 8);
        } else {
            throw new IllegalArgumentException("Key must be either 112 or 168 bit long");
        }
        // If an IV is given, it goes to the chaining engine only; the two final steps use none.
        if (params instanceof ParametersWithIV) {
            this.engine.init(true, new ParametersWithIV(key1, ((ParametersWithIV) params).getIV()));
        } else {
            this.engine.init(true, key1);
        }
    }

    @Override
    public int getMacSize() {
        return this.macSize;
    }

    @Override
    public void update(byte input) {
        // A full block is processed only once a further byte arrives, so the last block is kept
        // for doFinal.
        if (this.bufferOffset == this.inputBuffer.length) {
            this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);
            this.bufferOffset = 0;
        }
        this.inputBuffer[this.bufferOffset++] = input;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = this.engine.getBlockSize();
        // Example: with 3 bytes buffered and 20 more given, 5 fill the block, one whole block is
        // processed straight from the input, and the last 7 are buffered, leaving bufferOffset at
        // 7.
        int gapLength = blockSize - this.bufferOffset;
        if (length > gapLength) {
            System.arraycopy(input, offset, this.inputBuffer, this.bufferOffset, gapLength);
            this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);
            this.bufferOffset = 0;
            length -= gapLength;
            offset += gapLength;
            // The test is strictly greater, so input that ends on a block boundary leaves its last
            // full block buffered rather than processed.
            while (length > blockSize) {
                this.engine.processBlock(input, offset, this.macBuffer, 0);
                length -= blockSize;
                offset += blockSize;
            }
        }
        System.arraycopy(input, offset, this.inputBuffer, this.bufferOffset, length);
        this.bufferOffset += length;
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        int blockSize = this.engine.getBlockSize();
        // For an empty message or a partial block, zeros fill the block out; a full block gets no
        // padding.
        while (this.bufferOffset < blockSize) {
            this.inputBuffer[this.bufferOffset++] = 0;
        }
        this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);

        // the last block: deciphered under the second key, enciphered under the third
        BlockCipher2 des = new KFa();
        des.init(false, this.lastKey2);
        des.processBlock(this.macBuffer, 0, this.macBuffer, 0);
        des.init(true, this.lastKey3);
        des.processBlock(this.macBuffer, 0, this.macBuffer, 0);

        System.arraycopy(this.macBuffer, 0, output, outputOffset, this.macSize);
        // The reset lets the same instance start a new MAC under the same keys without another
        // init.
        reset();
        return this.macSize;
    }

    @Override
    public void reset() {
        for (int i = 0; i < this.inputBuffer.length; i++) {
            this.inputBuffer[i] = 0;
        }
        this.bufferOffset = 0;
        this.engine.reset();
    }
}
