package com.spire.pdf.packages;

public class DefaultCipherSpec extends CipherSpec3
{
  public DefaultCipherSpec()
  {
    super(CipherNames.decodeString(""), null, true, 2, 1, 256, 128);
  }
}
