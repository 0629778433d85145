package com.spire.pdf.packages;

public class GlyphBox
{

    public float x;
    public float y;
    public float width;
    public float height;
    public int kind;
    public float paddingX;
    public float paddingY;
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;

    public GlyphBox(LineBuilder line)
    {
        x = line.x;
        y = line.y;
        width = line.width;
        height = line.height;
        kind = line.kind;
    }

    /** The metrics of a run of text: its ascent, descent, leading, advance and baseline. */
    public GlyphBox(float ascent, float descent, float leading, float advance, int baseline)
    {
        // Values are stored by position: the first three parameters go into x, y and width,
        // advance goes into height and baseline goes into kind.
        x = ascent;
        y = descent;
        width = leading;
        height = advance;
        kind = baseline;
    }

    public GlyphBox(LayoutMetrics layoutmetrics, FontFace2 fontface2)
    {
        // Fields take getters whose names differ from theirs (y takes getX, width takes getY,
        // paddingX takes getWidth), so changing either side needs care.
        x = layoutmetrics.getLeft();
        y = layoutmetrics.getX();
        width = layoutmetrics.getY();
        paddingX = layoutmetrics.getWidth();
        paddingY = layoutmetrics.getRight();
        offsetX = layoutmetrics.getBottom();
        offsetY = layoutmetrics.getTop();
        kind = layoutmetrics.getColumnCount();
        scaleX = fontface2.getSize();
        scaleY = (float)fontface2.getTransform().getScale();
    }

    public GlyphBox(PathElement pathelement)
    {
        x = pathelement.getAscent();
        y = pathelement.getDescent();
        width = 2.0F;
        kind = pathelement.getLevel();
        scaleX = 0.0F;
        scaleY = 0.0F;
        // Derived from ascent (x) and descent (y), with a floor of 1 on both paddings; e.g. ascent
        // 26 and descent 4 give paddingX 2, paddingY 2, offsetX -13 and offsetY 2.
        paddingX = Math.max(y / 2.0F, 1.0F);
        paddingY = Math.max(x / 13F, 1.0F);
        offsetX = -x / 2.0F;
        offsetY = paddingY;
    }

    public int getKind()
    {
        return kind;
    }

    public float getY()
    {
        return y;
    }

    public float getWidth()
    {
        return width;
    }

    public float getX()
    {
        return x;
    }

    public float getHeight()
    {
        return height;
    }

    // Decodes a string by XOR-ing alternate characters with 0x50 and 0x55, starting from the end
    public static String xorDecode(Object obj)
    {
        // The last character is XORed with 0x50, the one before it with 0x55, and so on, so in an
        // odd-length string the first character also uses 0x50; a null or non-String argument
        // throws.
        String s = (String)obj;
        int i = s.length();
        char chars[] = new char[i];
        for(--i; i >= 0;)
        {
            char c = s.charAt(i);
            chars[i--] = (char)(c ^ 0x50);
            if(i < 0)
                break;
            int j = i - 1;
            chars[i] = (char)(s.charAt(i) ^ 0x55);
            i = j;
        }

        return new String(chars);
    }
}
