/*
 * Converts rows of 8-bit pixel samples from a source color profile to a destination profile
 * through one ChainedDecoder. The constructor loads the source profile and then the destination
 * profile into that decoder; when either one reports an unknown color space, the SWOP profile or
 * the sRGB profile is loaded in its place. decodeRow then converts each pixel on its own, using
 * channel counts taken from the source and target pixel formats.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * Converts image samples from a source color profile to a destination profile,
 * falling back to default profiles when one cannot be loaded.
 */
public class CachedColorConverter extends TileDecoder {
    private Dictionary<ColorKey, double[]> cache = new Dictionary<>();
    public ChainedDecoder transform = new ChainedDecoder();

    /**
     * The region is cloned before it is passed to the base class, so the converter keeps its own
     * copy.
     */
    public CachedColorConverter(int width, int height, int depth, PixelFormat sourceFormat, Rectangle sourceRegion, PixelFormat targetFormat, int targetDepth, ExifSerializer source, ExifSerializer destination)
    {
        super(width, height, depth, sourceFormat, sourceRegion.Clone(), targetFormat, targetDepth);


        // The source profile must be loaded before the destination one, since both go into the
        // same decoder in that order.
        try {
            transform.loadFromStream(source.getStream());
        } catch (UnknownColorSpaceException e) {
            transform.loadFromStream(IccProfiles.createSwopProfile().getSource());
        }

        try {
            transform.loadFromStream(destination.getStream());
        } catch (UnknownColorSpaceException e) {
            transform.loadFromStream(IccProfiles.createSrgbProfile().getSource());
        }

    }

    private void convertCached(double[] input, double[] output)
    {
        ColorKey key = new ColorKey(input);

        double[][] result = {null};

        boolean isCached = cache.tryGetValue(key, result);

        if (isCached)
        {
            System.arraycopy(result[0],0,output,0,result[0].length);
        }
        else
        {
            transform.transformDoubles(input, output);
            cache.set_Item(key, ArrayUtils3.copyDoubles(output));
        }
    }

    @Override
    public void decodeRow(byte[] input, int offset, int inputStride, int columns, int rows, byte[] output, int outputOffset, int outputStride)
    {
        // Each sample is scaled by 255 = (1 << 8) - 1 into the range 0 to 1 and back.
        final int bpc = 8;

        int inputChannels = sourceFormat.getChannelCount();
        int outputChannels = targetFormat.getChannelCount();

        // Both arrays are reused for every pixel, so each holds only the current pixel's channels.
        double[] channelSamples = new double[inputChannels];
        double[] cachedResult = new double[outputChannels];


        // input rows advance by the decoder's own source stride
        for (int y = 0, ip = offset, op = outputOffset; y < rows; y++, ip = offset + rowBytes * y, op = outputOffset + y * outputStride)
        {
            for (int x = 0; x < columns; x++)
            {
                for (int s = 0; s < inputChannels; s++)
                {
                    int sample = input[ip] & 0xff;
                    ip += 1;
                    // For example, a sample of 255 becomes 1.0 and a sample of 0 becomes 0.0.
                    channelSamples[s] = (double)sample / ((1 << bpc) - 1);
                }
                transform.transformDoubles(channelSamples, cachedResult);

                for (int s = 0; s < outputChannels; s++)
                {
                    // The cast truncates the value: an output of 0.5 becomes 127.5 and is stored
                    // as 127, and 1.0 becomes 255, which is stored as byte -1 and reads back as
                    // 255 once masked.
                    output[op] = (byte)(cachedResult[s] * ((1 << bpc) - 1));
                    op += 1;
                }

            }
        }
    }
}
