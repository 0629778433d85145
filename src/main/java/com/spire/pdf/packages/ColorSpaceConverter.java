/*
 * Converts colour values between the profiles carried by the input and output wrappers. The
 * constructor builds two chained decoders, one running source then destination and the other
 * destination then source. convertFromRgb and convertToXyz feed values through these chains, while
 * convertToRgb and convertToCmyk go through the space returned by PixelArrayFactory.ofType(1000),
 * with convertToCmyk first passing values through convertFromRgb.
 */
package com.spire.pdf.packages;

public class ColorSpaceConverter extends PixelArrayFactory
{
    private ChainedDecoder forwardTransform;
    private ChainedDecoder inverseTransform;

    public ColorSpaceConverter(TransformWrapper input, TransformWrapper output)
    {
        super(9, 4);

        InputSource src = input.getSource();
        InputSource dest = output.getSource();

        forwardTransform = new ChainedDecoder();
        // A stream whose header is rejected is replaced by a built-in profile, the SWOP profile on
        // the source side and the sRGB profile on the destination side, in both chains.
        try
        {
            forwardTransform.loadFromStream(src);
        }
        catch (InvalidHeaderException x)
        {
            forwardTransform.loadFromStream(IccProfiles.createSwopProfile().getSource());
        }
        try
        {
            forwardTransform.loadFromStream(dest);
        }
        catch (InvalidHeaderException x)
        {
            forwardTransform.loadFromStream(IccProfiles.createSrgbProfile().getSource());
        }

        // The reverse chain loads the same two streams in the opposite order and keeps the same
        // per-side fallbacks.
        inverseTransform = new ChainedDecoder();
        try
        {
            inverseTransform.loadFromStream(dest);
        }
        catch (InvalidHeaderException x)
        {
            inverseTransform.loadFromStream(IccProfiles.createSrgbProfile().getSource());
        }
        try
        {
            inverseTransform.loadFromStream(src);
        }
        catch (InvalidHeaderException x)
        {
            inverseTransform.loadFromStream(IccProfiles.createSwopProfile().getSource());
        }
    }

    @Override
    public float[] convertToRgb(float[] values)
    {
        return PixelArrayFactory.ofType(1000).convertToRgb(values);
    }

    @Override
    public float[] convertFromRgb(float[] values)
    {
        // The forward chain's output is sized here at three components.
        float[] result = new float[3];

        forwardTransform.transformFloats(values, result);

        return result;
    }

    @Override
    public float[] convertToXyz(float[] values)
    {
        // The reverse chain fills a four-component result.
        float[] result = new float[4];

        inverseTransform.transformFloats(values, result);

        return result;
    }

    @Override
    public float[] convertToCmyk(float[] values)
    {
        return PixelArrayFactory.ofType(1000).convertToCmyk(convertFromRgb(values));
    }
}
