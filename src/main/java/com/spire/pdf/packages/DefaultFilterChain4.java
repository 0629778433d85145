/*
 * Builds a CodecFilter around a BlockCipherCore that wraps a new AesEngine.
 */
package com.spire.pdf.packages;

public class DefaultFilterChain4 extends CodecFilter
{
  public DefaultFilterChain4()
  {
    super(new BlockCipherCore(new AesEngine()));
  }
}
