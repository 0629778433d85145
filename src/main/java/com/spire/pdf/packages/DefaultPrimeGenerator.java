/*
 * Builds a DsaSignature from a new ChronologyRules and a new DsaEncoder.
 */
package com.spire.pdf.packages;

public class DefaultPrimeGenerator extends DsaSignature {
  public DefaultPrimeGenerator() {
    super(new ChronologyRules(), new DsaEncoder());
  }
}
