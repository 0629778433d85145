package com.spire.pdf.packages;

public class Flags
{
    public static final int FLAG_NONE = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_10 = 16;
    public static final int FLAG_20 = 32;
    public static final int FLAG_40 = 64;
    public static final int FLAG_80 = 128;
    public static final int FLAG_100 = 256;

    public Flags()
    {
    }

    public static boolean hasFlag(int i, int j)
    {
        // True when any bit overlaps; e.g. hasFlag(0x90, FLAG_10) is true since 0x90 & 16 = 16,
        // and a mask of 0 always gives false.
        return testBits(i, j);
    }

    private static boolean testBits(int i, int j)
    {
        return (i & j) != 0;
    }

    public static NodeMatcher createWrapper(int i, ImageLayout imagelayout)
    {
        // The matcher's constructor takes its arguments in the reverse order: layout first, then
        // flags.
        return new LayoutFlagMatcher(imagelayout, i);
    }
}
