/*
 * Holds a font-size setting with flags and a lazily created PageResources. The constructor sets
 * size -1, which means automatic, and getSize then reports 7. setSize accepts only 2 through 72
 * and ignores other values, so automatic cannot be restored.
 */
package com.spire.pdf.packages;

public class FontSizing
{
    public static final int DEFAULT_SIZE = 7;
    private int flags;
    private PageResources font;
    private int size;

    public FontSizing()
    {
        this.size = -1;
        this.flags = 0;
    }

    public int getFlags()
    {
        return this.flags;
    }

    public void setSize(int value)
    {
        if ((value >= 2) && (value <= 72))
        {
            this.size = value;
        }
    }

    public PageResources getFont()
    {
        if (this.font == null)
        {
            this.font = new PageResources();
        }
        return this.font;
    }

    public int getSize()
    {
        return this.isAutoSize() ? 7 : this.size;
    }

    public void setFlags(int value)
    {
        this.flags = value;
    }

    public boolean isAutoSize()
    {
        return this.size < 0;
    }
}
