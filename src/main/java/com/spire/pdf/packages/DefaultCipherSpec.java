/*
 * Fixes every PbeKeyFactory2 constructor argument to a constant and passes null as the second one.
 */
package com.spire.pdf.packages;

public class DefaultCipherSpec extends PbeKeyFactory2
{
  public DefaultCipherSpec()
  {
    super(CipherNames.decodeString(""), null, true, 2, 1, 256, 128);
  }
}
