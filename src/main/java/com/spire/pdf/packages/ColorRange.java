package com.spire.pdf.packages;

public class ColorRange
{
    /**
     * The lower bound.
     */
    private Color3 lowerBound;

    /**
     * The upper bound.
     */
    private Color3 upperBound;

    /**
     * Creates a range reaching {@code tolerance} below and above each channel
     * of the given color, limited to [0, 255].
     *
     * @throws NullPointerException if the color is null or transparent.
     */
    public ColorRange(Color3 intensity, int tolerance)
    {
        if (intensity == null || intensity.isTransparent())
        {
            throw new NullPointerException("");
        }
        lowerBound = new Color3(Math.max(intensity.red() - tolerance, 0), Math.max(intensity.green() - tolerance, 0), Math.max(intensity.blue() - tolerance, 0));
        upperBound = new Color3(Math.min(intensity.red() + tolerance, 255), Math.min(intensity.green() + tolerance, 255), Math.min(intensity.blue() + tolerance, 255));
    }

    /**
     * Creates a range from the given bounds.
     *
     * @param lowerBound The lower bound.
     * @param upperBound The upper bound.
     * @throws NullPointerException if a bound is null or transparent.
     */
    public ColorRange(Color3 lowerBound, Color3 upperBound)
    {
        if (lowerBound == null || lowerBound.isTransparent())
        {
            throw new NullPointerException(IndexRange2.decodeText(""));
        }
        if (upperBound == null || upperBound.isTransparent())
        {
            throw new NullPointerException(XmlHelper.decodeString(""));
        }
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards,
     * alternately with 0x0C and 0x11.
     */
    public static String decryptString(Object input)
    {
        String packed = (String) input;
        int length = packed.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0)
        {
            chars[i] = (char) (packed.charAt(i) ^ 0xc);
            i--;
            if (i < 0) break;
            chars[i] = (char) (packed.charAt(i) ^ 0x11);
            i--;
        }
        return new String(chars);
    }

    /**
     * Returns true if the given channel values lie within the range.
     */
    public boolean containsRgb(int red, int green, int blue)
    {
        return red >= getLowerBound().red() && red <= getUpperBound().red() && green >= getLowerBound().green() && green <= getUpperBound().green() && blue >= getLowerBound().blue() && blue <= getUpperBound().blue();
    }

    /**
     * Returns true if the given color lies within the range.
     */
    public boolean containsColor(Color3 color)
    {
        return containsRgb(color.red(), color.green(), color.blue());
    }

    /**
     * Compute the object's hash code.
     * @return Hash code.
     */
    @Override
    public int hashCode()
    {
        return 397 * lowerBound.hashCode() ^ upperBound.hashCode();
    }

    /**
     * Gets the lower bound.
     */
    public Color3 getLowerBound()
    {
        return lowerBound;
    }

    public Color3 getUpperBound()
    {
        return upperBound;
    }

    /** The lower bound; the same as {@link #getLowerBound()}. */
    public Color3 getLowColor()
    {
        return getLowerBound();
    }

    /** The upper bound; the same as {@link #getUpperBound()}. */
    public Color3 getHighColor()
    {
        return getUpperBound();
    }
}
