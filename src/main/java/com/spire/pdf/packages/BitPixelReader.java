/*
 * Reads one pixel per readSample call from packed rows at bit depths 1, 4, 8, 16, 24 or 32 and
 * returns a packed ARGB int. bytePos is the byte cursor shared by both methods, bitBuffer and
 * bitsAvailable hold leftover bits for depths 1 and 4, and advanceRow must be called between rows
 * to clear those bits and skip padding.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class BitPixelReader extends RowReader
{
    private int bytePos;
    private int bitsAvailable;
    private int bitBuffer;
    /**
     * Counts every readSample call, including those that end in an exception.
     */
    public int readCount;
    
    public BitPixelReader(ImageCodecParams algorithm, byte[] source, byte[] target)
    {
        super(algorithm, source, target);
        bytePos = 0;
        bitsAvailable = 0;
        bitBuffer = 0;
        readCount = 0;
    }
    
    // Skips padding so that each row starts on a 4-byte boundary.
    @Override
    public void advanceRow() throws CodecException, IOException
    {
        // Leftover bits of a partly used byte are discarded, so the next row starts on a fresh
        // byte.
        bitsAvailable = 0;
        // With bytePos 5, three bytes are read and skipped, leaving bytePos at 8.
        while (bytePos % 4 != 0)
        {
            buffer.readByte(
                    ScheduleFuture.decodeString(""), input,
                    StringDecoderA6.decodeString(""));
            ++bytePos;
        }
    }
    
    @Override
    public int readSample() throws CodecException, IOException
    {
        ++readCount;
        int sample = 0;
        if (colorSpace.bitDepth == 1
                || colorSpace.bitDepth == 4)
        {
            if (bitsAvailable < colorSpace.bitDepth)
            {
                // Since 1 and 4 both divide 8, a byte is always used up exactly; a nonzero
                // remainder below the depth means the bit state is out of step.
                if (bitsAvailable != 0)
                    throw new CodecException(
                            ScheduleFuture.decodeString("")
                                    + bitsAvailable
                                    + ""
                                    + colorSpace.bitDepth);
                bitsAvailable += 8;
                bitBuffer = rawData[bytePos] & 0xff;
                ++bytePos;
            }
            // Takes the top bitDepth bits: at depth 4 with bitBuffer 0xA7, the mask 0xF applied to
            // 0xA7 shifted right by 4 gives 0xA.
            sample = (1 << colorSpace.bitDepth) - 1
                    & bitBuffer >> 8 - colorSpace.bitDepth;
            // Shifts the used bits out and masks to one byte, so 0xA7 becomes 0x70 with the next
            // nibble on top.
            bitBuffer = bitBuffer << colorSpace.bitDepth & 0xff;
            bitsAvailable -= colorSpace.bitDepth;
            // Sub-byte values, like 8-bit ones, go through readArgb rather than being packed here.
            sample = readArgb(sample);
        }
        else if (colorSpace.bitDepth == 8)
        {
            sample = readArgb(rawData[bytePos + 0] & 0xff);
            ++bytePos;
        }
        else if (colorSpace.bitDepth == 16)
        {
            // This depth reads through buffer.readShort instead of rawData, but bytePos is still
            // advanced below so advanceRow's padding count stays correct.
            int rgb = buffer.readShort(
                    StringDecoderA6.decodeString(""), input,
                    ScheduleFuture.decodeString(""));
            
            // 5 bits per channel, scaled up to 8 bits
            sample = 0xff000000 | ((rgb >> 10) & 0x1f) << 3 << 16
                    | ((rgb >> 5) & 0x1f) << 3 << 8
                    | ((rgb >> 0) & 0x1f) << 3 << 0;
            
            bytePos += 2;
        }
        else if (colorSpace.bitDepth == 24)
        {
            // Byte 0 goes to the low 8 bits and byte 2 to bits 16 to 23, so the bytes are stored
            // in blue, green, red order.
            sample = 0xff000000 | (rawData[bytePos + 0] & 0xff) << 0
                    | (rawData[bytePos + 1] & 0xff) << 8
                    | (rawData[bytePos + 2] & 0xff) << 16;
            
            bytePos += 3;
        }
        else
        {
            if (colorSpace.bitDepth != 32)
            {
                throw new CodecException(
                        StringDecoderA6.decodeString("")
                                + colorSpace.bitDepth);
            }
            // The fourth byte of each 32-bit pixel is skipped, and alpha is set to 0xff, not read.
            sample = 0xff000000 | (rawData[bytePos + 0] & 0xff) << 0
                    | (rawData[bytePos + 1] & 0xff) << 8
                    | (rawData[bytePos + 2] & 0xff) << 16;
            
            bytePos += 4;
        }
        return sample;
    }
}
