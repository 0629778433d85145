package com.spire.pdf.packages;

public class DeflaterStream extends BaseStream2 {

  public DeflaterStream() {
    super(new BlockCipherCore(new BlockEngine()), 128);
  }
  
}
