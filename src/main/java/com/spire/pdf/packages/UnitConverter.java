/*
 * Static helpers for converting lengths between integer unit codes, comparing and rounding
 * numbers, scaling sizes and transforms, softening images and caching a runtime check. The
 * converters first turn a value into an intermediate amount named inches, dividing codes 0 to 2 by
 * the DPI, code 3 by 72, code 5 by 300 and code 6 by 25.4, and then multiply back out. Shared
 * static state is the DPI pair, lazily set to 96; the unitScales table, computed from
 * getDefaultDpi at class load; and checkState, which remembers the result of the runtime check.
 */
package com.spire.pdf.packages;

public class UnitConverter
{
    /**
     * cachedDpi and dpi start at 0 and are only ever set, together, to 96 by getDpi or
     * getCachedDpi, so both getters return 96.
     */
    private static float cachedDpi;
    private static float dpi;
    /**
     * 0 until isRuntimeSupported runs, then 1 for unsupported or 2 for supported.
     */
    private static int checkState;
    /**
     * Entry u is how many default-DPI units one unit of code u is worth. Index 3 is 96/72 ≈ 1.333,
     * index 4 is 96, index 5 is 0.32, index 6 is about 3.78, and indexes 0 to 2 are 1.
     * applyUnitTransform indexes this table directly, so codes must be 0 to 6.
     */
    private static final double unitScales[] = {
        1.0, 1.0, 1.0, (double)getDefaultDpi() / 72D, getDefaultDpi(), 
        (double)getDefaultDpi() / 300D, (double)getDefaultDpi() / 25.399999618530273D
    };

    public UnitConverter()
    {
    }

    public static float getDpi()
    {
        if(dpi == 0.0F)
        {
            cachedDpi = 96F;
            dpi = 96F;
        }
        return dpi;
    }

    public static int compareFloats(float first, float second)
    {
        return compareWithTolerance(first, second, 0.03F);
    }

    /**
     * These are the three codes that the converters divide by the DPI.
     */
    public static boolean isScreenUnit(int unit)
    {
        return unit == 1 || unit == 2 || unit == 0;
    }

    /**
     * Returns the table itself, so a caller that writes into it changes what applyUnitTransform
     * uses.
     */
    public static double[] getUnitScales()
    {
        return unitScales;
    }

    public static IntPoint createDefaultSize()
    {
        return new IntPoint(800, 600);
    }

    public static float convertLength(int fromUnit, int toUnit, float resolution, float value)
    {
        double result = value;
        float currentDpi = getDpi();
        // With equal codes other than 2 and a resolution that differs from the DPI, the value is
        // only rescaled. For example, unit 3, value 10, resolution 192 gives 10 × 192 / 96 = 20.
        // Equal codes are never checked against the switches below.
        if(fromUnit == toUnit)
            if(resolution != currentDpi && (fromUnit != 1 || toUnit != 2) && (toUnit != 1 || fromUnit != 2) && (toUnit != 2 || fromUnit != 2))
                return (value * resolution) / currentDpi;
        // Equal codes and the pairs 1 to 2 and 2 to 1 skip conversion and return the value
        // unchanged. Otherwise every target multiplies the intermediate value by resolution, so
        // convertLength(3, 4, 96, 36) gives 36 / 72 × 96 = 48.
        if(fromUnit != toUnit && (fromUnit != 1 || toUnit != 2) && (toUnit != 1 || fromUnit != 2))
        {
            double inches;
            switch(fromUnit)
            {
            case 2:
            case 0:
                inches = value / currentDpi;
                break;

            case 1:
                inches = value / currentDpi;
                break;

            case 3:
                inches = value / 72F;
                break;

            case 4:
                inches = value;
                break;

            case 5:
                inches = value / 300F;
                break;

            case 6:
                inches = value / 25.4F;
                break;

            default:
                // An unknown source code throws here, before the target code is examined.
                throw new ArgumentException(UnitMessages.decode(""));
            }
            switch(toUnit)
            {
            case 2:
            case 0:
                result = inches * (double)resolution;
                break;

            case 1:
                result = inches * (double)resolution;
                break;

            case 3:
                result = inches * (double)resolution;
                break;

            case 4:
                result = inches * (double)resolution;
                break;

            case 5:
                result = inches * (double)resolution;
                break;

            case 6:
                result = inches * (double)resolution;
                break;

            default:
                throw new ArgumentException(ColorSpaceRegistry.decodeText(""));
            }
        }
        return (float)result;
    }

    public static float getCachedDpi()
    {
        if(cachedDpi == 0.0F)
        {
            cachedDpi = 96F;
            dpi = 96F;
        }
        return cachedDpi;
    }

    // Averages each pixel with its four neighbours and blends the result with the original pixel
    public static RasterImage blurImage(RasterImage source)
    {
        RasterImage target = null;
        // Indexed source formats are copied over the full rectangle with format code 2498570;
        // other formats are deep-cloned. The copy receives the output.
        if(DecodedImageData.isIndexedPixelFormat(source.getPixelFormat()))
        {
            target = source.copyRegionAs(new Rectangle3(0, 0, source.getWidth(), source.getHeight()), 2498570);
        } else
        {
            target = (RasterImage)source.deepClone();
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int channels = 4;
        int pixels[][][] = new int[width][height][channels];
        // Snapshots alpha, red, green and blue for every pixel; the second loop reads only this
        // array. An empty image skips both loops and returns the plain copy.
        for(int x = 0; x < width; x++)
        {
            for(int y = 0; y < height; y++)
            {
                PdfColor color = source.getPixel(x, y);
                pixels[x][y][0] = color.getAlpha() & 255;
                pixels[x][y][1] = color.getRed() & 255;
                pixels[x][y][2] = color.getGreen() & 255;
                pixels[x][y][3] = color.getBlue() & 255;
            }
        }

        for(int x = 0; x < width; x++)
        {
            for(int y = 0; y < height; y++)
            {
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                alpha += pixels[x][y][0];
                red += pixels[x][y][1];
                green += pixels[x][y][2];
                blue += pixels[x][y][3];
                // Neighbour indices are clamped to the image, so at an edge the pixel itself
                // stands in for the missing neighbour and is counted twice.
                int previousX = Math.max(0, x - 1);
                int nextX = Math.min(width - 1, x + 1);
                int previousY = Math.max(0, y - 1);
                int nextY = Math.min(height - 1, y + 1);
                alpha += pixels[previousX][y][0];
                red += pixels[previousX][y][1];
                green += pixels[previousX][y][2];
                blue += pixels[previousX][y][3];
                alpha += pixels[x][nextY][0];
                red += pixels[x][nextY][1];
                green += pixels[x][nextY][2];
                blue += pixels[x][nextY][3];
                alpha += pixels[x][previousY][0];
                red += pixels[x][previousY][1];
                green += pixels[x][previousY][2];
                blue += pixels[x][previousY][3];
                alpha += pixels[nextX][y][0];
                red += pixels[nextX][y][1];
                green += pixels[nextX][y][2];
                blue += pixels[nextX][y][3];
                // Integer division truncates at both steps and gives the centre an effective
                // weight of 3/5. A centre of 100 with four zero neighbours gives 100 / 5 = 20,
                // then (20 + 100) / 2 = 60.
                alpha /= 5;
                red /= 5;
                green /= 5;
                blue /= 5;
                alpha += pixels[x][y][0];
                alpha /= 2;
                red += pixels[x][y][1];
                red /= 2;
                green += pixels[x][y][2];
                green /= 2;
                blue += pixels[x][y][3];
                blue /= 2;
                PdfColor blurred = PdfColor.fromArgb(alpha, red, green, blue);
                target.setPixel(x, y, blurred);
            }
        }

        return target;
    }

    public static boolean isRuntimeSupported()
    {
        // The result is computed once. When PlatformCheck reports no support, a
        // com.spire.ms.System.Exception from ProviderFactory2.getInstance marks the runtime as
        // supported. Other exceptions escape and leave checkState at 0.
        if(checkState == 0)
        {
            boolean supported = PlatformCheck.isRuntimeSupported();
            if(!supported)
                try
                {
                    ProviderFactory2.getInstance();
                }
                catch(com.spire.ms.System.Exception e)
                {
                    supported = true;
                }
            checkState = supported ? 2 : 1;
        }
        return checkState > 1;
    }

    public static float convertLengthScaled(int fromUnit, int toUnit, float resolution, float value)
    {
        double result = value;
        float currentDpi = getDpi();
        // The early rescaling and pass-through rules are the same as in convertLength.
        if(fromUnit == toUnit)
            if(resolution != currentDpi && (fromUnit != 1 || toUnit != 2) && (toUnit != 1 || fromUnit != 2) && (toUnit != 2 || fromUnit != 2))
                return (value * resolution) / currentDpi;
        if(fromUnit != toUnit && (fromUnit != 1 || toUnit != 2) && (toUnit != 1 || fromUnit != 2))
        {
            double inches;
            switch(fromUnit)
            {
            case 2:
            case 0:
                inches = value / currentDpi;
                break;

            case 1:
                inches = value / currentDpi;
                break;

            case 3:
                inches = value / 72F;
                break;

            case 4:
                inches = value;
                break;

            case 5:
                inches = value / 300F;
                break;

            case 6:
                inches = value / 25.4F;
                break;

            default:
                throw new ArgumentException(UnitMessages.decode(""));
            }
            switch(toUnit)
            {
            case 2:
            case 0:
                result = inches * (double)resolution;
                break;

            case 1:
                result = inches * (double)resolution;
                break;

            // Unlike convertLength, targets 3 to 6 multiply by the unit factor and by resolution /
            // DPI, so convertLengthScaled(0, 3, 192, 96) gives 96 / 96 × 72 × 192 / 96 = 144.
            // Targets 0 to 2 still multiply by resolution alone.
            case 3:
                result = (inches * 72D) * (resolution / currentDpi);
                break;

            case 4:
                result = inches * (resolution / currentDpi);
                break;

            case 5:
                result = (inches * 300D) * (resolution / currentDpi);
                break;

            case 6:
                result = (inches * 25.399999618530273D) * (resolution / currentDpi);
                break;

            default:
                throw new ArgumentException(ColorSpaceRegistry.decodeText(""));
            }
        }
        return (float)result;
    }

    public static int compareWithTolerance(double first, double second, float tolerance)
    {
        // Differences strictly below the tolerance count as equal; otherwise signum yields -1 or
        // 1, and a NaN difference casts to 0. With compareFloats, 1.0 and 1.02 compare equal,
        // while compareDoubles gives -1.
        double difference = first - second;
        if(Math.abs(difference) < (double)tolerance)
            return 0;
        else
            return (int)Math.signum(difference);
    }

    public static float scaleValue(float value, float fromScale, float toScale)
    {
        // fromScale is not guarded. For example, scaleValue(10, 2, 3) gives 15, and a zero
        // fromScale gives an infinite or NaN float.
        return (value * toScale) / fromScale;
    }

    public static int compareDoubles(double first, double second)
    {
        return compareWithTolerance(first, second, 0.005F);
    }

    public static SizeVector scaleSize(SizeVector size, float fromScaleX, float fromScaleY, float toScaleX, float toScaleY)
    {
        return new SizeVector(scaleValue(size.getWidth(), fromScaleX, toScaleX), scaleValue(size.getHeight(), fromScaleY, toScaleY));
    }

    public static float convertUnit(int fromUnit, int toUnit, float value)
    {
        // No resolution is involved here: both sides use the DPI and fixed factors. So
        // convertUnit(3, 0, 36) gives 36 / 72 × 96 = 48, and convertUnit(6, 3, 25.4f) gives 72.
        double result;
        switch(fromUnit)
        {
        case 2:
        case 0:
            result = value / getDpi();
            break;

        case 1:
            result = value / getDpi();
            break;

        case 3:
            result = value / 72F;
            break;

        case 4:
            result = value;
            break;

        case 5:
            result = value / 300F;
            break;

        case 6:
            result = value / 25.4F;
            break;

        default:
            throw new ArgumentException(UnitMessages.decode(""));
        }
        switch(toUnit)
        {
        case 2:
        case 0:
            result *= getDpi();
            break;

        case 1:
            result *= getDpi();
            break;

        case 3:
            result *= 72D;
            break;

        case 4:
            break;

        case 5:
            result *= 300D;
            break;

        case 6:
            result *= 25.399999618530273D;
            break;

        default:
            throw new ArgumentException(ColorSpaceRegistry.decodeText(""));
        }
        return (float)result;
    }

    public static float roundValue(double value)
    {
        return roundToDigits(value, 8);
    }

    public static AffineMatrix3 applyUnitTransform(AffineMatrix3 transform, int unit, float scale)
    {
        AffineMatrix3 scaling = null;
        // Code 1 never scales. For other codes the factor is scale × unitScales[unit]; code 3 with
        // scale 1.5 gives 1.5 × 96/72 = 2.
        if(unit != 1)
        {
            double factor = (double)scale * unitScales[unit];
            // Only a factor not essentially equal to 1 builds a scaling matrix, and in that case
            // the new combined matrix is returned instead of the argument.
            if(Math.abs(factor - 1.0D) > 1.4012984643248171E-045D)
                scaling = AffineMatrix3.getScaleInstance(factor, factor);
        }
        if(scaling != null)
        {
            scaling.preConcatenate(transform);
            transform = scaling;
        }
        return transform;
    }

    public static float roundToDigits(double value, int digits)
    {
        // Only digits 1 to 8 and magnitudes below 10,000,000 are rounded, which keeps value ×
        // factor under 10^15 and inside long range for Math.round. Other inputs are only narrowed
        // to float. For example, 1.23456 with 2 digits gives round(123.456) / 100 = 1.23.
        if(digits > 0 && digits <= 8)
            if(Math.abs(value) < 10000000D)
            {
                double factor = (long)Math.pow(10D, digits);
                value = (double)Math.round(value * factor) / factor;
            }
        return (float)value;
    }

    public static int getDefaultDpi()
    {
        return 96;
    }

}
