package com.spire.pdf.packages;

public class DefaultFontEncoding
  extends FontEncodingBase
{
  public DefaultFontEncoding()
  {
    super(new EncodingTable4(), new GlyphNameTable());
  }
}
