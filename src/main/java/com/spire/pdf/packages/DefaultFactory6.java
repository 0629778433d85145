/*
 * Cipher engine factory whose createEngine returns a new AesEngine on each call.
 */
package com.spire.pdf.packages;

public class DefaultFactory6
  implements CipherEngineFactory
{
  @Override
  public BlockCipher2 createEngine()
  {
    return new AesEngine();
  }
}
