/*
 * Converts 16-bit samples, high byte first, to 8-bit by scaling each pair of bytes into 0–255 with
 * rounding.
 */
package com.spire.pdf.packages;

public class SixteenToEightBitFilter extends FilterBase {
    public SixteenToEightBitFilter(int inputChannels, int bitsPerComponent) {
        super(inputChannels, bitsPerComponent, false);
    }
    @Override
    public byte[] filter(byte[] data) {
        ByteArrayStream outStream = new ByteArrayStream();
        try {
            int i = 0;
            int n = 0;
            while (i < data.length) {
                int value = ((data[n]&0xFF) << 8) + (data[n + 1]&0xFF);
                // For example, 0x8000 is 32768, and 32768 * 255 / 65535.0 + 0.5 is about 128.002,
                // so the byte written is 128; 65535 maps to 255.
                value = (int) PdfMath.floor((value * 255 / 65535.0) + 0.5);
                outStream.writeByte((byte) value);
                i += 2;
                n += 2;
            }
            return outStream.toByteArray();
        } finally {
            if (outStream != null)
                outStream.dispose();
        }
    }
}
