package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A block cipher run over data of any length: input is gathered in a buffer of one or more
 * blocks, whole blocks are processed as they fill, and doFinal processes what remains. Subclasses
 * decide how the last block is treated (held back, padded).
 */
public class BufferedCipherBase {
    protected byte[] buf;
    protected int bufOff;
    protected boolean forEncryption;
    protected BlockCipher2 cipher;
    protected int blockSize;
    /** Whether the cipher runs as a stream (CFB, OFB), so that the last block may be short. */
    protected boolean partialBlockOkay;

    public BufferedCipherBase() {
    }

    /** Runs the cipher a block at a time; a stream mode of it may end on a short block. */
    public BufferedCipherBase(BlockCipher2 cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.buf = new byte[blockSize];
        this.bufOff = 0;
        this.partialBlockOkay = cipher instanceof StreamCipher;
    }

    public BlockCipher2 getCipher() {
        return cipher;
    }

    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        this.forEncryption = forEncryption;
        reset();
        cipher.init(forEncryption, params);
    }

    public int getBlockSize() {
        return cipher.getBlockSize();
    }

    /**
     * The most bytes that processing the given length and then doFinal would output.
     */
    public int getUpdateOutputSize(int length) {
        return length + bufOff;
    }

    /**
     * The same room, under the name some callers read it by.
     */
    public int getOutputSize(int length) {
        return getUpdateOutputSize(length);
    }

    /**
     * The number of bytes that processing the given length would output now: what whole blocks make
     * of the given length added to what is buffered.
     */
    public int getLastBlockOffset(int length) {
        int total = length + bufOff;
        return total - total % buf.length;
    }

    public int processByte(byte in, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        int resultLen = 0;
        buf[bufOff++] = in;
        if (bufOff == buf.length) {
            resultLen = cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
        }
        return resultLen;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockLength = getBlockSize();
        int length = getLastBlockOffset(len);
        if (length > 0 && outOff + length > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int resultLen = 0;
        int gapLen = buf.length - bufOff;
        if (len > gapLen) {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);
            resultLen += cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;
            while (len > buf.length) {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
                len -= blockLength;
                inOff += blockLength;
            }
        }
        System.arraycopy(in, inOff, buf, bufOff, len);
        bufOff += len;
        if (bufOff == buf.length) {
            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
            bufOff = 0;
        }
        return resultLen;
    }

    /**
     * Processes what is left in the buffer, which must be a whole block or nothing (any length for a
     * stream mode, of whose block only that many bytes are given), and resets.
     */
    public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, PdfException8 {
        try {
            int resultLen = 0;
            if (outOff + bufOff > out.length) {
                throw new DataLengthException("output buffer too short for doFinal()");
            }
            if (bufOff != 0) {
                if (bufOff != getBlockSize() && !partialBlockOkay) {
                    throw new DataLengthException("data not block size aligned");
                }
                cipher.processBlock(buf, 0, buf, 0);
                resultLen = bufOff;
                bufOff = 0;
                System.arraycopy(buf, 0, out, outOff, resultLen);
            }
            return resultLen;
        } finally {
            reset();
        }
    }

    public void reset() {
        Arrays.fill(buf, (byte) 0);
        bufOff = 0;
        cipher.reset();
    }
}
