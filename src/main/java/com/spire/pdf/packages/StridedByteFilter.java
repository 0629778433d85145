/*
 * A tile decoder whose row step copies the even-indexed input bytes, in order, to the start of the
 * output.
 */
package com.spire.pdf.packages;

public class StridedByteFilter extends TileDecoder {

    public StridedByteFilter(int numSourceBands, int sampleSize, int paddingbitsPerSample, PixelFormat format, Rectangle sourceRect, PixelFormat destFormat, int startBand) {
        super(numSourceBands, sampleSize, paddingbitsPerSample, format, sourceRect.Clone(), destFormat, startBand);
    }

    @Override
    public void decodeRow(byte[] indata, int indataBand, int inDataElements, int inDataOffsetBands, int indataOffset, byte[] outdata, int outdataBand,
            int outdataOffsetBands) {
        // Takes every second input byte
        for (int i = 0, j = 0; i < indata.length; i += 2, ++j) {
            // outdata must hold at least (indata.length + 1) / 2 bytes. The band, element and
            // offset arguments are not used. For example, five input bytes fill outdata[0..2] from
            // indata[0], [2] and [4].
            outdata[j] = indata[i];
        }
    }

}
