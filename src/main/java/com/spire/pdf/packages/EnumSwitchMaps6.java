/*
 * Builds four lookup tables, filled once when the class loads. Each table maps an enum constant's
 * ordinal to a small case number starting at 1, so that code elsewhere can switch on an int. Each
 * table is sized to its enum's constant count, so every ordinal is a valid index. Ordinals of
 * constants that are not listed keep the value 0. Every assignment has its own try, so a constant
 * missing from the enum at run time leaves only its own entry at zero.
 */
package com.spire.pdf.packages;

public class EnumSwitchMaps6
{

    /**
     * Indexed by ImageType ordinal: TYPE_1 to TYPE_8 map to 1 to 8, and any other ordinal reads 0.
     */
    public static final int[] typeIndex;
    /**
     * Indexed by ColorSpace ordinal: the nine listed constants map to 1 to 9, with RGB fifth, and
     * any other ordinal reads 0.
     */
    public static final int[] colorSpaceIndex;
    /**
     * Indexed by Compression ordinal: only JPEG maps to 1, so every other Compression ordinal
     * reads 0.
     */
    public static final int[] codecIndex;
    /**
     * Indexed by FilterKind ordinal: KIND_1 to KIND_3 map to 1 to 3.
     */
    public static final int[] filterIndex;

    static {
        {
            // The blocks run in source order, and each assigns its final array exactly once before
            // filling it in.
            codecIndex = new int[Compression.values().length];
            try
            {
                // NoSuchFieldError is swallowed so that one missing constant cannot stop class
                // initialization; the entry then stays 0 and is treated as unmapped.
                codecIndex[Compression.JPEG.ordinal()] = 1;
            }
            catch(NoSuchFieldError e)
            {

            }
        }
        {
            typeIndex = new int[ImageType.values().length];
            try
            {
                typeIndex[ImageType.TYPE_1.ordinal()] = 1;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_2.ordinal()] = 2;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_3.ordinal()] = 3;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_4.ordinal()] = 4;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_5.ordinal()] = 5;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_6.ordinal()] = 6;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_7.ordinal()] = 7;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                typeIndex[ImageType.TYPE_8.ordinal()] = 8;
            }
            catch(NoSuchFieldError e)
            {

            }
        }
        {
            colorSpaceIndex = new int[ColorSpace.values().length];
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_1.ordinal()] = 1;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_2.ordinal()] = 2;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_3.ordinal()] = 3;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_4.ordinal()] = 4;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                // RGB keeps its place in the sequence and gets 5, the same as a SPACE_5 entry
                // would.
                colorSpaceIndex[ColorSpace.RGB.ordinal()] = 5;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_6.ordinal()] = 6;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_7.ordinal()] = 7;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_8.ordinal()] = 8;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                colorSpaceIndex[ColorSpace.SPACE_9.ordinal()] = 9;
            }
            catch(NoSuchFieldError e)
            {

            }
        }
        {
            filterIndex = new int[FilterKind.values().length];
            try
            {
                filterIndex[FilterKind.KIND_1.ordinal()] = 1;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                filterIndex[FilterKind.KIND_2.ordinal()] = 2;
            }
            catch(NoSuchFieldError e)
            {

            }
            try
            {
                filterIndex[FilterKind.KIND_3.ordinal()] = 3;
            }
            catch(NoSuchFieldError e)
            {

            }
        }

    }

}
