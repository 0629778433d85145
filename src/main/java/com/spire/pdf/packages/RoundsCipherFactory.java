/*
 * Creates a new RoundsCipherEngine on each call, all using the round count fixed at construction.
 */
package com.spire.pdf.packages;

public final class RoundsCipherFactory
  implements CipherEngineFactory
{
  public final int rounds;
  
  public RoundsCipherFactory(int rounds)
  {
    this.rounds = rounds;
  }
  
  @Override
  public BlockCipher2 createEngine()
  {
    return new RoundsCipherEngine(this.rounds);
  }
}
