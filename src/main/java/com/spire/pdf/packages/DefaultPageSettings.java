/*
 * Configures a PbeKeyFactory2 with a fixed mode, flag and sizes.
 */
package com.spire.pdf.packages;

public class DefaultPageSettings extends PbeKeyFactory2
{
  public DefaultPageSettings()
  {
      super(PageTextDecoder.decodeString(""), PdfNameTable2.DEFAULT_MODE,true,0,5,64, 64);
  }
}
