/*
 * Turns a row of packed int pixels into one gray byte each, weighting bits 8–15 by 0.71, bits
 * 16–23 by 0.21 and bits 0–7 by 0.07, clamped to 0–255; the top eight bits are ignored.
 */
package com.spire.pdf.packages;

public class GrayscaleColorConverter extends AbstractByteEncoder {

    public GrayscaleColorConverter(ColorSpace2 colorSpace2)
    {
        super(colorSpace2);
    }

    @Override
    public byte[] encodeRow(int[] bufferInt)
    {
        byte[] bufferByte = new byte[bufferInt.length];
        int i=0;
        for(int index = 0;index<bufferInt.length;index++){
            bufferByte[i++] =(byte) PdfMath.maxDouble(0, PdfMath.minDouble(255, ((bufferInt[index] >> 8) & 0xff) * 0.71 + 0.21 * ((bufferInt[index] >> 16) & 0xff) + 0.07 * (bufferInt[index] & 0xff)));
        }
        return bufferByte;
    }
}
