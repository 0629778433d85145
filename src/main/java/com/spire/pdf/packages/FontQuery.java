package com.spire.pdf.packages;

/** A font asked for by name, the name set (and set again, falling back) as the search goes on. */
public class FontQuery extends FontNameKey
{
    public FontQuery()
    {
        super(null);
    }

    public void setFontName(String fontName)
    {
        this.name = fontName;
    }
}
