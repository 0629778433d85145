package com.spire.pdf.packages;

public class DefaultParser extends StreamBase
{
  public DefaultParser()
  {
    super(new BlockCipherWrapper(new GcmBlockCipher2(new AesEngine())));
  }
}
