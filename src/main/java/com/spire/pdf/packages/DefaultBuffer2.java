/*
 * Key generator preset with a decoded name, 512 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultBuffer2
  extends KeyGeneratorImpl
{
  public DefaultBuffer2()
  {
    super(Messages8.decode(""), 512, new KeyGeneratorBase());
  }
}
