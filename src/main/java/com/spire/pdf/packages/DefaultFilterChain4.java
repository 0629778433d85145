package com.spire.pdf.packages;

public class DefaultFilterChain4 extends BaseStream2
{
  public DefaultFilterChain4()
  {
    super(new BlockCipherCore(new AesEngine()));
  }
}
