package com.spire.pdf.packages;

public class DefaultPageSettings extends CipherSpec3
{
  public DefaultPageSettings()
  {
      super(PageTextDecoder.decodeString(""), PdfNameTable2.DEFAULT_MODE,true,0,5,64, 64);
  }
}
