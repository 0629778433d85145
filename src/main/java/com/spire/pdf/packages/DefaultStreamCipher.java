/*
 * Fixes Base to run over a CbcMac wrapped around a new AesEngine and adds nothing else.
 */
package com.spire.pdf.packages;

public class DefaultStreamCipher extends Base
{
  public DefaultStreamCipher()
  {
    super(new CbcMac(new AesEngine()));
  }
}
