package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public final class GlyphData
{
  private TaggedInt[] tables;
  private int count;
  private byte[] data;
  private int offset;
  private DiagnosticInfo[] entries;
  private boolean compressed;
  private PdfPath2 path;
  private int renderMode;

  /** The glyph of a Type 1 font from its charstring, its outline to be built from it when first drawn. */
  public static GlyphData fromBytes(byte[] charString)
  {
    GlyphData glyph = new GlyphData();
    glyph.data = charString;
    glyph.count = charString == null ? 0 : charString.length;
    return glyph;
  }

  /** How a Type 3 glyph is painted: 0 with the colours its procedure sets (d0), 1 in the text's colour (d1). */
  public int getRenderMode()
  {
    return this.renderMode;
  }

  public void setRenderMode(int renderMode)
  {
    this.renderMode = renderMode;
  }

  /** The charstring that draws the glyph. */
  public byte[] getCharString()
  {
    return this.data;
  }

  /** The outline built from the charstring, or none before it is built. */
  public PdfPath2 getPath()
  {
    return this.path;
  }

  public void setPath(PdfPath2 path)
  {
    this.path = path;
  }

  public byte[] getData()
  {
    return this.data;
  }

  public int getCount() {
    return this.count;
  }

  public IGenericList<DiagnosticInfo> getEntryList() {
    throw new NotImplementedException();
  }

  public boolean isCompressed() {
    return this.compressed;
  }

  public int getOffset() {
    return this.offset;
  }

  public IGenericList<TaggedInt> getTableList() {
    throw new NotImplementedException();
  }
}
