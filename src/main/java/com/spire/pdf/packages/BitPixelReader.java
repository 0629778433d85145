package com.spire.pdf.packages;

import java.io.IOException;

public class BitPixelReader extends RowReader
{
    private int bytePos;
    private int bitsAvailable;
    private int bitBuffer;
    public int readCount;
    
    public BitPixelReader(Algorithm algorithm, byte[] source, byte[] target)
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
        bitsAvailable = 0;
        while (bytePos % 4 != 0)
        {
            reader.readByte(
                    ScheduleFuture.decodeString(""), target,
                    StringDecoderA6.decodeString(""));
            ++bytePos;
        }
    }
    
    @Override
    public int readSample() throws CodecException, IOException
    {
        ++readCount;
        int sample = 0;
        if (algorithm.bitsPerComponent == 1
                || algorithm.bitsPerComponent == 4)
        {
            if (bitsAvailable < algorithm.bitsPerComponent)
            {
                if (bitsAvailable != 0)
                    throw new CodecException(
                            ScheduleFuture.decodeString("")
                                    + bitsAvailable
                                    + ""
                                    + algorithm.bitsPerComponent);
                bitsAvailable += 8;
                bitBuffer = source[bytePos] & 0xff;
                ++bytePos;
            }
            sample = (1 << algorithm.bitsPerComponent) - 1
                    & bitBuffer >> 8 - algorithm.bitsPerComponent;
            bitBuffer = bitBuffer << algorithm.bitsPerComponent & 0xff;
            bitsAvailable -= algorithm.bitsPerComponent;
            sample = readArgb(sample);
        }
        else if (algorithm.bitsPerComponent == 8)
        {
            sample = readArgb(source[bytePos + 0] & 0xff);
            ++bytePos;
        }
        else if (algorithm.bitsPerComponent == 16)
        {
            int rgb = reader.readShort(
                    StringDecoderA6.decodeString(""), target,
                    ScheduleFuture.decodeString(""));
            
            // 5 bits per channel, scaled up to 8 bits
            sample = 0xff000000 | ((rgb >> 10) & 0x1f) << 3 << 16
                    | ((rgb >> 5) & 0x1f) << 3 << 8
                    | ((rgb >> 0) & 0x1f) << 3 << 0;
            
            bytePos += 2;
        }
        else if (algorithm.bitsPerComponent == 24)
        {
            sample = 0xff000000 | (source[bytePos + 0] & 0xff) << 0
                    | (source[bytePos + 1] & 0xff) << 8
                    | (source[bytePos + 2] & 0xff) << 16;
            
            bytePos += 3;
        }
        else
        {
            if (algorithm.bitsPerComponent != 32)
            {
                throw new CodecException(
                        StringDecoderA6.decodeString("")
                                + algorithm.bitsPerComponent);
            }
            sample = 0xff000000 | (source[bytePos + 0] & 0xff) << 0
                    | (source[bytePos + 1] & 0xff) << 8
                    | (source[bytePos + 2] & 0xff) << 16;
            
            bytePos += 4;
        }
        return sample;
    }
}
