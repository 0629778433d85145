/*
 * Configures the base generator with a decoded name, 256 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class FixedCapacityStore extends KeyGeneratorImpl
{
  public FixedCapacityStore()
  {
    super(KeyNameStrings.decode(""), 256, new KeyGeneratorBase());
  }
}
