package com.spire.pdf.packages;

public class SizedByteBlock extends Node2 {
  
  public SizedByteBlock(int bodyStart, int headerStart, byte[] buffer) {
    super(bodyStart, headerStart, buffer);
  }
  
  @Override
  public String describe(boolean includeSubstance) {
    return new StringBuilder().insert(0, BlockText.decodeString("")).append(data.length).append(FloatMatrix.decodeString("")).toString();
  }
}
