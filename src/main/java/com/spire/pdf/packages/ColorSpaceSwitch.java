/*
 * Maps ColorSpaceType ordinals to switch case numbers: CMYK is 1, RGB is 2, GRAY is 3 and every
 * other constant is 0.
 */
package com.spire.pdf.packages;

public class ColorSpaceSwitch
{
    // case number of each color space type, indexed by its ordinal
    public static final int[] colorSpaceCases = new int[ColorSpaceType.values().length];

    static
    {
        // Each assignment has its own NoSuchFieldError guard, so a constant absent at run time
        // keeps slot 0 and the other assignments still run.
        try
        {
            colorSpaceCases[ColorSpaceType.CMYK.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            colorSpaceCases[ColorSpaceType.RGB.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            colorSpaceCases[ColorSpaceType.GRAY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
    }
}
