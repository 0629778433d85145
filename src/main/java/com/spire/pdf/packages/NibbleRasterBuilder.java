/*
 * Decodes 4-bit packed samples from getData into one int per pixel over a block nestingDepth wide
 * and height tall. writeRaster stores the raw values from 0 to 15 as samples at originX, originY.
 * writeImage first maps each nibble through LookupTables.nibbleMap and then writes the results as
 * RGB values.
 */
package com.spire.pdf.packages;

@Deprecated
public class NibbleRasterBuilder extends BitmapPackerBase
{
    public NibbleRasterBuilder(final PdfBitmap4 source, final BlockLayout dimensions, final BlockOptions base) {
        super(source, dimensions, base);
    }
    
    // Unpacks 4-bit samples (high nibble first); each row starts on a new byte.
    private int[] readNibbles(final boolean mapping) {
        final byte[] data = getData();
        final int[] dstData = new int[nestingDepth * height];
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
            // At the end of a row the byte index skips operandCount + 1 and the next row starts on
            // a high nibble. With nestingDepth 3 and operandCount 0, a row reads byte 0 high, byte
            // 0 low and byte 1 high, and the next row starts at byte 2.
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
    public void writeRaster() {
        final int[] intImage = readNibbles(false);
        getRaster().setSamples(originX, originY, nestingDepth, height, 0, intImage);
    }
    
    @Override
    public void writeImage() {
        final int[] intImage = readNibbles(true);
        // A scan size of nestingDepth matches the unpadded row layout of intImage.
        getImage().setRGB(originX, originY, nestingDepth, height, intImage, 0, nestingDepth);
    }
}
