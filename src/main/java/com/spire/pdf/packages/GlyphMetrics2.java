package com.spire.pdf.packages;

public class GlyphMetrics2 extends LayoutMetrics
    implements Cloneable
{

    public int index;
    public int type;
    public float width;
    public float height;
    public float ascent;
    public float descent;
    public float leading;
    public float advance;
    public float minX;
    public float maxX;
    public float x[];
    public int intWidth;
    public int intHeight;
    public int intAscent;
    public int intDescent;
    public int intLeading;
    public int intAdvance;
    public int intMinX;
    public int intMaxX;
    public float scale;
    public int intOffset;
    public int state;

    public GlyphMetrics2()
    {
        state = 0;
    }

    public GlyphMetrics2(int index, int type, float x[], float width, float height, float ascent, float descent, float leading, 
            float advance, float minX, float maxX, float scale)
    {
        state = 0;
        this.index = index;
        this.type = type;
        this.width = width;
        this.height = height;
        this.ascent = ascent;
        this.descent = descent;
        this.leading = leading;
        this.advance = advance;
        this.minX = minX;
        this.maxX = maxX;
        // The caller's array is kept, not copied, so later changes on either side, including those
        // made by scaleBy, are shared.
        this.x = x;
        // The casts truncate toward zero; e.g. 3.9 becomes 3 and -2.7 becomes -2.
        intWidth = (int)this.width;
        intHeight = (int)this.height;
        intAscent = (int)this.ascent;
        intDescent = (int)this.descent;
        intLeading = (int)this.leading;
        intAdvance = (int)this.advance;
        intMinX = (int)this.minX;
        intMaxX = (int)this.maxX;
        this.scale = scale;
    }

    public GlyphMetrics2(int index, float metrics[], float placement[])
    {
        state = 0;
        if(metrics.length < 16)
            throw new IllegalArgumentException(ErrorMessages8.translate(TaggedSequenceBuilder.decode("")));
        this.index = index;
        minX = metrics[0];
        maxX = metrics[1];
        leading = metrics[2];
        // Without placement the coordinates default to {0, (maxX-minX)/2, -minX}; e.g. minX -2 and
        // maxX 6 give {0, 4, 2}.
        if(placement == null)
        {
            type = 0;
            x = (new float[] {
                0.0F, (-minX + maxX) / 2.0F, -minX
            });
        } else
        {
            // Placement needs at least four entries: three coordinates, then the type at index 3.
            type = (int)placement[3];
            x = new float[3];
            System.arraycopy(placement, 0, x, 0, 3);
        }
        // The first three values are summed; e.g. 1.5, 2.5 and 3 give 7.0, and intAdvance repeats
        // this with entries 8 to 10.
        advance = metrics[0] + metrics[1] + metrics[2];
        width = metrics[3];
        // Height and descent are stored negated, and so are their int twins from entries 12 and
        // 14.
        height = -metrics[4];
        ascent = metrics[5];
        descent = -metrics[6];
        scale = metrics[7];
        intMinX = (int)metrics[8];
        intMaxX = (int)metrics[9];
        intLeading = (int)metrics[10];
        intAdvance = intMinX + intMaxX + intLeading;
        intWidth = (int)metrics[11];
        intHeight = -(int)metrics[12];
        intAscent = (int)metrics[13];
        intDescent = -(int)metrics[14];
        intOffset = (int)metrics[15];
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            // A failed clone yields null rather than an exception.
            return obj;
        }
        return obj;
    }

    @Override
    public float[] getCoordinates()
    {
        return x;
    }

    public int getIntAdvance()
    {
        return intAdvance;
    }

    public int getIntAscent()
    {
        return intAscent;
    }

    public int getIntDescent()
    {
        return intDescent;
    }

    public int getIntHeight()
    {
        return intHeight;
    }

    public int getIntLeading()
    {
        return intLeading;
    }

    public int getIntMaxX()
    {
        return intMaxX;
    }

    public int getIntMinX()
    {
        return intMinX;
    }

    public int getIntOffset()
    {
        return intOffset;
    }

    public int getIntWidth()
    {
        return intWidth;
    }

    @Override
    public int getColumnCount()
    {
        return type;
    }

    @Override
    public int getPageIndex()
    {
        return index;
    }

    @Override
    public float getY()
    {
        return leading;
    }

    @Override
    public float getRight()
    {
        return width;
    }

    @Override
    public float getBottom()
    {
        return descent;
    }

    @Override
    public float getHeight()
    {
        return advance;
    }

    @Override
    public float getWidth()
    {
        return height;
    }

    @Override
    public float getTop()
    {
        return ascent;
    }

    @Override
    public float getLeft()
    {
        return minX;
    }

    public void setIndex(int i)
    {
        index = i;
    }

    @Override
    public float getX()
    {
        return maxX;
    }

    public float getScale()
    {
        return scale;
    }

    public void scaleBy(float sx, float sy)
    {
        // Signed sy scales height, descent, the coordinates and their int twins, so a negative
        // factor flips their sign, while the other values use |sy| and sx only touches scale; e.g.
        // sy -2 doubles width but doubles and negates height.
        float absX = Math.abs(sx);
        float absY = Math.abs(sy);
        width *= absY;
        height *= sy;
        ascent *= absY;
        descent *= sy;
        leading *= absY;
        advance *= absY;
        minX *= absY;
        maxX *= absY;
        if(x == null)
            getCoordinates();
        int i = 0;
        int j;
        for(j = 0; j < x.length; j++)
            x[i++] = x[j] * sy;

        // Compound assignment multiplies in float and truncates back to int; e.g. intWidth 7 with
        // sy 1.5 becomes 10.
        intWidth *= absY;
        intHeight *= sy;
        intAscent *= absY;
        intDescent *= sy;
        intLeading *= absY;
        intAdvance *= absY;
        intMinX *= absY;
        intMaxX *= absY;
        scale *= absX;
    }
}
