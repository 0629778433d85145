/*
 * A CodecFilter over a BlockCipherCore wrapping a new BlockEngine, built with 128 as second
 * argument.
 */
package com.spire.pdf.packages;

public class DeflaterStream extends CodecFilter {

  public DeflaterStream() {
    super(new BlockCipherCore(new BlockEngine()), 128);
  }
  
}
