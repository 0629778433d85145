/*
 * Overrides engineToString to return a fixed string decoded by StringDecoder20.
 */
package com.spire.pdf.packages;

public class ProviderName extends IvParameters
{
  @Override
  public String engineToString()
  {
    return StringDecoder20.decodeString("");
  }
}
