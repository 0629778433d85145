/*
 * Unpacks blocks of 8-byte pixels into either a raster buffer or an image. Both writers walk
 * height rows of nestingDepth pixels through the byte array from getData and skip operandCount
 * bytes after each row. They differ in where the samples go and how they are reduced to 8 bits.
 */
package com.spire.pdf.packages;

public class PixelBlockReader extends BitmapPackerBase
{
    public PixelBlockReader(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options)
    {
        super(bitmap, layout, options);
    }

    /**
     * Combines bytes 6 and 7 as k + j*255 and shifts right by 5; a result above 255 goes through
     * FeatureFlags.convertSample instead. E.g. bytes 32 and 0 give 1; bytes 0 and 32 give 8160>>5
     * = 255; bytes 0 and 33 give 262, so the converter is used.
     */
    private int readAlpha(byte buffer[], int i)
    {
        int k = buffer[i + 6] & 0xff;
        int j = buffer[i + 7] & 0xff;
        int l = k + j * 255;
        return l >> 5 <= 255 ? l >> 5 & 0xff : FeatureFlags.convertSample(l) & 0xff;
    }

    // Each pixel occupies 8 bytes: four little-endian 16-bit samples
    @Override
    public void writeRaster()
    {
        RasterBuffer buffer = getRasterBuffer();
        byte data[] = getData();
        // The source offset l starts at 0, while the destination index i starts at getStartIndex;
        // each destination row is followed by getRowPadding extra slots.
        int i = getStartIndex();
        int k = getRowPadding();
        int j = 0;
        for(int l = 0; j < height; )
        {
            int j1 = 0;
            for(int l1 = 0; j1 < nestingDepth; l1++)
            {
                int i2 = (data[l + 1] & 0xff) << 8 | data[l] & 0xff;
                int i3 = (data[l + 3] & 0xff) << 8 | data[l + 2] & 0xff;
                int j3 = (data[l + 5] & 0xff) << 8 | data[l + 4] & 0xff;
                int k3 = (data[l + 7] & 0xff) << 8 | data[l + 6] & 0xff;
                // Stores the samples in the order third, second, first, fourth, which swaps the
                // first and third 16-bit values of each pixel.
                buffer.setSampleAt(i++, j3);
                buffer.setSampleAt(i++, i3);
                buffer.setSampleAt(i++, i2);
                buffer.setSampleAt(i++, k3);
                l += 8;
                j1++;
            }

            l += operandCount;
            i += k;
            j++;
        }

    }

    @Override
    public void writeImage()
    {
        Image image = getImage();
        byte data[] = getData();
        int i = 0;
        for(int k = 0; i < height; )
        {
            int i1 = 0;
            for(int j1 = 0; i1 < nestingDepth; j1++)
            {
                int k1 = 0;
                int l1 = 0;
                int i2 = 0;
                int j2 = 0;
                // Each channel first tries convertPackedSamples with bytes 6–7 in the upper half.
                // On IllegalStateException it converts the 16-bit sample alone and divides out the
                // alpha: sample 64 with alpha 128 gives 64*255/128 = 127, and a zero alpha leaves
                // the sample unchanged.
                int k2 = readAlpha(data, k);
                try
                {
                    int j = FeatureFlags.convertPackedSamples(data[k + 7] << 24 | data[k + 6] << 16 | data[k + 5] << 8 | data[k + 4] & 0xff);
                    // On success, bits 8–15 of the result become the first channel and bits 0–7
                    // the second.
                    k1 = j >> 8 & 0xff;
                    l1 = j & 0xff;
                }
                catch(IllegalStateException e)
                {
                    int l = FeatureFlags.convertSample((data[k + 5] & 0xff) << 8 | data[k + 4] & 0xff);
                    l = l & 0xff;
                    l1 = k2 == 0 ? l : l * 255 / k2;
                    // Any fallback, for any of the three samples, sets the first channel to the
                    // readAlpha value.
                    k1 = k2;
                }
                try
                {
                    i2 = FeatureFlags.convertPackedSamples(data[k + 7] << 24 | data[k + 6] << 16 | data[k + 3] << 8 | data[k + 2] & 0xff) & 0xff;
                }
                catch(IllegalStateException exception1)
                {
                    int sample = FeatureFlags.convertSample((data[k + 3] & 0xff) << 8 | data[k + 2] & 0xff);
                    i2 = sample & 0xff;
                    i2 = k2 == 0 ? i2 : i2 * 255 / k2;
                    k1 = k2;
                }
                try
                {
                    j2 = FeatureFlags.convertPackedSamples(data[k + 7] << 24 | data[k + 6] << 16 | data[k + 1] << 8 | data[k + 0] & 0xff) & 0xff;
                }
                catch(IllegalStateException exception2)
                {
                    int sample = FeatureFlags.convertSample((data[k + 1] & 0xff) << 8 | data[k + 0] & 0xff);
                    j2 = sample & 0xff;
                    j2 = k2 == 0 ? j2 : j2 * 255 / k2;
                    k1 = k2;
                }
                // Packs the four channels into one int with the first channel in the top byte,
                // then writes it at the block origin offset by column and row.
                int l2 = k1 << 24 | l1 << 16 | i2 << 8 | j2;
                image.setPixel(originX + j1, originY + i, l2);
                i1++;
                k += 8;
            }

            i++;
            k += operandCount;
        }

    }
}
