/*
 * Encrypts or decrypts by XORing data with a keystream made by the Salsa20 core function, one
 * 64-byte block at a time. setKey loads key words, constants and the 8-byte nonce into the 16-word
 * engineState, where words 8 and 9 hold the 64-bit block counter, and generateKeyStream runs
 * salsaCore over that state into keyStream. init must run before processBytes or returnByte; it
 * loads key and nonce and calls reset, which rewinds to block 0. index tracks the next unused
 * keystream byte, and each time it wraps past 63 the block counter steps and a new block is
 * generated. A separate three-word byte counter caps total output at 2^69 bytes.
 */
package com.spire.pdf.packages;

public class ArxStreamCipher implements StreamCipher2 {
    /**
     * Top part of the byte-use counter; it changes only when counterCarry wraps, and output is
     * refused once it reaches 32 (bit 0x20).
     */
    private int counterHigh;
    /**
     * Middle 32 bits of the byte-use counter, incremented when counterLow wraps past its unsigned
     * maximum.
     */
    private int counterCarry;
    /**
     * Low 32 bits of the byte-use counter, read as unsigned; this count is separate from the block
     * counter held in engineState.
     */
    private int counterLow;
    /**
     * Offset of the next keystream byte within keyStream, kept in 0..63 by masking with 63.
     */
    private int index = 0;
    /**
     * Cipher input words: 0, 5, 10 and 15 hold constants, 1-4 and 11-14 the key, 6-7 the nonce,
     * and 8-9 the low and high halves of the block counter.
     */
    public int[] engineState = new int[16];
    /**
     * Output buffer of salsaCore, packed into keyStream after each block.
     */
    public int[] x = new int[16];
    /**
     * Current 64-byte keystream block, the packed form of the 16 words in x.
     */
    private byte[] keyStream = new byte[64];
    /**
     * Set only at the end of a successful init; processBytes and the key-less re-init path check
     * it.
     */
    private boolean initialised = false;
    /**
     * rounds the cipher will iterate through
     **/
    public int rounds;
    private static final int STATE_WORDS = 16;
    /**
     * Four constant words placed into the state when a 32-byte key is set.
     */
    public static final byte[] SIGMA_32 =
            Latin1Codec.toLatin1Bytes(ElGamalProviderNames.decode(""));
    /**
     * Constant words used in place of SIGMA_32 when a 16-byte key is set.
     */
    public static final byte[] SIGMA_16 =
            Latin1Codec.toLatin1Bytes(ValueStore.decode(""));
    public static final int DEFAULT_ROUNDS = 20;

    public ArxStreamCipher() {
        this(DEFAULT_ROUNDS);
    }

    /**
     * Rounds must be positive and even because salsaCore performs them two at a time; for example
     * 20 passes, while 0 or 7 throw.
     */
    public ArxStreamCipher(int rounds) {
        if (rounds <= 0 || ((rounds & 1) != 0)) {
            throw new IllegalArgumentException(ValueStore.decode(""));
        }
        this.rounds = rounds;
    }

    /**
     * Adds a byte count to the three-word counter and returns true when the total reaches the
     * 2^69-byte limit. A carry is detected when the 32-bit sum, read as unsigned, wrapped: with
     * counterLow at -1 (0xFFFFFFFF) and value 1 the sum is 0, below value and non-negative, so
     * counterCarry increments; with counterLow at Integer.MAX_VALUE and value 1 the sum is
     * negative and no carry occurs.
     */
    private boolean advanceCounter(int value) {
        counterLow += value;
        if ((counterLow < value)) {
            if (counterLow >= 0) {
                counterCarry++;
                if (counterCarry == 0) {
                    counterHigh++;
                    if ((counterHigh & 0x20) != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies the Salsa20 core to a 16-word input: each loop pass does a column round and then a
     * row round, so rounds counts single rounds and must be even. in and out must each hold
     * exactly 16 words.
     */
    public static void salsaCore(int rounds, int[] in, int[] out) {
        if (in.length != 16) {
            throw new IllegalArgumentException();
        }
        if (out.length != 16) {
            throw new IllegalArgumentException();
        }
        if (rounds % 2 != 0) {
            throw new IllegalArgumentException(ValueStore.decode(""));
        }
        // Works on local copies so in stays intact for the final addition, which also lets out be
        // the same array as in.
        int x00 = in[0];
        int x01 = in[1];
        int x02 = in[2];
        int x03 = in[3];
        int x04 = in[4];
        int x05 = in[5];
        int x06 = in[6];
        int x07 = in[7];
        int x08 = in[8];
        int x09 = in[9];
        int x10 = in[10];
        int x11 = in[11];
        int x12 = in[12];
        int x13 = in[13];
        int x14 = in[14];
        int x15 = in[15];
        while (rounds > 0) {
            // Column round: each group of four steps mixes one column of the 4x4 word grid,
            // starting from the diagonal word 0, 5, 10 or 15.
            int t0 = x00 + x12;
            x04 ^= rotateLeft(t0, 7);
            int t4 = x04 + x00;
            x08 ^= rotateLeft(t4, 9);
            int t8 = x08 + x04;
            x12 ^= rotateLeft(t8, 13);
            int t12 = x12 + x08;
            x00 ^= rotateLeft(t12, 18);

            int t5 = x05 + x01;
            x09 ^= rotateLeft(t5, 7);
            int t9 = x09 + x05;
            x13 ^= rotateLeft(t9, 9);
            int t13 = x13 + x09;
            x01 ^= rotateLeft(t13, 13);
            int t1 = x01 + x13;
            x05 ^= rotateLeft(t1, 18);

            int t10 = x10 + x06;
            x14 ^= rotateLeft(t10, 7);
            int t14 = x14 + x10;
            x02 ^= rotateLeft(t14, 9);
            int t2 = x02 + x14;
            x06 ^= rotateLeft(t2, 13);
            int t6 = x06 + x02;
            x10 ^= rotateLeft(t6, 18);

            int t15 = x15 + x11;
            x03 ^= rotateLeft(t15, 7);
            int t3 = x03 + x15;
            x07 ^= rotateLeft(t3, 9);
            int t7 = x07 + x03;
            x11 ^= rotateLeft(t7, 13);
            int t11 = x11 + x07;
            x15 ^= rotateLeft(t11, 18);

            // Row round: the same step pattern applied along each row, again starting from the
            // diagonal word.
            int t1v1 = x00 + x03;
            x01 ^= rotateLeft(t1v1, 7);
            int t2v1 = x01 + x00;
            x02 ^= rotateLeft(t2v1, 9);
            int t3v1 = x02 + x01;
            x03 ^= rotateLeft(t3v1, 13);
            int t0v1 = x03 + x02;
            x00 ^= rotateLeft(t0v1, 18);

            int t6v1 = x05 + x04;
            x06 ^= rotateLeft(t6v1, 7);
            int t7v1 = x06 + x05;
            x07 ^= rotateLeft(t7v1, 9);
            int t4v1 = x07 + x06;
            x04 ^= rotateLeft(t4v1, 13);
            int t5v1 = x04 + x07;
            x05 ^= rotateLeft(t5v1, 18);

            int t11v1 = x10 + x09;
            x11 ^= rotateLeft(t11v1, 7);
            int t8v1 = x11 + x10;
            x08 ^= rotateLeft(t8v1, 9);
            int t9v1 = x08 + x11;
            x09 ^= rotateLeft(t9v1, 13);
            int t10v1 = x09 + x08;
            x10 ^= rotateLeft(t10v1, 18);

            int t12v1 = x15 + x14;
            x12 ^= rotateLeft(t12v1, 7);
            int t13v1 = x12 + x15;
            x13 ^= rotateLeft(t13v1, 9);
            int t14v1 = x13 + x12;
            x14 ^= rotateLeft(t14v1, 13);
            int t15v1 = x14 + x13;
            x15 ^= rotateLeft(t15v1, 18);

            // One column round plus one row round make a double round, hence the decrement by 2.
            rounds -= 2;
        }
        // Adds the original input words back to the mixed words, each addition wrapping modulo
        // 2^32.
        out[0] = x00 + in[0];
        out[1] = x01 + in[1];
        out[2] = x02 + in[2];
        out[3] = x03 + in[3];
        out[4] = x04 + in[4];
        out[5] = x05 + in[5];
        out[6] = x06 + in[6];
        out[7] = x07 + in[7];
        out[8] = x08 + in[8];
        out[9] = x09 + in[9];
        out[10] = x10 + in[10];
        out[11] = x11 + in[11];
        out[12] = x12 + in[12];
        out[13] = x13 + in[13];
        out[14] = x14 + in[14];
        out[15] = x15 + in[15];
    }

    //left rotate   shift
    public static int rotateLeft(int number, int bits) {
        // Relies on Java masking shift distances to their low five bits, so -bits acts as 32 -
        // bits; for bits = 7 the right shift is 25.
        return (number << (bits)) | (number >>> (-bits));
    }

    /**
     * Counts one byte against the same 2^69-byte limit as advanceCounter; counterLow reaching 0
     * means it wrapped from -1 (0xFFFFFFFF).
     */
    private boolean isCounterWrapped() {
        counterLow++;
        if (counterLow == 0) {
            counterCarry++;
            if (counterCarry == 0) {
                counterHigh++;
                if ((counterHigh & 0x20) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the byte-use counter only; the block counter words are cleared separately by
     * clearState.
     */
    private void resetCounter() {
        counterLow = counterCarry = counterHigh = 0;
    }

    @Override
    public void reset() {
        // Rewinds to byte 0 of block 0 and regenerates that block while keeping the loaded key and
        // nonce; the byte-use limit starts over as well.
        index = 0;
        resetCounter();
        clearState();
        generateKeyStream(keyStream);
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        // init must have loaded a key and nonce first.
        if (!initialised) {
            throw new IllegalStateException(getAlgorithmName() + ElGamalProviderNames.decode(""));
        }

        // Checks that both buffers can hold len bytes from their offsets before anything is
        // written.
        if (inOff + len > in.length) {
            throw new DataLengthException(ValueStore.decode(""));
        }

        if (outOff + len > out.length) {
            throw new OutputLengthException(ElGamalProviderNames.decode(""));
        }
        // Charges the whole length against the byte limit before the loop, so an over-limit
        // request throws before any output is written.
        if (advanceCounter(len)) {
            throw new MaxBytesExceededException(ValueStore.decode(""));
        }
        for (int i = 0; i < len; i++) {
            out[i + outOff] = (byte) (keyStream[index] ^ in[i + inOff]);
            // Masking with 63 turns 64 into 0; that wrap means the current block is used up, so
            // the counter steps and the next block is generated before the following byte.
            index = (index + 1) & 63;
            if (index == 0) {
                incrementCounter();
                generateKeyStream(keyStream);
            }
        }
        // Always returns len, because every input byte is processed.
        return len;
    }

    /**
     * Steps the 64-bit block counter, carrying from word 8 into word 9 when word 8 wraps from -1
     * to 0.
     */
    public void incrementCounter() {
        if (++engineState[8] == 0) {
            ++engineState[9];
        }
    }

    /**
     * @param forEncryption encryption or decryption
     * @param params        IV parameters, optionally wrapping a key parameter
     */
    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        // Only nonce-carrying parameters are accepted, and the nonce must be exactly
        // getNonceSize() bytes, which is 8 here.
        if (!(params instanceof ParametersWithIV)) {
            throw new IllegalArgumentException(getAlgorithmName() + ElGamalProviderNames.decode(""));
        }
        ParametersWithIV ivParams = (ParametersWithIV) params;
        byte[] nonce = ivParams.getIV();
        if (nonce == null || nonce.length != getNonceSize()) {
            throw new IllegalArgumentException(getAlgorithmName() + ValueStore.decode("") + getNonceSize()
                    + ElGamalProviderNames.decode(""));
        }
        // Inner parameters may be null to change only the nonce of a cipher already keyed; the key
        // words in engineState are then kept.
        params = ivParams.getParameters();
        if (params == null) {
            if (!initialised) {
                throw new IllegalStateException(getAlgorithmName() + ValueStore.decode(""));
            }
            setKey(null, nonce);
        } else if (params instanceof KeyParameter) {
            setKey(((KeyParameter) params).getKey(), nonce);
        } else {
            throw new IllegalArgumentException(getAlgorithmName() + ElGamalProviderNames.decode(""));
        }
        // setKey runs before reset so the first keystream block comes from the new key and nonce;
        // initialised is set only after everything above succeeded.
        reset();
        initialised = true;
    }

    public int getNonceSize() {
        return 8;
    }

    /**
     * Joins the two counter words into one 64-bit block count; masking word 8 with 0xFFFFFFFFL
     * stops its sign bit spreading into the high half, so word 9 = 1 and word 8 = -1 give
     * 0x1FFFFFFFF.
     */
    public long getCounter() {
        return (((long) engineState[9]) << 32) | (engineState[8] & 0xFFFFFFFFL);
    }

    @Override
    public byte returnByte(byte in) {
        // Charges one byte against the limit before producing it.
        if (isCounterWrapped()) {
            throw new MaxBytesExceededException(ElGamalProviderNames.decode(""));
        }

        byte out = (byte) (keyStream[index] ^ in);
        index = (index + 1) & 63;
        if (index == 0) {
            incrementCounter();
            generateKeyStream(keyStream);
        }
        return out;
    }

    public void clearState() {
        // Zeroes only the block counter words 8 and 9; key, constants and nonce stay.
        engineState[8] = engineState[9] = 0;
    }

    @Override
    public long seek(long position) {
        // Seeking is absolute: reset to position 0, then skip forward or back by position bytes.
        reset();
        return skip(position);
    }

    /**
     * A null key keeps the existing key and constant words and replaces only nonce words 6 and 7.
     * A 16-byte key fills both key halves from the same bytes 0-15, while a 32-byte key takes its
     * second half from bytes 16-31; the constant set chosen also follows the key length.
     */
    public void setKey(byte[] keyBytes, byte[] ivBytes) {
        if (keyBytes != null) {
            if ((keyBytes.length == 16 || keyBytes.length == 32)) {
                // do nothing
            } else {
                throw new IllegalArgumentException(getAlgorithmName() + ElGamalProviderNames.decode(""));
            }
            engineState[1] = Pack.bytesToInt(keyBytes, 0);
            engineState[2] = Pack.bytesToInt(keyBytes, 4);
            engineState[3] = Pack.bytesToInt(keyBytes, 8);
            engineState[4] = Pack.bytesToInt(keyBytes, 12);
            byte[] constants;
            int offset;
            if (keyBytes.length == 32) {
                constants = SIGMA_32;
                offset = 16;
            } else {
                constants = SIGMA_16;
                offset = 0;
            }
            engineState[11] = Pack.bytesToInt(keyBytes, offset);
            engineState[12] = Pack.bytesToInt(keyBytes, offset + 4);
            engineState[13] = Pack.bytesToInt(keyBytes, offset + 8);
            engineState[14] = Pack.bytesToInt(keyBytes, offset + 12);
            engineState[0] = Pack.bytesToInt(constants, 0);
            engineState[5] = Pack.bytesToInt(constants, 4);
            engineState[10] = Pack.bytesToInt(constants, 8);
            engineState[15] = Pack.bytesToInt(constants, 12);
        }
        engineState[6] = Pack.bytesToInt(ivBytes, 0);
        engineState[7] = Pack.bytesToInt(ivBytes, 4);
    }

    /**
     * Produces one 64-byte block from the current state and counter without advancing the counter.
     */
    public void generateKeyStream(byte[] output) {
        salsaCore(rounds, engineState, x);
        Pack.intsToBytes(x, output, 0);
    }

    @Override
    public long skip(long numberOfBytes) {
        // Moves index one byte at a time, so the cost grows with the distance. Going forward, each
        // wrap past 63 steps the block counter; going back, the counter steps down before index
        // moves from 0 to 63, so skipping -1 from position 64 lands on block 0, byte 63.
        long remaining = numberOfBytes;
        if (remaining >= 0) {
            for (long i = 0; i < remaining; i++) {
                index = (index + 1) & 63;
                if (index == 0) {
                    incrementCounter();
                }
            }
        } else {
            for (long i = 0; i > remaining; i--) {
                if (index == 0) {
                    decrementCounter();
                }
                index = (index - 1) & 63;
            }
        }
        // Regenerates the block for the final position, since the loops only move index and
        // counter.
        generateKeyStream(keyStream);
        return numberOfBytes;
    }

    @Override
    public long getPosition() {
        // Absolute byte position; for example block counter 2 and index 5 give 2 * 64 + 5 = 133.
        return (getCounter() * 64) + index;
    }

    @Override
    public String getAlgorithmName() {
        String name = ValueStore.decode("");
        // Round counts other than 20 are appended, so 12 rounds gives the base name followed by
        // 12.
        if (rounds != DEFAULT_ROUNDS) {
            name += "" + rounds;
        }
        return name;
    }

    public void decrementCounter() {
        // Refuses to step below block 0, so a backward skip cannot go before the start of the
        // stream.
        if ((engineState[8] == 0) && (engineState[9] == 0)) {
            throw new IllegalStateException(ValueStore.decode(""));
        }

        // decrement
        if (--engineState[8] == -1) {
            // Word 8 going from 0 to -1 is a borrow out of the low half, taken from word 9.
            --engineState[9];
        }
    }
}
