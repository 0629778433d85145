package com.spire.pdf.packages;

public class RowPixelWriter extends BitPacker
{
    private final int rowStep;

    public RowPixelWriter(int imgWidth, int imgHeight, int bpc, int rowStep, int initialByteOffset)
    {
        super(imgWidth, imgHeight, bpc, initialByteOffset);
        this.rowStep = rowStep;
    }

    @Override
    public void unpackChunk(int[] packedData, int byteOffset, int byteLength)
    {
        for(int ii = 0; ii < byteLength; ii++)
        {
            // Format of packedData: 0xAARRGGBB where AA is alpha, RR the
            // red component, GG the green and BB the blue.
            int rgb = packedData[byteOffset++];

            buffer[this.byteOffset] = (byte)((rgb >> 16) & 0xFF); // red
            buffer[this.byteOffset + 1] = (byte)((rgb >> 8) & 0xFF); // green
            buffer[this.byteOffset + 2] = (byte)(rgb & 0xFF); // blue
            buffer[this.byteOffset + 3] = (byte)(rgb >> 24); // alpha

            this.byteOffset += rowStep;
        }
    }
}
