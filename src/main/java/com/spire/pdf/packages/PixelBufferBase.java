package com.spire.pdf.packages;

public abstract class PixelBufferBase {
  public InputSource inputSource;
  
  public int blockCount;
  
  public byte[][] blockBuffers;
  
  public abstract void reset();
  
  public abstract void decodeBlock(int index);
  
  public abstract void flush();
}
