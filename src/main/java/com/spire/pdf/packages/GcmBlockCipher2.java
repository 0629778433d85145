/*
 * Implements GCM authenticated encryption over a 16-byte block cipher, producing counter-mode
 * output and a GHASH-based tag. init must be called first: it derives the hash subkey by
 * encrypting a zero block, builds the initial counter block j0 from the nonce, and feeds any
 * associated data from the parameters. Associated data is gathered in aadBuffer and hashed into
 * aadHash in 16-byte blocks, while message bytes pass through blockBuffer and are processed one
 * block at a time. doFinal handles the short tail, folds in associated data that arrived after the
 * message began, and appends or checks the tag. It then resets for the next message but keeps the
 * tag for getMac.
 */
package com.spire.pdf.packages;

public class GcmBlockCipher2 implements AeadCipher
{
    private static final int BLOCK_SIZE = 16;

    /**
     * Must be initialised for encryption by init, since both the keystream and the hash subkey use
     * the forward direction.
     */
    private BlockCipher2 cipher;
    private GcmMultiplier gcmMultiplier;

    private boolean forEncryption;
    private int tagLength;
    private byte[] nonce;
    private byte[] associatedData;
    /**
     * Initial counter block; encrypting it gives the mask XORed into the final GHASH value to form
     * the tag.
     */
    private byte[] j0;

    /**
     * The cipher's encryption of an all-zero block, which gcmMultiplier and mac are initialised
     * with.
     */
    private byte[] hashSubkey;
    /**
     * Starts as a copy of j0 and is incremented before each use, so the first message block uses
     * j0 plus one.
     */
    private byte[] counter;

    /**
     * Built lazily in doFinal and discarded by init whenever a new key changes hashSubkey.
     */
    private Exponentiator mac;

    private byte[] ghashState;

    /**
     * aadHash holds the hash of complete associated-data blocks, and hashTemp holds the hash that
     * finishAad copied into ghashState.
     */
    private byte[] aadHash;
    private byte[] hashTemp;
    private byte[] aadBuffer;
    private int aadBufferLen;
    /**
     * aadLength counts only complete hashed blocks until doFinal adds the pending partial length,
     * while aadLengthCounted is the amount folded in by finishAad.
     */
    private long aadLength;
    private long aadLengthCounted;

    /**
     * When decrypting it holds 16 + tagLength bytes, so the last tagLength bytes seen are withheld
     * as a possible tag.
     */
    private byte[] blockBuffer;
    private int bufferPos;
    private long dataLength;

    // These fields are set by doFinal
    private byte[] tag;

    /**
     * Constructs a new {@code GcmBlockCipher2} instance using the underlying block cipher.
     *
     * @param cipher the block cipher to wrap
     */
    public GcmBlockCipher2(BlockCipher2 cipher)
    {
        this(cipher, null);
    }

    /**
     * Constructs a new {@code GcmBlockCipher2} instance using the provided block cipher and a custom GCM multiplier.
     *
     * @param cipher     the block cipher to wrap
     * @param multiplier the GCM multiplier to use
     */
    public GcmBlockCipher2(BlockCipher2 cipher, GcmMultiplier multiplier)
    {
        // Rejects any cipher whose block size is not 16 bytes; without a multiplier, a
        // BasicGcmMultiplier is used.
        if (cipher.getBlockSize() != BLOCK_SIZE)
        {
            throw new IllegalArgumentException(DiagnosticText.message(""));
        }
        if (multiplier == null)
        {
            multiplier = new BasicGcmMultiplier();
        }

        this.cipher = cipher;
        this.gcmMultiplier = multiplier;
    }

    /**
     * @param bytes  the block to XOR into
     * @param src    the bytes to XOR
     * @param srcOff the offset in src
     * @param len    the number of bytes to XOR
     */
    private static void xorPartial(byte[] bytes, byte[] src, int srcOff, int len)
    {
        // Only the first len bytes of the destination change, so a short input acts as if
        // zero-padded to a full block.
        for (int i = len - 1; i >= 0; --i)
        {
            bytes[i] ^= src[srcOff + i];
        }
    }

    /**
     * @param dst the block to XOR into
     * @param src the block to XOR
     */
    private static void xorBlock(byte[] dst, byte[] src)
    {
        for (int i = BLOCK_SIZE - 1; i >= 0; --i)
        {
            dst[i] ^= src[i];
        }
    }

    private void xorAndMultiply(byte[] state, byte[] src)
    {
        xorBlock(state, src);
        gcmMultiplier.multiplyH(state);
    }

    private void xorPartialAndMultiply(byte[] state, byte[] src, int srcOff, int len)
    {
        xorPartial(state, src, srcOff, len);
        gcmMultiplier.multiplyH(state);
    }

    @Override
    public int doFinal(byte[] out, int outOff) throws IllegalStateException, PdfException8
    {
        // A message with no complete block never reached processBlockOutput, so associated data is
        // moved into ghashState here.
        if (dataLength == 0)
        {
            finishAad();
        }

        int extra = bufferPos;

        // When decrypting, the last tagLength buffered bytes are the received tag and are not
        // decrypted; fewer than that is an error.
        if (!forEncryption)
        {
            if (extra < tagLength)
            {
                throw new PdfException8(DiagnosticText.message(""));
            }
            extra -= tagLength;
        }

        if (extra > 0)
        {
            if (out.length < outOff + extra)
            {
                throw new OutputLengthException(StringDecoderB6.text(""));
            }

            processPartialBlock(blockBuffer, 0, extra, out, outOff);
        }

        // From here aadLength is the total associated-data byte count.
        aadLength += aadBufferLen;

        // Final gHASH
        if (aadLength > aadLengthCounted)
        {
            if (aadBufferLen > 0)
            {
                xorPartialAndMultiply(aadHash, aadBuffer, 0, aadBufferLen);
            }

            if (aadLengthCounted > 0)
            {
                xorBlock(aadHash, hashTemp);
            }

            // Rounds the data length up to whole 16-byte blocks: 40 bytes gives (320 + 127) >>> 7
            // = 3.
            long multiples = (dataLength * 8 + 127) >>> 7;
            byte[] power = new byte[BLOCK_SIZE];
            if (mac == null)
            {
                mac = new PointPowerCache();
                mac.init(hashSubkey);
            }
            mac.multiplyScalar(multiples, power);
            gfMultiply(aadHash, power);

            xorBlock(ghashState, aadHash);
        }

        // Final gHASH
        byte[] X = new byte[BLOCK_SIZE];
        // The length block holds the associated-data and message lengths in bits, in its first and
        // second halves.
        Pack.writeLong(aadLength * 8, X, 0);
        Pack.writeLong(dataLength * 8, X, 8);

        xorAndMultiply(ghashState, X);

        byte[] tag = new byte[BLOCK_SIZE];
        // The tag is the encrypted j0 XORed with the final hash, cut to tagLength bytes.
        cipher.processBlock(j0, 0, tag, 0);
        xorBlock(tag, ghashState);

        this.tag = new byte[tagLength];
        System.arraycopy(tag, 0, this.tag, 0, tagLength);

        if (forEncryption)
        {
            // Append tag to output
            if (out.length < outOff + extra + tagLength)
            {
                throw new OutputLengthException(DiagnosticText.message(""));
            }

            // When encrypting, bufferPos equals extra, so the tag lands right after the tail bytes
            // just written.
            System.arraycopy(this.tag, 0, out, bufferPos + outOff, tagLength);

            extra += tagLength;
        }
        else
        {
            // Check for constant Time Verification
            byte[] msgTag = new byte[tagLength];
            // The received tag sits right after the tail in blockBuffer; the tail plaintext is
            // already in out if this check throws.
            System.arraycopy(blockBuffer, extra, msgTag, 0, tagLength);

            if (!ArrayUtils.constantTimeAreEqual(this.tag, msgTag))
            {
                throw new PdfException8(StringDecoderB6.text(""));
            }
        }

        // Passing false keeps the tag so getMac can return it after the call; the return value
        // counts the tail plus, when encrypting, the tag.
        reset(false);

        return extra;
    }

    @Override
    public byte[] getMac()
    {
        return ArrayUtils.copy(tag);
    }

    @Override
    public String getAlgorithmName()
    {
        return cipher.getAlgorithmName() + StringDecoderB6.text("");
    }

    @Override
    public int getOutputSize(int len)
    {
        // Encrypting 20 new bytes with nothing buffered and a 16-byte tag gives 36; decryption
        // subtracts the tag, never below zero.
        int totalData = len + bufferPos;

        if (forEncryption)
        {
            return totalData + tagLength;
        }

        return totalData < tagLength ? 0 : totalData - tagLength;
    }

    @Override
    public int getUpdateOutputSize(int len)
    {
        int totalData = len + bufferPos;
        if (!forEncryption)
        {
            if (totalData < tagLength)
            {
                return 0;
            }
            totalData -= tagLength;
        }
        // Only whole blocks are emitted by updates: decrypting 20 bytes with 16 buffered and a
        // 16-byte tag gives 36 - 16 = 20, rounded down to 16.
        return totalData - totalData % BLOCK_SIZE;
    }

    @Override
    public void processAadByte(byte in)
    {
        // Bytes wait in aadBuffer until a full block can be hashed; a partial block is hashed
        // later by finishAad or doFinal.
        aadBuffer[aadBufferLen] = in;
        if (++aadBufferLen == BLOCK_SIZE)
        {
            xorAndMultiply(aadHash, aadBuffer);
            aadBufferLen = 0;
            aadLength += BLOCK_SIZE;
        }

    }

    @Override
    public void processAadBytes(byte[] in, int inOff, int len)
    {
        for (int i = 0; i < len; ++i)
        {
            aadBuffer[aadBufferLen] = in[inOff + i];
            if (++aadBufferLen == BLOCK_SIZE)
            {
                xorAndMultiply(aadHash, aadBuffer);
                aadBufferLen = 0;
                aadLength += BLOCK_SIZE;
            }
        }
    }

    @Override
    public int processByte(byte in, byte[] out, int outOff) throws DataLengthException
    {
        int result = 0;

        blockBuffer[bufferPos] = in;
        // Returns 16 when a block was emitted into out at outOff, else 0.
        if (++bufferPos == blockBuffer.length)
        {
            result = BLOCK_SIZE;
            processBlockOutput(out, outOff);
        }

        return result;
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException
    {
        // Only the input range is checked here; each emitted block's output space is checked in
        // processBlockOutput.
        if (in.length < inOff + len)
        {
            throw new DataLengthException(DiagnosticText.message(""));
        }

        int resultLen = 0;

        for (int i = 0; i < len; ++i)
        {
            blockBuffer[bufferPos] = in[inOff + i];
            if (++bufferPos == blockBuffer.length)
            {
                // Each emitted block goes 16 bytes further into out, and the returned count is the
                // total written.
                processBlockOutput(out, outOff + resultLen);
                resultLen += BLOCK_SIZE;
            }
        }

        return resultLen;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException
    {
        this.forEncryption = forEncryption;
        this.tag = null;

        KeyParameter newKey;

        if (params instanceof AeadParameters)
        {
            AeadParameters param = (AeadParameters) params;

            nonce = param.getNonce();
            associatedData = param.getAssociatedText();

            // The tag size must be 32 to 128 bits in whole bytes: 96 bits gives a 12-byte tag.
            int macSizeBits = param.getMacSize();
            if (macSizeBits < 32 || macSizeBits > 128 || macSizeBits % 8 != 0)
            {
                throw new IllegalArgumentException(DiagnosticText.message("") + macSizeBits);
            }
            tagLength = macSizeBits / 8;

            newKey = param.getKey();
        }
        else if (params instanceof ParametersWithIV)
        {
            ParametersWithIV param = (ParametersWithIV) params;

            nonce = param.getIV();
            associatedData = null;
            // With plain IV parameters the tag is the full 16 bytes and there is no preset
            // associated data.
            tagLength = BLOCK_SIZE;

            newKey = (KeyParameter) param.getParameters();
        }
        else
        {
            throw new IllegalArgumentException(StringDecoderB6.text(""));
        }

        int bufferLength = forEncryption ? BLOCK_SIZE : (BLOCK_SIZE + tagLength);
        this.blockBuffer = new byte[bufferLength];

        if (nonce == null || nonce.length < 1)
        {
            throw new IllegalArgumentException(DiagnosticText.message(""));
        }

        // A null key keeps the previous hash subkey and cipher key, so only the nonce changes;
        // this fails if no key was ever set.
        if (newKey != null)
        {
            this.cipher.init(true, newKey);

            this.hashSubkey = new byte[BLOCK_SIZE];
            this.cipher.processBlock(hashSubkey, 0, hashSubkey, 0);

            this.gcmMultiplier.init(hashSubkey);
            // Cached values in mac depend on the old hash subkey, so they are discarded.
            this.mac = null;
        }
        else if (hashSubkey == null)
        {
            throw new IllegalArgumentException(StringDecoderB6.text(""));
        }

        this.j0 = new byte[BLOCK_SIZE];

        // A 12-byte nonce forms j0 directly as the nonce followed by a 32-bit counter of 1.
        if (nonce.length == 12)
        {
            // Nonce to bytes block (optimized)
            System.arraycopy(nonce, 0, j0, 0, nonce.length);
            j0[BLOCK_SIZE - 1] = 0x01;
        }
        else
        {
            // Hash j0 and nonce bytes
            ghashPartial(j0, nonce, nonce.length);

            // Hash extra length block (blank and length info)
            byte[] X = new byte[BLOCK_SIZE];
            // Other nonce lengths are hashed zero-padded, then a block with the nonce's bit length
            // in its second half, e.g. 128 for 16 bytes.
            Pack.writeLong(nonce.length * 8L, X, 8);
            xorAndMultiply(j0, X);
        }

        this.ghashState = new byte[BLOCK_SIZE];

        // Initialise the associated data
        this.aadHash = new byte[BLOCK_SIZE];
        this.hashTemp = new byte[BLOCK_SIZE];
        this.aadBuffer = new byte[BLOCK_SIZE];
        this.aadBufferLen = 0;
        this.aadLength = 0L;
        this.aadLengthCounted = 0L;

        // Initialise the data
        this.counter = ArrayUtils.copy(j0);
        this.bufferPos = 0;
        this.dataLength = 0L;

        if (associatedData != null)
        {
            processAadBytes(associatedData, 0, associatedData.length);
        }
    }

    @Override
    public void reset()
    {
        reset(true);
    }

    @Override
    public BlockCipher2 getUnderlyingCipher()
    {
        return cipher;
    }

    // Shifts the 128-bit block right by one bit
    private static void shiftRightBlock(byte[] v)
    {
        int i = 0;
        int carry = 0;

        while (true)
        {
            // Each byte's low bit carries into the next byte's top bit; the bit leaving the last
            // byte is dropped, so callers read it first.
            int x = v[i] & 0xff;
            v[i] = (byte) (carry | (x >>> 1));

            if (++i == 16)
            {
                break;
            }
            carry = (x & 0x01) << 7;
        }
    }

    private void ghashPartial(byte[] hashBuffer, byte[] in, int len)
    {
        for (int pos = 0; pos < len; )
        {
            int count = Math.min((len - pos), BLOCK_SIZE);
            xorPartialAndMultiply(hashBuffer, in, pos, count);
            // Advancing by a full block ends the loop after a short final chunk.
            pos += BLOCK_SIZE;
        }
    }

    private byte[] nextCounterBlock()
    {
        int i = BLOCK_SIZE - 1;
        // Only the last four bytes form the big-endian counter and wrap among themselves: ...00 FF
        // becomes ...01 00, and FF FF FF FF becomes zero without touching byte 11.
        while (i >= BLOCK_SIZE - 4)
        {
            if ((counter[i] = (byte) ((counter[i] + 1) & 0xFF)) != 0)
            {
                break;
            }
            --i;
        }

        byte[] eb = new byte[BLOCK_SIZE];
        cipher.processBlock(counter, 0, eb, 0);
        return eb;
    }

    private static void gfMultiply(byte[] x, byte[] y)
    {
        byte[] z = new byte[BLOCK_SIZE];
        byte[] v = ArrayUtils.copy(x);

        // Multiplies in GCM's bit order, scanning each byte of y from its top bit, adding v to z
        // for set bits and shifting v, then copying z into x.
        for (int i = 0; i < BLOCK_SIZE; i++)
        {
            byte bits = y[i];
            for (int j = 7; j >= 0; j--)
            {
                if ((bits & (1 << j)) != 0)
                {
                    xorBlock(z, v);
                }

                boolean lsb = (v[BLOCK_SIZE - 1] & 0x01) != 0;
                shiftRightBlock(v);

                if (lsb)
                {
                    // When a bit falls off the end of v, 0xe1 in the top byte applies the field's
                    // reduction.
                    int MSB_MASK = 0xe1;
                    // Reduction polynomial R = (11100001 || 0^120)
                    v[0] ^= (byte) MSB_MASK;
                }
            }
        }

        System.arraycopy(z, 0, x, 0, BLOCK_SIZE);
    }

    private void encryptBlock(byte[] buf, byte[] out, int outOff)
    {
        byte[] c = nextCounterBlock();

        xorBlock(c, buf);
        System.arraycopy(c, 0, out, outOff, BLOCK_SIZE);

        // The hash always covers ciphertext: the output when encrypting, the input when
        // decrypting.
        xorAndMultiply(ghashState, forEncryption ? c : buf);
        dataLength += BLOCK_SIZE;
    }

    private void processPartialBlock(byte[] buf, int bufOff, int len, byte[] out, int outOff)
    {
        byte[] cipherText = nextCounterBlock();

        xorPartial(cipherText, buf, bufOff, len);
        System.arraycopy(cipherText, 0, out, outOff, len);

        // Only len bytes are hashed, matching a zero-padded final block.
        xorPartialAndMultiply(ghashState, forEncryption ? cipherText : buf, 0, len);
        dataLength += len;
    }

    private void finishAad()
    {
        if (aadLength > 0)
        {
            // The hash goes into hashTemp, not aadHash, so associated data added later keeps
            // hashing on from complete blocks.
            System.arraycopy(aadHash, 0, hashTemp, 0, BLOCK_SIZE);
            aadLengthCounted = aadLength;
        }

        if (aadBufferLen > 0)
        {
            xorPartialAndMultiply(hashTemp, aadBuffer, 0, aadBufferLen);
            aadLengthCounted += aadBufferLen;
        }

        if (aadLengthCounted > 0)
        {
            // This seeds the message hash with the associated data's hash, so it must run before
            // the first message block.
            System.arraycopy(hashTemp, 0, ghashState, 0, BLOCK_SIZE);
        }
    }

    private void processBlockOutput(byte[] out, int outOff)
    {
        // Output space is checked before any state changes, so a short buffer leaves the cipher
        // unchanged.
        if (out.length < outOff + BLOCK_SIZE)
        {
            throw new OutputLengthException(StringDecoderB6.text(""));
        }

        if (dataLength == 0)
        {
            finishAad();
        }

        encryptBlock(blockBuffer, out, outOff);

        if (forEncryption)
        {
            bufferPos = 0;
        }
        else
        {
            // When decrypting, the withheld trailing bytes move to the front and stay buffered as
            // the possible tag.
            System.arraycopy(blockBuffer, BLOCK_SIZE, blockBuffer, 0, tagLength);
            bufferPos = tagLength;
        }
    }

    /**
     * Restarts with the same key and j0, and feeds the preset associated data again; the tag is
     * cleared only when clearMac is true.
     */
    private void reset(boolean clearMac)
    {
        cipher.reset();

        ghashState = new byte[BLOCK_SIZE];

        aadHash = new byte[BLOCK_SIZE];
        hashTemp = new byte[BLOCK_SIZE];
        aadBuffer = new byte[BLOCK_SIZE];
        aadBufferLen = 0;
        aadLength = 0L;
        aadLengthCounted = 0L;

        counter = ArrayUtils.copy(j0);
        bufferPos = 0;
        dataLength = 0L;

        if (blockBuffer != null)
        {
            ArrayUtils.fill(blockBuffer, (byte) 0);
        }

        if (clearMac)
        {
            tag = null;
        }

        if (associatedData != null)
        {
            processAadBytes(associatedData, 0, associatedData.length);
        }
    }
}
