package com.spire.pdf.packages;

/** A font key that looks a font up by its name (full name or family name). */
public class FontNameKey extends FontKey
{
    public FontNameKey(String name)
    {
        super(name, 0, 0);
    }

    public String getName()
    {
        return name;
    }
}
