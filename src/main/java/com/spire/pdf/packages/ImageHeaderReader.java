/*
 * Reads a four-field header and single bytes from a CmapInput; every write method throws
 * UnsupportedOperationException.
 */
package com.spire.pdf.packages;

public class ImageHeaderReader
{
    private int stride;
    private CmapInput source;
    private int bitDepth;

    public ImageHeaderReader(CmapInput input, int bitPerPixel, int pixelStride)
    {
        source = input;
        bitDepth = bitPerPixel;
        stride = pixelStride;
    }

    public ImageHeader writeState(ImageHeader state)
    {
        throw new UnsupportedOperationException();
    }

    public SampleRecord readHeader()
        throws Exception
    {
        SampleRecord head = new SampleRecord();

        // Each field takes one readField call, in this fixed order, advancing the input.
        head.sampleByte2 = source.readField();
        head.sampleFloat1 = source.readField();
        head.sampleFloat13 = source.readField();
        head.sampleFloat32 = source.readField();
        return head;
    }

    public ImageHeader writeBody(ImageHeader fullData)
    {
        throw new UnsupportedOperationException();
    }

    public byte readByte()
        throws Exception
    {
        byte byteValue;
        // This method returns -1 when bitDepth is not 8, and also when the read throws, since the
        // exception is swallowed. A genuine byte of 0xFF reads back as the same -1.
        byteValue = (byte)-1;
        try
        {
            if(bitDepth == 8)
            {
                byteValue = (byte)source.read();
            }
        }
        catch(Exception e)
        {
        }
        return byteValue;
    }

    public ImageHeader writeTrailer(ImageHeader head)
    {
        throw new UnsupportedOperationException();
    }
}
