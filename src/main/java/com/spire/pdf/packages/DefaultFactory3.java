/*
 * Supplies a new RC5Engine as the block cipher each time an engine is requested.
 */
package com.spire.pdf.packages;

public class DefaultFactory3 implements CipherEngineFactory
{
  @Override
  public BlockCipher2 createEngine()
  {
    return new RC5Engine();
  }
}
