/*
 * Relabels and converts images between colour spaces. Relabelling (convertWithSpace through
 * resolveState, stateWithSpace and withColorSpace) builds a colour model with the same layout but
 * a new space and wraps the existing raster in a new Image without touching pixels. Actual
 * conversion goes through FunctionBlender.compose with a fixed set of hints. The public
 * conversions combine the two steps: relabel as the source space, compose, then relabel as the
 * target, with profile variants first wrapping raw profile bytes in LabColorSpace2.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;

public class PageTransformer
{
    private int bitCount(int value)
    {
        // Counts set bits one at a time; the unsigned shift lets negative values end the loop, so
        // 0b1011 gives 3 and -1 gives 32.
        int count = 0;

        while (value != 0)
        {
            count += value & 1;
            value >>>= 1;
        }

        return count;
    }

    public Image roundTripTransform(Image source, PixelArrayFactory src, PixelArrayFactory dst)
    {
        KeyedValueMap2 hints = new KeyedValueMap2(KeyedValueMap2.keySeven, KeyedValueMap2.entrySeven);

        hints.put(KeyedValueMap2.keyThree, KeyedValueMap2.entryThreeC);
        hints.put(KeyedValueMap2.keyFour, KeyedValueMap2.entryFourC);

        // The same source-to-destination operation runs twice: its first output is relabelled as
        // the source space and fed back in, and only the second output is labelled as the
        // destination.
        Image forward = convertWithSpace(source, src);
        FunctionBlender op = new FunctionBlender(src, dst, hints);
        Image backward = convertWithSpace(op.compose(forward, null), src);
        Image result = convertWithSpace(op.compose(backward, null), dst);

        return result;
    }

    public Image normalizeToDefault(Image source)
    {
        PixelArrayFactory.ofType(1000);
        Image result = convertToSpace(source, ColorModel.getDefault().getColorSpace());

        return result;
    }

    public Image convertWithSpace(Image source, PixelArrayFactory space) throws PdfRuntimeException3
    {
        // Only the colour model changes; the raster is reused, so the stored pixel values are read
        // unchanged in the new space.
        return replaceState(source, resolveState(source, space));
    }

    public Image convertProfiles(Image source, ByteProvider profileIn, ByteProvider profileOut)
    {
        PixelArrayFactory fromProfile = new LabColorSpace2(profileIn);
        PixelArrayFactory toProfile = new LabColorSpace2(profileOut);
        Image result = convertBetween(source, fromProfile, toProfile);

        return result;
    }

    public Image convertBetween(Image source, PixelArrayFactory from, PixelArrayFactory to)
    {
        KeyedValueMap2 hints = new KeyedValueMap2(KeyedValueMap2.keySeven, KeyedValueMap2.entrySeven);

        hints.put(KeyedValueMap2.keyThree, KeyedValueMap2.entryThreeC);
        hints.put(KeyedValueMap2.keyFour, KeyedValueMap2.entryFourC);

        FunctionBlender op = new FunctionBlender(from, to, hints);

        // The input is relabelled as from first, so from need not match the image's current model.
        return convertWithSpace(op.compose(convertWithSpace(source, from), null), to);
    }

    public Image replaceState(Image source, ColorModel state) throws PdfRuntimeException3
    {
        return new Image(state, source.getRaster(), false, null);
    }

    public Image convertToSpace(Image source, PixelArrayFactory target)
    {
        // Unlike convertBetween, the source space here comes from the image's own colour model.
        PixelArrayFactory src = source.getColorModel().getColorSpace();
        KeyedValueMap2 hints = new KeyedValueMap2(KeyedValueMap2.keySeven, KeyedValueMap2.entrySeven);

        hints.put(KeyedValueMap2.keyThree, KeyedValueMap2.entryThreeC);
        hints.put(KeyedValueMap2.keyFour, KeyedValueMap2.entryFourC);

        FunctionBlender op = new FunctionBlender(src, target, hints);

        return convertWithSpace(op.compose(source, null), target);
    }

    public ColorModel resolveState(Image source, PixelArrayFactory space) throws PdfRuntimeException3
    {
        return stateWithSpace(source, space, false);
    }

    public Image convertWithProfileFile(Image source, File profilePath) throws CodecException, IOException
    {
        ByteProvider profile = PdfParser2.loadProfile(profilePath);

        // A missing profile returns the image as given instead of failing.
        if (profile != null)
        {
            return convertFromSpace(source, new LabColorSpace2(profile));
        }

        return source;
    }

    public Image convertFromSpace(Image source, PixelArrayFactory space)
    {
        // The target is the space of the default colour model.
        PixelArrayFactory profileDst = ColorModel.getDefault().getColorSpace();
        Image result = convertBetween(source, space, profileDst);

        return result;
    }

    public ColorModel withColorSpace(ColorModel base, PixelArrayFactory newColorSpace, boolean ignoreAlpha) throws PdfRuntimeException3
    {
        ColorModel state;

        // With ignoreAlpha set, an RGB model drops alpha and premultiplication and uses
        // transparency 1; otherwise those settings are copied. The data type is copied in both
        // cases.
        if (base instanceof ColorSpaceRgb)
        {
            ColorSpaceRgb current = (ColorSpaceRgb)base;

            state = ignoreAlpha ?
                    new ColorSpaceRgb(newColorSpace, false, false, 1, current.getDataType())
                    : new ColorSpaceRgb(newColorSpace, current.isAlpha(), current.isPremultiplied(), current.getTransparency(), current.getDataType());
        }
        else
            if (base instanceof BitfieldColorModel)
            {
                BitfieldColorModel current = (BitfieldColorModel)base;
                // The bit depth is the number of bits used by any mask: for masks 0xFF0000,
                // 0xFF00, 0xFF and 0xFF000000 the union has 32 set bits.
                int bits = current.getRedMask() | current.getGreenMask() | current.getBlueMask() | current.getAlphaMask();
                int bitCount = bitCount(bits);

                state = new BitfieldColorModel(newColorSpace, bitCount, current.getRedMask(), current.getGreenMask(), current.getBlueMask(), current.getAlphaMask(), current.isPremultiplied(), current.getDataType());
            }
            else
            {
                // Any other colour model type is rejected, so only these two kinds can be
                // relabelled.
                throw new PdfRuntimeException3(ChainedException.decodeString(""));
            }

        return state;
    }

    public ColorModel stateWithSpace(Image source, PixelArrayFactory colorSpace, boolean ignoreAlpha) throws PdfRuntimeException3
    {
        return withColorSpace(source.getColorModel(), colorSpace, ignoreAlpha);
    }

    public Image convertToProfile(Image source, ByteProvider profile)
    {
        return convertToSpace(source, new LabColorSpace2(profile));
    }

    public Image convertWithProfile(Image source, ByteProvider profile) throws PdfRuntimeException3
    {
        return convertWithSpace(source, new LabColorSpace2(profile));
    }
}
