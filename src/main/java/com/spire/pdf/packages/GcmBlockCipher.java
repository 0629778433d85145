/*
 * Authenticated encryption over a pair of block ciphers with 16-byte blocks. cipherForward always
 * runs forward and produces the subkeys, the nonce material, the associated-data sums and the tag,
 * while cipher transforms the message blocks in the direction chosen at init. init must run first:
 * it derives a zero-block key, a chain of doubled subkeys and a starting offset from the nonce,
 * then absorbs any associated text from the parameters. Associated data flows through inputBuffer
 * and message bytes through outputBuffer, and each full block advances its own counter and offset.
 * doFinal handles the partial blocks, appends or checks the tag, and then resets for another
 * message with the same key and nonce.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public class GcmBlockCipher
    implements AeadCipher
{
    private static final int BLOCK_SIZE = 16;

    /**
     * Transforms message blocks; it is initialised in the direction passed to init.
     */
    private BlockCipher2 cipher;
    /**
     * Always initialised for forward use; it derives subkeys and nonce material and computes the
     * associated-data sums and the final tag.
     */
    private BlockCipher2 cipherForward;

    private boolean encrypting;

    /**
     * Forward transform of an all-zero block; it is the offset step for a partial final block of
     * either stream.
     */
    private byte[] hashKeyBlock;
    /**
     * hashKeyBlock doubled once; it is mixed into the input of the final tag.
     */
    private byte[] hashSubkey;
    /**
     * Subkeys indexed by trailing-zero count: entry 0 is hashSubkey doubled, each later entry
     * doubles the one before it, and getCounterBlock fills the list lazily.
     */
    private Vector counterBlocks;
    /**
     * Count of full message blocks; its trailing zeros pick the subkey for each offset step.
     */
    private long nonceCounter;

    /**
     * Holds up to 16 bytes of associated data until a full block can be absorbed.
     */
    private byte[] inputBuffer;
    private int inputPos;

    /**
     * Message buffer of 16 bytes when encrypting, and 16 plus tagLength when decrypting, so the
     * last tagLength bytes received are always held back as a possible tag.
     */
    private byte[] outputBuffer;
    private int bufferPos;

    /**
     * Count of full associated-data blocks, used the same way as nonceCounter.
     */
    private long blockCounter;
    /**
     * Running offset for associated-data blocks.
     */
    private byte[] authTag;
    /**
     * Running xor of all plaintext blocks, with the last one padded; it is encrypted with the
     * offsets to form the tag.
     */
    private byte[] stateBlock;
    /**
     * Sum of the encrypted associated-data blocks, xored into the tag.
     */
    private byte[] ghashState;

    private int tagLength;

    /**
     * Associated text from the parameters; it is absorbed again on every reset.
     */
    private byte[] associatedText;
    /**
     * Tag from the last doFinal; init and reset() set it to null.
     */
    private byte[] outputMac;

    /**
     * Formatted nonce block whose encryption is cached in nonceDerived, so a repeated nonce under
     * the same key skips a cipher call.
     */
    private byte[] lastNonceBlock = null;
    /**
     * 24 bytes: the 16-byte encrypted nonce block followed by 8 bytes of neighbouring-byte xors,
     * enough to read 16 bytes after any shift of up to 63 bits.
     */
    private byte[] nonceDerived = new byte[BLOCK_SIZE * 3 / 2];
    /**
     * Starting offset derived from the nonce; init and every reset copy it into counterBlock.
     */
    private byte[] keystreamBlock = new byte[BLOCK_SIZE];
    /**
     * Running offset for message blocks.
     */
    private byte[] counterBlock = new byte[BLOCK_SIZE];

    /**
     * Both ciphers must be non-null, have 16-byte blocks and share an algorithm name; otherwise
     * the constructor throws IllegalArgumentException.
     */
    public GcmBlockCipher(
            BlockCipher2 cipherForward,
            BlockCipher2 cipher)
    {
        if (cipherForward == null)
        {
            throw new IllegalArgumentException(OutputStreamAdapter3.decodeString(""));
        }
        if (cipherForward.getBlockSize() != BLOCK_SIZE)
        {
            throw new IllegalArgumentException(Matrix.decode(""));
        }
        if (cipher == null)
        {
            throw new IllegalArgumentException(OutputStreamAdapter3.decodeString(""));
        }
        if (cipher.getBlockSize() != BLOCK_SIZE)
        {
            throw new IllegalArgumentException(Matrix.decode(""));
        }
        if (!cipherForward.getAlgorithmName().equals(cipher.getAlgorithmName()))
        {
            throw new IllegalArgumentException(OutputStreamAdapter3.decodeString(""));
        }

        this.cipherForward = cipherForward;
        this.cipher = cipher;
    }


    /**
     * Xors only the first 16 bytes of other into block, so longer arrays such as the decryption
     * outputBuffer keep their tail.
     */
    public static void xorInto(byte[] block, byte[] other)
    {
        for (int pos = BLOCK_SIZE - 1; pos >= 0; --pos)
        {
            block[pos] ^= other[pos];
        }
    }

    /**
     * Counts trailing zero bits, e.g. 12 (binary 1100) gives 2, and 0 gives 64. With counters that
     * start at 1, blocks 1, 2, 3 and 4 use subkeys 0, 1, 0 and 2.
     */
    public static int trailingZeros(long value)
    {
        int count;

        if (value == 0)
        {
            count = 64;
        }
        else
        {
            count = 0;
            while ((value & 1L) == 0)
            {
                ++count;
                value >>>= 1;
            }
        }

        return count;
    }

    /**
     * Writes 0x80 at len and zeros up to the block end; len must be below 16. For example, len 13
     * leaves bytes 13 to 15 as 80 00 00.
     */
    public static void padBlock(byte[] buffer, int len)
    {
        buffer[len] = (byte)0x80;
        while (++len < BLOCK_SIZE)
        {
            buffer[len] = 0x00;
        }
    }

    /**
     * Doubles a 16-byte big-endian bit string: it shifts left by one bit and reduces if the top
     * bit fell out.
     */
    public static byte[] doubleBlock(byte[] s)
    {
        byte[] result = new byte[16];
        int cin = shiftLeftBlock(s, result);

        // reduce by 0x87 when a bit was carried out of the block
        result[15] ^= 135 >>> ((1 - cin) << 3);

        return result;
    }

    /**
     * Walks from byte 15 down so each byte takes in the top bit of the byte after it; returns the
     * bit shifted out of byte 0.
     */
    public static int shiftLeftBlock(byte[] block, byte[] ret)
    {
        int i = 16;
        int bit = 0;
        while (--i >= 0)
        {
            int b = block[i] & 0xff;
            ret[i] = (byte)((b << 1) | bit);
            bit = (b >>> 7) & 1;
        }

        return bit;
    }

    /**
     * Appends doublings of the last entry until index pos exists.
     */
    public byte[] getCounterBlock(int pos)
    {
        while (pos >= counterBlocks.size())
        {
            counterBlocks.addElement(doubleBlock((byte[])counterBlocks.lastElement()));
        }

        return (byte[])counterBlocks.elementAt(pos);
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException
    {
        if (in.length < (inOff + len))
        {
            throw new DataLengthException(OutputStreamAdapter3.decodeString(""));
        }

        int resultLen = 0;

        for (int i = 0; i < len; ++i)
        {
            outputBuffer[bufferPos] = in[inOff + i];
            ++bufferPos;

            // Each full buffer gives one 16-byte output block and partial data waits, so the
            // return value is always a multiple of 16.
            if (bufferPos == outputBuffer.length)
            {
                emitBlock(out, outOff + resultLen);
                resultLen += BLOCK_SIZE;
            }
        }

        return resultLen;
    }

    /**
     * Advances the offset by the subkey for the new block count, then computes cipher(block xor
     * offset) xor offset on the first 16 bytes. The checksum needs plaintext, which is the input
     * when encrypting and the result when decrypting, so its xor sits before or after the cipher
     * call.
     */
    public void emitBlock(byte[] out, int outOff)
    {
        if (out.length < (outOff + BLOCK_SIZE))
        {
            throw new OutputLengthException(Matrix.decode(""));
        }
        if (encrypting)
        {
            xorInto(stateBlock, outputBuffer);
            // Encryption empties the whole buffer; decryption instead moves the held-back tag
            // bytes to the front below.
            bufferPos = 0;
        }

        ++nonceCounter;
        byte[] otherData = getCounterBlock(trailingZeros(nonceCounter));
        xorInto(counterBlock, otherData);

        xorInto(outputBuffer, counterBlock);
        cipher.processBlock(outputBuffer, 0, outputBuffer, 0);
        xorInto(outputBuffer, counterBlock);

        System.arraycopy(outputBuffer, 0, out, outOff, BLOCK_SIZE);
        if (!encrypting)
        {
            xorInto(stateBlock, outputBuffer);
            // Keeps the tagLength bytes that follow the processed block. With a 16-byte tag, a
            // full 32-byte buffer keeps bytes 16 to 31 as its new start, and bufferPos becomes 16.
            System.arraycopy(outputBuffer, BLOCK_SIZE, outputBuffer, 0, tagLength);
            bufferPos = tagLength;
        }
    }

    /**
     * Places the nonce right-aligned in a zero block and sets a 1 bit in the byte just before it
     * (byte 3 for a 12-byte nonce). It also ors tagLength<<4 into byte 0, so a 12-byte tag gives
     * 0xC0 and a 16-byte tag adds nothing because 256 overflows the byte. The low six bits of the
     * last byte are taken as the shift and cleared.
     */
    public int initNonce(byte[] iv)
    {
        byte[] nonceBlock = new byte[BLOCK_SIZE];
        System.arraycopy(iv, 0, nonceBlock, nonceBlock.length - iv.length, iv.length);

        nonceBlock[0] |= tagLength << 4;
        nonceBlock[BLOCK_SIZE - iv.length - 1] |= 0x01;
        int shift = (int)(nonceBlock[15] & 63L);
        nonceBlock[15] &= ~63L;

        if (lastNonceBlock == null || !ArrayUtils.areEqual(nonceBlock, lastNonceBlock))
        {
            byte[] derived = new byte[BLOCK_SIZE];
            lastNonceBlock = nonceBlock;
            cipherForward.processBlock(lastNonceBlock, 0, derived, 0);
            System.arraycopy(derived, 0, nonceDerived, 0, BLOCK_SIZE);

            // Adds 8 bytes, each the xor of two neighbouring encrypted bytes, so a shift of up to
            // 63 bits can still read 16 full bytes.
            for (int i = 0; i < 8; ++i)
            {
                nonceDerived[BLOCK_SIZE + i] = (byte)(derived[i] ^ derived[i + 1]);
            }
        }

        return shift;
    }

    @Override
    public void processAadByte(byte in)
    {
        inputBuffer[inputPos] = in;
        ++inputPos;

        if (inputPos == inputBuffer.length)
        {
            processBuffer();
        }
    }

    @Override
    public void init(boolean encrypting, CipherParameters2 params)
            throws IllegalArgumentException
    {
        byte[] natural;
        KeyParameter keyParam;
        boolean wasEncrypting = this.encrypting;
        this.encrypting = encrypting;
        outputMac = null;

        if (params instanceof AeadParameters)
        {
            AeadParameters param = (AeadParameters)params;

            natural = param.getNonce();
            associatedText = param.getAssociatedText();
            int macSizeBits = param.getMacSize();
            // The tag must be 8 to 16 whole bytes: 96 bits gives tagLength 12, while 100 or 136
            // bits is rejected.
            if (macSizeBits < 64 || macSizeBits > 128 || macSizeBits % 8 != 0)
            {
                throw new IllegalArgumentException(new StringBuilder().insert(0, OutputStreamAdapter3.decodeString("")).append(macSizeBits).toString());
            }
            tagLength = macSizeBits / 8;
            keyParam = param.getKey();
        }
        else if (params instanceof ParametersWithIV)
        {
            ParametersWithIV param = (ParametersWithIV)params;

            natural = param.getIV();
            associatedText = null;
            // Plain IV parameters carry no associated text and use a full 16-byte tag.
            tagLength = BLOCK_SIZE;
            keyParam = (KeyParameter)param.getParameters();
        }
        else
        {
            throw new IllegalArgumentException(Matrix.decode(""));
        }

        inputBuffer = new byte[BLOCK_SIZE];
        outputBuffer = new byte[encrypting ? BLOCK_SIZE : (BLOCK_SIZE + tagLength)];

        // A missing nonce is treated as empty. Longer than 15 bytes is rejected because one more
        // byte is needed for the marker bit.
        if (natural == null)
        {
            natural = new byte[0];
        }

        if (natural.length > BLOCK_SIZE - 1)
        {
            throw new IllegalArgumentException(OutputStreamAdapter3.decodeString(""));
        }

        // A new key reinitialises both ciphers and drops the cached nonce block. Without a key the
        // earlier key is reused, and switching direction then throws.
        if (keyParam != null)
        {
            cipherForward.init(true, keyParam);
            cipher.init(encrypting, keyParam);

            lastNonceBlock = null;
        }
        else if (wasEncrypting != encrypting)
        {
            throw new IllegalArgumentException(Matrix.decode(""));
            // keyParam required if encryption/decryption flag changes
        }

        // Subkeys are recomputed from the zero block on every init, even when the key did not
        // change.
        hashKeyBlock = new byte[BLOCK_SIZE];
        cipherForward.processBlock(hashKeyBlock, 0, hashKeyBlock, 0);
        hashSubkey = doubleBlock(hashKeyBlock);

        counterBlocks = new Vector();
        counterBlocks.addElement(doubleBlock(hashSubkey));

        // Shifts the 24-byte nonceDerived left by shift bits and keeps 16 bytes. For example,
        // shift 13 gives bs 1 and bits 5, so byte i becomes (byte i+1 << 5) | (byte i+2 >>> 3).
        int shift = initNonce(natural);
        int bs = shift / 8;
        int bits = shift % 8;
        if (bits == 0)
        {
            System.arraycopy(nonceDerived, bs, keystreamBlock, 0, BLOCK_SIZE);
        }
        else
        {
            for (int i = 0; i < BLOCK_SIZE; ++i)
            {
                int i1 = nonceDerived[bs++] & 0xff;
                int i2 = nonceDerived[bs] & 0xff;
                keystreamBlock[i] = (byte)((i1 << bits) | (i2 >>> (8 - bits)));
            }
        }

        inputPos = 0;
        bufferPos = 0;
        blockCounter = 0;
        nonceCounter = 0;

        authTag = new byte[BLOCK_SIZE];
        ghashState = new byte[BLOCK_SIZE];

        System.arraycopy(keystreamBlock, 0, counterBlock, 0, BLOCK_SIZE);
        stateBlock = new byte[BLOCK_SIZE];


        // Parameter associated text is absorbed now, so later AAD calls add to it.
        if (associatedText != null)
        {
            processAadBytes(associatedText, 0, associatedText.length);
        }
    }

    @Override
    public BlockCipher2 getUnderlyingCipher()
    {
        return cipher;
    }

    /**
     * Absorbs one full associated-data block: it bumps blockCounter, then hashes with the subkey
     * picked by the count's trailing zeros.
     */
    public void processBuffer()
    {
        ++blockCounter;
        byte[] otherData = getCounterBlock(trailingZeros(blockCounter));
        updateHash(otherData);
        inputPos = 0;
    }

    /**
     * Advances the AAD offset by otherData, encrypts inputBuffer xor offset in place and adds the
     * result to ghashState; inputBuffer is overwritten and must be refilled.
     */
    public void updateHash(byte[] otherData)
    {
        xorInto(authTag, otherData);

        xorInto(inputBuffer, authTag);
        cipherForward.processBlock(inputBuffer, 0, inputBuffer, 0);

        xorInto(ghashState, inputBuffer);
    }

    @Override
    public int processByte(byte in, byte[] out, int outOff)
            throws DataLengthException
    {
        int resultLen = 0;

        outputBuffer[bufferPos] = in;
        ++bufferPos;

        if (bufferPos == outputBuffer.length)
        {
            emitBlock(out, outOff);
            resultLen = BLOCK_SIZE;
        }

        return resultLen;
    }

    /**
     * Clears buffers, counters, offsets and sums, restores the starting offset for the same nonce
     * and absorbs the parameter associated text again; clearMac also drops the last tag.
     */
    public void resetState(boolean clearMac)
    {
        cipherForward.reset();
        cipher.reset();

        wipe(inputBuffer);
        wipe(outputBuffer);

        inputPos = 0;
        bufferPos = 0;

        blockCounter = 0;
        nonceCounter = 0;

        wipe(authTag);
        wipe(ghashState);
        System.arraycopy(keystreamBlock, 0, counterBlock, 0, BLOCK_SIZE);
        wipe(stateBlock);

        if (clearMac)
        {
            outputMac = null;
        }

        if (associatedText != null)
        {
            processAadBytes(associatedText, 0, associatedText.length);
        }
    }

    public void wipe(byte[] bs)
    {
        if (bs != null)
        {
            ArrayUtils.fill(bs, (byte)0);
        }
    }

    @Override
    public void reset()
    {
        resetState(true);
    }

    /**
     * Output of a doFinal after outputSize more bytes: encrypting adds the tag, and decrypting
     * removes it but never goes below 0. For example, decrypting with a 16-byte tag, 10 buffered
     * plus 30 new bytes gives 24.
     */
    @Override
    public int getOutputSize(int outputSize)
    {
        int totalData = bufferPos + outputSize;

        if (encrypting)
        {
            return totalData + tagLength;
        }

        return totalData < tagLength ? 0 : totalData - tagLength;
    }

    /**
     * Bytes a processBytes call can emit now: the non-tag bytes rounded down to whole blocks. For
     * example, decrypting with a 16-byte tag, 20 buffered plus 30 new bytes gives 34, rounded down
     * to 32.
     */
    @Override
    public int getUpdateOutputSize(int outputSize)
    {
        int totalData = bufferPos + outputSize;

        if (!encrypting)
        {
            if (totalData < tagLength)
            {
                return 0;
            }

            totalData -= tagLength;
        }

        return totalData - totalData % BLOCK_SIZE;
    }

    @Override
    public void processAadBytes(byte[] in, int inOff, int len)
    {
        for (int i = 0; i < len; ++i)
        {
            inputBuffer[inputPos] = in[inOff + i];
            ++inputPos;

            if (inputPos == inputBuffer.length)
            {
                processBuffer();
            }
        }

    }

    @Override
    public int doFinal(byte[] out, int outOff)
            throws IllegalStateException, PdfException8
    {
        byte[] tail = null;

        if (!encrypting)
        {
            // Decryption needs the whole tag buffered; fewer than tagLength bytes cannot hold one.
            if (bufferPos < tagLength)
            {
                throw new PdfException8(Matrix.decode(""));
            }

            // The last tagLength bytes are split off as the received tag, and the bytes before
            // them are the final partial ciphertext.
            bufferPos -= tagLength;

            tail = new byte[tagLength];
            System.arraycopy(outputBuffer, bufferPos, tail, 0, tagLength);
        }

        // A partial AAD block is padded and absorbed with hashKeyBlock as its offset step instead
        // of a numbered subkey.
        if (inputPos > 0)
        {
            padBlock(inputBuffer, inputPos);
            updateHash(hashKeyBlock);
        }

        if (bufferPos > 0)
        {
            if (encrypting)
            {
                // When encrypting, the checksum takes the padded plaintext before it is masked.
                padBlock(outputBuffer, bufferPos);
                xorInto(stateBlock, outputBuffer);
            }

            // The last partial block skips cipher: it is xored with the forward encryption of the
            // offset advanced by hashKeyBlock, and only bufferPos bytes are written.
            xorInto(counterBlock, hashKeyBlock);
            byte[] pad = new byte[counterBlock.length];
            cipherForward.processBlock(counterBlock, 0, pad, 0);

            xorInto(outputBuffer, pad);

            if (out.length < outOff + bufferPos)
            {
                throw new OutputLengthException(OutputStreamAdapter3.decodeString(""));
            }

            System.arraycopy(outputBuffer, 0, out, outOff, bufferPos);

            // When decrypting, the unmasked bytes are plaintext; padding them overwrites leftover
            // bytes before they enter the checksum.
            if (!encrypting)
            {
                padBlock(outputBuffer, bufferPos);
                xorInto(stateBlock, outputBuffer);
            }
        }

        // The tag is forward(checksum xor offset xor hashSubkey) xor the AAD sum, cut to tagLength
        // bytes.
        xorInto(stateBlock, counterBlock);
        xorInto(stateBlock, hashSubkey);

        cipherForward.processBlock(stateBlock, 0, stateBlock, 0);
        xorInto(stateBlock, ghashState);

        outputMac = new byte[tagLength];
        System.arraycopy(stateBlock, 0, outputMac, 0, tagLength);
        int resultLen = bufferPos;
        if (encrypting)
        {
            if (out.length < outOff + bufferPos + tagLength)
            {
                throw new OutputLengthException(Matrix.decode(""));
            }

            System.arraycopy(outputMac, 0, out, (outOff + bufferPos), tagLength);

            resultLen += tagLength;
        }
        else
        {
            if (!ArrayUtils.sameBytes(outputMac, tail))
            {
                throw new PdfException8(OutputStreamAdapter3.decodeString(""));
            }
        }

        // Keeps outputMac so getMac can still return this tag.
        resetState(false);

        return resultLen;
    }

    @Override
    public byte[] getMac()
    {
        return ArrayUtils.cloneArray(outputMac);
    }

    @Override
    public String getAlgorithmName()
    {
        return new StringBuilder().insert(0, cipher.getAlgorithmName()).append(Matrix.decode("")).toString();
    }
}
