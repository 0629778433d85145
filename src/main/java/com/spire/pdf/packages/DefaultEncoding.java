/*
 * Builds a StreamBase over a CbcMac keyed by a fresh CipherKeySpec.
 */
package com.spire.pdf.packages;

public class DefaultEncoding extends StreamBase
{
  public DefaultEncoding()
  {
      super(new CbcMac(new CipherKeySpec()));
  }
}
