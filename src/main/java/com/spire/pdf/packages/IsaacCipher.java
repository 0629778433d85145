/*
 * A byte stream cipher built on the ISAAC generator. init loads a key into 256 words of state,
 * generate refills 256 result words, and those words, packed into 1024 keystream bytes, are XORed
 * with the input one byte at a time. index tracks the position in the keystream, and the block is
 * refilled whenever index wraps back to 0. Encryption and decryption are the same operation, so
 * the direction flag passed to init has no effect, and reset reruns the key setup with the last
 * key given.
 */
package com.spire.pdf.packages;

/**
 * ISAAC (Indirection, Shift, Accumulate, Add, and Count) stream cipher.
 */
public class IsaacCipher implements StreamCipher {
    private final int sizeLog2 = 8;
    /**
     * There are 256 words of state; the keystream holds the same words as 1024 bytes, which is why
     * index is masked with 1023.
     */
    private final int size = 1 << sizeLog2;
    private int[] engineState = null;
    private int[] results = null;
    /**
     * a, b and c are the generator's accumulator, last result and call counter, and they carry
     * over from one generate call to the next.
     */
    private int a = 0;
    private int b = 0;
    private int c = 0;
    private int index = 0;
    private byte[] keyStream = new byte[size * 4];
    private byte[] workingKey = null;
    private boolean initialised = false;

    /**
     * Initialise the ISAAC engine.
     *
     * @param key the key bytes for the generator.
     */
    private void initKey(byte[] key) {
        this.workingKey = key;

        if (engineState == null) {
            engineState = new int[size];
        }

        if (results == null) {
            results = new int[size];
        }

        int i, j, k;

        // reset the state of the engine
        for (i = j = k = 0; i < size; i++, j++, k++) {
            engineState[i] = results[i] = 0;
        }

        a = b = c = 0;
        index = 0;

        // Key bytes are packed four per word with Pack.bytesToIntLE into results, which then seeds
        // the first mixing pass.
        byte[] tmp = new byte[key.length + (key.length & 3)];
        System.arraycopy(key, 0, tmp, 0, key.length);

        for (i = 0; i < tmp.length; i += 4) {
            results[i >>> 2] = Pack.bytesToIntLE(tmp, i);
        }

        int[] abcdefgh = new int[8];

        for (i = 0; i < 8; i++) {
            // 0x9e3779b9 is the golden-ratio constant ISAAC starts from; four mix rounds scramble
            // it before the key is folded in.
            abcdefgh[i] = 0x9e3779b9;
        }

        for (i = 0; i < 4; i++) {
            mix(abcdefgh);
        }

        // Pass 0 adds the seed words into the running eight and pass 1 adds the state from pass 0,
        // so every state word depends on every key word.
        for (i = 0; i < 2; i++) {
            for (j = 0; j < size; j += 8) {
                for (k = 0; k < 8; k++) {
                    abcdefgh[k] += (i < 1) ? results[j + k] : engineState[j + k];
                }

                mix(abcdefgh);

                for (k = 0; k < 8; k++) {
                    engineState[j + k] = abcdefgh[k];
                }
            }
        }

        // Because index is 0, the first byte processed calls generate again, so the batch produced
        // here never becomes keystream.
        generate();
        initialised = true;
    }

    /**
     * Runs the ISAAC mixing step.
     */
    private void mix(int[] abcdefgh) {
        // Each step XORs one word with a shifted neighbour and adds it into the words ahead,
        // shifting by 11, 2, 8, 16, 10, 4, 8 and 9 bits in turn.
        abcdefgh[0] ^= abcdefgh[1] << 11;
        abcdefgh[3] += abcdefgh[0];
        abcdefgh[1] += abcdefgh[2];

        abcdefgh[1] ^= abcdefgh[2] >>> 2;
        abcdefgh[4] += abcdefgh[1];
        abcdefgh[2] += abcdefgh[3];

        abcdefgh[2] ^= abcdefgh[3] << 8;
        abcdefgh[5] += abcdefgh[2];
        abcdefgh[3] += abcdefgh[4];

        abcdefgh[3] ^= abcdefgh[4] >>> 16;
        abcdefgh[6] += abcdefgh[3];
        abcdefgh[4] += abcdefgh[5];

        abcdefgh[4] ^= abcdefgh[5] << 10;
        abcdefgh[7] += abcdefgh[4];
        abcdefgh[5] += abcdefgh[6];

        abcdefgh[5] ^= abcdefgh[6] >>> 4;
        abcdefgh[0] += abcdefgh[5];
        abcdefgh[6] += abcdefgh[7];

        abcdefgh[6] ^= abcdefgh[7] << 8;
        abcdefgh[1] += abcdefgh[6];
        abcdefgh[7] += abcdefgh[0];

        abcdefgh[7] ^= abcdefgh[0] >>> 9;
        abcdefgh[2] += abcdefgh[7];
        abcdefgh[0] += abcdefgh[1];
    }

    private void generate() {
        int x = 0;
        int y = 0;

        // c counts calls and b is advanced by it, so successive batches differ even when the state
        // repeats.
        b += ++c;

        for (int i = 0, j = 0; i < size; i++) {
            x = engineState[j];
            // The shift applied to a cycles through left 13, right 6, left 2 and right 16 by word
            // position.
            switch (j & 3) {
                case 0:
                    a ^= (a << 13);
                    break;
                case 1:
                    a ^= (a >>> 6);
                    break;
                case 2:
                    a ^= (a << 2);
                    break;
                case 3:
                    a ^= (a >>> 16);
                    break;
            }
            // Adds the word half the table away, using size - 1 as a wrap mask.
            a += engineState[(j + (size / 2)) & (size - 1)];
            // The new state word is found indirectly through bits of the old word x, and the
            // result is then found through bits of the new word y.
            engineState[j] = y = engineState[(x >>> 2) & (size - 1)] + a + b;
            results[j++] = b = x + engineState[(y >>> 10) & (size - 1)];
        }
    }

    @Override
    public void reset() {
        // Reruns the full key setup with the stored key, so the keystream restarts from its
        // beginning.
        initKey(workingKey);
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        // Requires init to have been called; the bounds checks come before the loop, so nothing is
        // written when either range is too short.
        if (!initialised) {
            throw new IllegalStateException(getAlgorithmName() + EngineStrings.decode(""));
        }

        if (inOff + len > in.length) {
            throw new DataLengthException(CipherStrings.decode(""));
        }

        if (outOff + len > out.length) {
            throw new OutputLengthException(EngineStrings.decode(""));
        }

        for (int i = 0; i < len; i++) {
            if (index == 0) {
                generate();
                keyStream = Pack.intsToBytesLE(results);
            }
            out[i + outOff] = (byte) (keyStream[index] ^ in[i + inOff]);
            // Wraps from 1023 to 0, which makes the next byte trigger a refill.
            index = (index + 1) & 1023;
        }

        return len;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        // Only KeyParameter is accepted, and forEncryption is ignored because XOR is its own
        // inverse.
        if (params instanceof KeyParameter) {
            initKey(((KeyParameter) params).getKey());
        } else {
            throw new IllegalArgumentException(CipherStrings.decode("") + params.getClass().getName());
        }
    }

    @Override
    public byte returnByte(byte in) {
        // Does the same as one step of processBytes but skips the initialised and bounds checks.
        if (index == 0) {
            generate();
            keyStream = Pack.intsToBytesLE(results);
        }
        byte out = (byte) (keyStream[index] ^ in);
        index = (index + 1) & 1023;

        return out;
    }

    @Override
    public String getAlgorithmName() {
        return CipherStrings.decode("");
    }
}
