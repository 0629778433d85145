/*
 * Turns a row of ints into four bytes each, so the output is four times the input length.
 */
package com.spire.pdf.packages;

public class IntToByteConverter extends AbstractByteEncoder {
    public IntToByteConverter(ColorSpace2 colorSpace2) {
        super(colorSpace2);
    }

    @Override
    public byte[] encodeRow(int[] data) {
        byte[] output = new byte[data.length * 4];
        int inOff = 0;
        int outOff = 0;
        while (inOff < data.length) {
            int v = data[inOff];
            // Byte order is bits 16-23, 8-15, 0-7, then 24-31, so 0xAABBCCDD becomes BB CC DD AA.
            output[outOff + 3] = (byte) ((v >> 24) & 0xff);
            output[outOff] = (byte) ((v >> 16) & 0xff);
            output[outOff + 1] = (byte) ((v >> 8) & 0xff);
            output[outOff + 2] = (byte) (v & 0xff);
            outOff += 4;
            inOff++;
        }
        return output;
    }
}
