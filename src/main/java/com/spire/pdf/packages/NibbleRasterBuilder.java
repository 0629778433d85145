package com.spire.pdf.packages;

@Deprecated
public class NibbleRasterBuilder extends BitmapPackerBase
{
    public NibbleRasterBuilder(final PdfBitmap4 source, final BlockLayout dimensions, final BlockOptions base) {
        super(source, dimensions, base);
    }
    
    // Unpacks 4-bit samples (high nibble first); each row starts on a new byte.
    private int[] readNibbles(final boolean mapping) {
        final byte[] data = getSourceBytes();
        final int[] dstData = new int[nestingDepth * rowCount];
        int sByteIndex = 0;
        int dIndex = 0;
        int shift = 4;
        int k = 0;
        while (k < dstData.length) {
            int val = data[sByteIndex] >> shift & 0xF;
            if (mapping) {
                val = mapNibble(val);
            }
            dstData[dIndex] = val;
            if ((dIndex + 1) % nestingDepth == 0) {
                sByteIndex += operandCount + 1;
                shift = 4;
            }
            else if (shift == 0) {
                shift = 4;
                ++sByteIndex;
            }
            else if (shift == 4) {
                shift = 0;
            }
            k = ++dIndex;
        }
        return dstData;
    }
    
    private int mapNibble(final int nibble) {
        return LookupTables.nibbleMap[nibble];
    }
    
    @Override
    public void encodeRaw() {
        final int[] intImage = readNibbles(false);
        getRawWriter().writeSamples(bitmap, layout, nestingDepth, rowCount, 0, intImage);
    }
    
    @Override
    public void encodeMapped() {
        final int[] intImage = readNibbles(true);
        getMappedWriter().writeMappedSamples(bitmap, layout, nestingDepth, rowCount, intImage, 0, nestingDepth);
    }
}
