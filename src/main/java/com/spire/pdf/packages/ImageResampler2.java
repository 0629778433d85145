/*
 * Converts pixel data between colour spaces through an IccTransform. It first tries a direct
 * translateColors on the whole image or raster. Otherwise it packs samples into short arrays with
 * one shared PixelCodec, translates them, and unpacks the result. The codec's ranges are reset
 * before each pack or unpack step, so every method that touches it changes its state for later
 * calls. processRows is the common core: it wraps the input shorts as a one-wide ImageParams3 and
 * sizes the output for the same number of pixels.
 */
package com.spire.pdf.packages;

public class ImageResampler2
{
    /**
     * Holds the ranges from the latest configure or initFromRanges call.
     */
    private PixelCodec pixelBuffer = new PixelCodec();
    
    /**
     * Allocates a zeroed buffer of width * height * colour count for the caller to fill; a 100 x
     * 50 RGB image gives 15000 shorts.
     */
    private ImageParams3 createImageParams(Image source) {
        int width = source.getWidth();
        int height = source.getHeight();
        ColorModel colorModel = source.getColorModel();
        int colorsPerPixel = colorModel.getNumColors();
        short[] srcData = new short[width * height * colorsPerPixel];
        ImageParams3 srcParams = new ImageParams3(srcData, colorsPerPixel, width, height);
        return srcParams;
    }
    
    /**
     * Wraps srcData as a 1 x rows image with the transform's input or output channel count. A null
     * or too-short array is replaced by a new one of rows * channels. A rows value of 0 means the
     * row count is taken from the array, so 30 input shorts with 3 channels give 10 rows.
     */
    private ImageParams3 createRowParams(IccTransform inTransform, short[] srcData, int rows, boolean inData) {
        int colorsPerPixel;
        if (inData) {
            colorsPerPixel = inTransform.getInputChannels();
        }
        else {
            colorsPerPixel = inTransform.getOutputChannels();
        }
        // With rows 0, any non-null array passes this check, so an input array is kept as it is.
        if ((srcData == null) || (srcData.length < rows * colorsPerPixel)) {
            srcData = new short[rows * colorsPerPixel];
        }
        if (rows == 0) {
            rows = srcData.length / colorsPerPixel;
        }
        ImageParams3 ret = new ImageParams3(srcData, colorsPerPixel, 1, rows);
        return ret;
    }

    public static String decodeString(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = (char) ((text.charAt(i) ^ 82));
            if (--i < 0) {
                break;
            }
            chars[i] = (char) ((text.charAt(i) ^ 113));
        }
        return new String(chars);
    }
    
    /**
     * Tries a direct translation between the rasters. If either one cannot be wrapped (null), or
     * wrapping throws IllegalArgumentException, the source is packed into shorts with the first
     * profile's ranges, run through processRows, and unpacked into dest with the last profile's
     * ranges.
     */
    public void transformPixels(IccTransform transform, KeyParams source, BlockCallback dest) {
        try {
            ImageParams3 sourceData = ImageParams3.fromRaster(source);
            ImageParams3 destData = ImageParams3.fromRaster(dest);
            if (sourceData != null && destData != null) {
                transform.translateColors(sourceData, destData);
                return;
            }
        }
        catch (IllegalArgumentException e) {
            // fall back to converting through the pixel codec
        }
        // The single codec is configured for the source before encoding and reconfigured for dest
        // before writing, so the order of these steps matters.
        pixelBuffer.configure(source, transform.getFirstProfile());
        short shortData[] = pixelBuffer.encodeShorts(source);
        short[] outData = processRows(transform, shortData, null);
        pixelBuffer.configure(dest, transform.getLastProfile());
        pixelBuffer.writeShorts(outData, dest);
    }
    
    /**
     * convertRows keeps these ranges when it is given null colour spaces; convertImage replaces
     * them with its own.
     */
    public void setProfile(PixelArrayFactory colorSpace) {
        pixelBuffer.initFromRanges(colorSpace);
    }
    
    /**
     * Uses the same direct path as transformPixels when possible. Otherwise each source pixel is
     * read as floats, its alpha is set aside when both images have alpha, and its colours are
     * packed into shorts. The whole buffer is then translated at once and unpacked back to floats
     * for the target.
     */
    public void convertImage(IccTransform inTransform, Image source, Image target) {
        ImageParams3 sourceData = ImageParams3.fromImage(source);
        ImageParams3 targetData = ImageParams3.fromImage(target);
        if (sourceData != null && targetData != null) {
            inTransform.translateColors(sourceData, targetData);
            return;
        }
        ImageParams3 inParams = createImageParams(source);
        ImageParams3 outParams = createImageParams(target);
        short[] inData = (short[]) inParams.getData();
        short[] outData = (short[]) outParams.getData();
        ColorModel colorModel = source.getColorModel();
        int inChannels = colorModel.getNumColors();
        pixelBuffer.initFromRanges(colorModel.getColorSpace());
        ColorModel outColorModel = target.getColorModel();
        float alpha[] = null;
        // Alpha is carried over only when both models have it. A target with alpha but no source
        // alpha gets 1 below.
        boolean addAlpha = colorModel.isAlpha() && outColorModel.isAlpha();
        if (addAlpha) {
            alpha = new float[source.getHeight() * source.getWidth()];
        }
        int alphaPos = 0;
        BlockCallback input = source.getRaster();
        int i = 0;
        int x = 0;
        for (x = 0; x < inParams.getWidth(); x++) {
            for (int y = 0; y < inParams.getHeight(); y++) {
                Object pixel = input.getDataElements(y, x, null);
                float floats[] = colorModel.toFloats(pixel, null, 0);
                if (addAlpha) {
                    // Alpha follows the colour values in the float array, so for RGBA it sits at
                    // index 3.
                    alpha[alphaPos++] = floats[inChannels];
                }
                // i advances by the colour count only, so the short buffer holds no alpha.
                pixelBuffer.floatsToShorts(floats, inData, i);
                i += inChannels;
            }
        }
        inTransform.translateColors(inParams, outParams);
        int outChannels = outColorModel.getNumColors();
        boolean isAlpha = outColorModel.isAlpha();
        pixelBuffer.initFromRanges(outColorModel.getColorSpace());
        // Sized by element count rather than colour count, which leaves the slot at outChannels
        // free for alpha.
        float[] outFloats = new float[outColorModel.getNumElements()];
        alphaPos = 0;
        i = 0;
        BlockCallback outAccess = target.getRaster();
        for (x = 0; x < outParams.getWidth(); x++) {
            for (int y = 0; y < outParams.getHeight(); y++) {
                pixelBuffer.shortsToFloats(outFloats, outData, i);
                i += outChannels;
                if (isAlpha) {
                    if (addAlpha) {
                        outFloats[outChannels] = alpha[alphaPos++];
                    }
                    else {
                        outFloats[outChannels] = 1;
                    }
                }
                Object out = outColorModel.fromFloats(outFloats, 0, null);
                outAccess.setDataElements(y, x, out);
            }
        }
    }
    
    /**
     * inData must hold whole pixels of the transform's input channel count. outData is reused only
     * if it has room for the same number of pixels in output channels; otherwise a new array is
     * returned, so callers must use the return value.
     */
    public short[] processRows(IccTransform inTransform, short[] inData, short[] outData) {

        ImageParams3 inParams = createRowParams(inTransform, inData, 0, true);
        ImageParams3 outParams = createRowParams(inTransform, outData, inParams.getHeight(), false);
        inTransform.translateColors(inParams, outParams);
        outData = (short[]) outParams.getData();
        return outData;
    }
    
    /**
     * Converts rows float arrays, one pixel each. The arrays are packed with the inCs ranges,
     * translated, and unpacked into the arrays held by input using the outCs ranges, and input
     * itself is returned. A null colour space keeps the codec's current ranges.
     */
    public float[][] convertRows(IccTransform inTransform, float[][] input, PixelArrayFactory inCs, PixelArrayFactory outCs, int rows) {
        if (inCs != null) {
            pixelBuffer.initFromRanges(inCs);
        }
        // Pack the input rows into shorts
        int channels = inTransform.getInputChannels();
        short inData[] = new short[rows * channels];
        int offs = 0;
        for (int y = 0; y < rows; y++) {
            // Each pixel adds exactly the transform's input channel count of shorts.
            pixelBuffer.floatsToShorts(input[y], inData, offs);
            offs += channels;
        }

        short[] outData = processRows(inTransform, inData, null);

        channels = inTransform.getOutputChannels();
        // resize input if we need space for an Alpha channel
        if (input[0].length < channels + 1) {
            for (int y = 0; y < rows; y++) {
                input[y] = new float[channels + 1];
            }
        }

        if (outCs != null) {
            pixelBuffer.initFromRanges(outCs);
        }
        offs = 0;
        // The results overwrite the colour values in the arrays held by input.
        for (int y = 0; y < rows; y++) {
            float[] doubles = input[y];
            pixelBuffer.shortsToFloats(doubles, outData, offs);
            offs += channels;
        }
        return input;
    }
}
