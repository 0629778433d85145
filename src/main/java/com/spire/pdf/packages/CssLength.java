/*
 * Holds a CSS length that is a number with a unit, or a value flagged none, or one flagged auto.
 * It keeps its own size and unit, which getSize and getFont return. The token constructor fills
 * them from LengthParser unless the token type selects a flag.
 */
package com.spire.pdf.packages;

public class CssLength extends SizedFont
{
    private boolean auto;
    private boolean none;

    /** The number; set again when the length is read from a token. */
    private float size;

    /** The unit of the number; set again when the length is read from a token. */
    private ColorSpaces unit;

    public CssLength(float size, ColorSpaces length)
    {
        super(size, length);
        this.size = size;
        this.unit = length;
    }

    @Override
    public float getSize()
    {
        return size;
    }

    /** Sets the number. */
    public void setSize(float size)
    {
        this.size = size;
    }

    @Override
    public ColorSpaces getFont()
    {
        return unit;
    }

    /** Sets the unit of the number. */
    public void setFont(ColorSpaces unit)
    {
        this.unit = unit;
    }

    public CssLength(Token3 token)
    {
        // The superclass gets zero and DEFAULT, and only this class's fields receive parsed
        // values.
        super(0, ColorSpaces.DEFAULT);
        this.unit = ColorSpaces.DEFAULT;

        switch(token.getTokenType())
        {
            // Type 70 sets none and 97 sets auto, leaving size 0 and unit DEFAULT; every other
            // token goes through LengthParser.
            case 70: none = true; break;
            case 97: auto = true; break;
            default:
                SizedFont len= new LengthParser(true).convert(token);
                setSize(len.getSize());
                setFont(len.getFont());
                break;
        }
    }

    public static CssLength createNone()
    {
        CssLength l = new CssLength(0, ColorSpaces.DEFAULT);
        l.none = true;
        return l;
    }

    public static CssLength createAuto()
    {
        CssLength l = new CssLength(0, ColorSpaces.DEFAULT);
        l.auto = true;
        return l;
    }

    public static CssLength fromLength(SizedFont length)
    {
        return new CssLength(length.getSize(),length.getFont());
    }


    public boolean isAuto()
    {
        return auto;
    }

    @Override
    public String toString()
    {
        // auto is checked before none, so a value with both flags prints auto; with neither flag
        // the superclass text is used.
        return isAuto() ? "auto" : (isNone() ? "none" : super.toString());
    }

    public boolean isNone()
    {
        return none;
    }
}
