package com.spire.pdf.packages;

public final class RoundsCipherFactory
  extends CipherFactory
{
  public final int rounds;
  
  public RoundsCipherFactory(int rounds)
  {
    super(null);
    this.rounds = rounds;
  }
  
  @Override
  public CipherEngine createEngine()
  {
    return new RoundsCipherEngine(this.rounds);
  }
}
