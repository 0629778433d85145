package com.spire.pdf.packages;

public class PooledBuffer extends CodecFilter
{
  public PooledBuffer()
  {
    super(new BlockCipherCore(new CipherEngine()), 64);
  }
}
