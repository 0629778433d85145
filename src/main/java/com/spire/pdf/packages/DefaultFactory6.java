package com.spire.pdf.packages;

public class DefaultFactory6
  implements CipherFactory
{
  @Override
  public BlockCipher2 create()
  {
    return new AesEngine();
  }
}
