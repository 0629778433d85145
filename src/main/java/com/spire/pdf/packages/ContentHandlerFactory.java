/*
 * Ignores its argument and returns a new DefaultCodec7 on every call.
 */
package com.spire.pdf.packages;

public final class ContentHandlerFactory
  implements EncoderProvider
{
  @Override
  public BlockCipher create(NameValuePair2 loc)
  {
    return new DefaultCodec7();
  }
}
