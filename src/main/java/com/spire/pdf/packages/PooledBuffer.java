/*
 * Sets up CodecFilter with a BlockCipherCore over a new Rc532Engine and the value 64.
 */
package com.spire.pdf.packages;

public class PooledBuffer extends CodecFilter
{
  public PooledBuffer()
  {
    super(new BlockCipherCore(new Rc532Engine()), 64);
  }
}
