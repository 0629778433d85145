/*
 * Holds one glyph's decoded parts as public fields tied to a fixed header; the private constructor
 * allows creation only inside this class.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

/** @exclude */
public class GlyphData2
{
    public int count;
    public byte[] glyphBytes;
    public final TextLayout header;
    public ArrayList<LineRun> components;
    public int[] glyphIndices;
    public int[] pointIndices;
    public int flags;
    public int[] coordinates;
   
    private GlyphData2(TextLayout header)
    {
        this.header = header;
    }

}
