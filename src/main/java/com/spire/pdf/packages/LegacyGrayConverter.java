/*
 * Maps an ARGB pixel to a gray level by averaging its red, green and blue bytes and looking up the
 * rounded average in LookupTables.grayValues.
 */
package com.spire.pdf.packages;

@Deprecated
public class LegacyGrayConverter extends ColorModelBase {
    public LegacyGrayConverter(RasterImage image, BlockLayout layout) {
        super(image, layout);
    }

    @Override
    public int toGrayIndex(int argb) {
        int alpha = argb >> 24 & 255;
        int red = argb >> 16 & 255;
        int green = argb >> 8 & 255;
        int blue = argb & 255;
        // The average runs from 0 to 255 and the alpha byte plays no part. Example: 0xFF102030
        // gives (16+32+48)/3 = 32, so index 32.
        float average = (red + green + blue) / 3.0f;
        int index = Math.round(average);
        int gray = LookupTables.grayValues[index];
        return gray;
    }
}
