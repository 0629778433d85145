/*
 * Converts rows of three-byte YCbCr pixels to RGB and writes each pixel as a palette index packed
 * into output bytes. The constructor fills four lookup tables of fixed-point coefficients made by
 * toFixedPoint. encodeRows converts each pixel through YCbCrConverter and maps the colour through
 * the palette. It then shifts the index into a byte buffer that is flushed when its bit positions
 * run out or a row ends.
 */
package com.spire.pdf.packages;

public class YCbCrPixelConverter extends BlockEncoder
{

    public YCbCrPixelConverter(int i, int j, int k, PixelFormat pixelFormat, Rectangle rectangle, PixelFormat pixelFormat1, int l, ColorPalette colourPalette, int i1)
    {
        super(i, j, k, pixelFormat, rectangle.Clone(), pixelFormat1, l, colourPalette, i1);
        workState = JpegDecoder.getDefaultTable();
        initTables();
    }

    /**
     * Scales by 2^16 and rounds to nearest for non-negative d. For example, 0.5 gives 32768 and
     * 1.402 gives 91881.
     */
    private static int toFixedPoint(double d)
    {
        return (int)(65536D * d + 0.5D);
    }

    private void initTables()
    {
        crToRed = new int[256];
        cbToBlue = new int[256];
        crToGreen = new int[256];
        cbToGreen = new int[256];
        // Entry j stands for the centred value j - 128, so j = 0 covers -128 and j = 128 covers 0.
        int i = -128;
        // Only the first 255 entries are filled; the last one stays 0.
        for(int j = 0; j < 255; j++)
        {
            crToRed[j] = MathUtil.shiftRight(toFixedPoint(1.4020000000000001D) * i + 32768, 16);
            cbToBlue[j] = MathUtil.shiftRight(toFixedPoint(1.7719999999999999D) * i + 32768, 16);
            // These two tables keep all 16 fractional bits without shifting, and only cbToGreen
            // adds the rounding half 32768.
            crToGreen[j] = -toFixedPoint(0.71414000000000004D) * i;
            cbToGreen[j] = -toFixedPoint(0.34414D) * i + 32768;
            i++;
        }

    }

    @Override
    public void encodeRows(byte src[], int i, int j, int k, int type, byte dst[], int l, int i1, int j1)
    {
        for(int row = 0; row < type; row++)
        {
            // Input rows start rowBytes apart from i, and output rows start i1 apart from l. Each
            // row restarts the bit position at j1.
            int srcPos = i + rowBytes * row;
            workState.getIndex();
            workState.getData();
            int shift = j1;
            int dstPos = row * i1 + l;
            for(int col = 0; col < k; col++)
            {
                byte byte0 = src[srcPos++];
                byte byte1 = src[srcPos++];
                byte byte2 = src[srcPos++];
                // Builds an opaque ARGB int with alpha 0xff, red in bits 16-23, green in bits 8-15
                // and blue in bits 0-7.
                int pixelValue = (YCbCrConverter.toRed(byte0, byte1, byte2) & 0xff) << 16 | 0xff000000 | (YCbCrConverter.toGreen(byte0, byte1, byte2) & 0xff) << 8 | YCbCrConverter.toBlue(byte0, byte1, byte2) & 0xff;
                int lookupIndex = palette.lookupIndex(pixelValue);
                // An index above maxIndex is replaced by fallbackValue before packing.
                if(lookupIndex > maxIndex)
                    lookupIndex = fallbackValue;
                // Pack the palette index into the current output byte.
                byte bits = (byte)(lookupIndex << shift);
                buffer = (byte)((bits & 0xff) | (buffer & 0xff));
                // For example, with j1 = 4 and targetUnits 4, the first index lands in the high
                // nibble and the second at shift 0, then shift -4 flushes the byte. The last pixel
                // of a row also flushes a partly filled byte.
                shift -= targetUnits;
                if(shift < 0 || col + 1 == k)
                {
                    shift = fullBits;
                    // The buffer is cleared after each flush, so the next pixel's OR starts from
                    // zero.
                    dst[dstPos++] = buffer;
                    buffer = 0;
                }
            }
        }
    }

    /**
     * 16 fractional bits, with roundingHalf being half of 2^16.
     */
    private static final int precisionBits = 16;
    private static final int roundingHalf = 32768;
    private int crToRed[];
    private int cbToBlue[];
    private int crToGreen[];
    private int cbToGreen[];
    /**
     * Partly packed output byte carried from pixel to pixel within a row.
     */
    private byte buffer;
    private final RawData workState;



}
