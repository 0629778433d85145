/*
 * Builds a FilterBase preset from a new EncodingTable4 and GlyphNameTable.
 */
package com.spire.pdf.packages;

public class DefaultFontEncoding
  extends FilterBase
{
  public DefaultFontEncoding()
  {
    super(new EncodingTable4(), new GlyphNameTable());
  }
}
