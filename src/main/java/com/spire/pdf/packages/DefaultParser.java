/*
 * Stream whose cipher is an AesEngine wrapped in GcmBlockCipher2 and adapted through
 * CipherStreamAdapter.
 */
package com.spire.pdf.packages;

public class DefaultParser extends StreamBase
{
  public DefaultParser()
  {
    super(new CipherStreamAdapter(new GcmBlockCipher2(new AesEngine())));
  }
}
