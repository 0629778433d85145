package com.spire.pdf.packages;

public class TextState
{
	public int charSpacing = 0;
    public int wordSpacing = 0;
    public int horizontalScale = 0;
    public int leading = 0;

    public RenderMode renderMode = RenderMode.NORMAL;

    public boolean knockout = false;

    public boolean italic = false;
    public boolean bold = false;
    public byte fontFlags = 0;
    public byte fontWeight = 0;
    public byte underlineMode = 0;
    public byte strikeMode = 0;
    public byte alignment = 0;
    public String fontName = null;
}
