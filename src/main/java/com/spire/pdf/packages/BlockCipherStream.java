/*
 * Encrypts or decrypts data in 16-byte blocks around a single-block engine, XORing each plaintext
 * block with the previous ciphertext block, which is the IV at first. Callers pass data through
 * update, which processes whole blocks and buffers the rest. They then call doFinal once to pad or
 * unpad the last block. buffer, bufferPos and feedback carry the state between these calls.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.DocumentStructure;

/**
 * Chains 16-byte blocks through a feedback buffer and pads the last block
 * with bytes holding the padding length.
 */
public class BlockCipherStream {

    /**
     * A 16-byte key selects the short key mode and any other length the long one, and the IV must
     * be at most 16 bytes. In encrypt mode the buffer starts marked full with the IV copy, so the
     * first block sent to the engine is the IV chained against itself.
     */
    public BlockCipherStream(byte[] key, byte[] iv, boolean encrypting) {
        if (key.length == blockSize)
            cipher = new BlockCipherEngine(CipherKeyMode.SHORT_KEY,key);
        else
            cipher = new BlockCipherEngine(CipherKeyMode.LONG_KEY,key);
        System.arraycopy(iv,0,buffer, 0,iv.length);
        System.arraycopy(iv,0,feedback, 0,iv.length);
        if(encrypting)
            bufferPos = buffer.length;
        this.encrypting = encrypting;
    }

    /**
     * Reads the last byte as a count n and returns n only if the last n bytes all equal n,
     * otherwise 0; a tail of 3, 3, 3 returns 3.
     */
    private static int getPaddingLength(byte[] in) {
        if (in.length == 0 || in == null) {
            return 0;
        }
        int paddedBlockLength = (in[in.length-1] & 0xff) & 0xff;
        for (int i = 1; i <= paddedBlockLength; i++) {
            if ((in[in.length-i] & 0xFF) != paddedBlockLength)
            {
                return 0;
            }
        }

        return paddedBlockLength;
    }

    private BlockCipherEngine cipher;

    private int blockSize = 16;

    /**
     * feedback holds the previous ciphertext block, scratch keeps the incoming ciphertext while
     * decrypting, and buffer holds input not yet processed.
     */
    private byte[] feedback = new byte[16],
    	scratch = new byte[16],
        buffer = new byte[16];

    private int bufferPos = 0;

    private boolean encrypting;

    private int processBlock(byte[] in, int inOff, byte[] out, int outOff) 
    {
        if (inOff + blockSize > in.length)
        {
            throw new IllegalArgumentException(DocumentStructure.decodeText(""));
        }

        int length = 0;

        if (encrypting)
        {
            for (int i=0;i<blockSize;i++)
            {
                // The plaintext is chained into the previous ciphertext before encrypting, and the
                // result then becomes the next feedback.
                feedback[i] ^= in[inOff + i];
            }
            length = cipher.encryptBlock(feedback, out, outOff);
            System.arraycopy(out,outOff, feedback, 0,feedback.length);
        }
        else
        {
            // The ciphertext is copied first so it survives when out overlaps in, and the swap
            // below makes it the next feedback without allocating.
            System.arraycopy(in,inOff,scratch, 0,blockSize);

            length = cipher.decryptBlock(scratch, out, outOff);

            for (int i=0;i<blockSize;i++)
            {
                out[outOff + i] ^= feedback[i];
            }

            byte[] tmp = feedback;

            feedback = scratch;
            scratch = tmp;
        }

        return length;
    }

    /**
     * Fills from offset to the end with the pad count: offset 11 gives five bytes of 5, and offset
     * 0 gives a whole block of 16.
     */
    private static int applyPadding(byte[] output, int offset) {
        byte out = (byte) (output.length - offset);
        int len = offset;

        while (len< output.length)
        {
            output[len++] = out;
        }

        return out & 0xff;
    }

    public void update(byte[] input, int inputOff, int len, byte[] output, int outOff)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException(ModeCodes4.decodeString(""));
        }
        
        int inSize = this.buffer.length - bufferPos; //input buffer size available

        int resultLen = 0;

        if (len > inSize)
        {
            System.arraycopy(input,inputOff,this.buffer,bufferPos ,inSize);

            resultLen += processBlock(this.buffer, 0, output, outOff);
            
            bufferPos = 0;
            
            len -= inSize;
            inputOff += inSize;
            
            // Stops while up to a full block is left, so the last block stays buffered for
            // doFinal; 40 bytes into an empty buffer process two blocks and leave 8.
            while (len> this.buffer.length)
            {
                resultLen += processBlock(input, inputOff, output, outOff + resultLen);

                len -= blockSize;
                inputOff += blockSize;
            }
        }
        
        System.arraycopy(input,inputOff,this.buffer,bufferPos ,len);
        
        bufferPos += len;
    }

    public int doFinal(byte[] output)
    {
        int resultLen = 0;

        if (encrypting)
        {
            //a full buffered block is flushed first, so the padding always
            //gets a block of its own
            if (this.bufferPos == this.blockSize)
            {
                resultLen = processBlock(this.buffer, 0, output, 0);
                this.bufferPos = 0;
            }

            applyPadding(buffer, bufferPos);
            
            resultLen += processBlock(this.buffer,0, output, 0 + resultLen);
        }
        else
        {
            if (bufferPos == this.blockSize)
            {
                resultLen = processBlock(this.buffer, 0, output, 0);
                
                this.bufferPos = 0;
            }
            
            // The count is read from the end of the whole output array, so output should end where
            // the last decrypted block ends.
            int padLength = getPaddingLength(output);

            resultLen -= padLength;
        }

        return resultLen;
    }

    /**
     * Bytes doFinal will write: a multiple of 16 gains a padding block when encrypting (16 gives
     * 32), and other counts round up (5 gives 16).
     */
    public int getOutputSize()
    {
        int total = bufferPos;
        int leftOver = total % this.buffer.length;

        if (leftOver == 0)
        {
            if (this.encrypting)
            {
                total += this.buffer.length;
            }

            return total;
        }

        return total - leftOver + this.buffer.length;
    }

    /**
     * Bytes update will write: an exact multiple of 16 holds one block back (32 gives 16), and
     * other totals round down (40 gives 32).
     */
    public int getUpdateOutputSize(int length)
    {
        int total = length + this.bufferPos;
        int leftOver = total % this.buffer.length;

        if (leftOver == 0)
        {
            return total - this.buffer.length;
        }

        return total - leftOver;
    }
}
