package com.spire.pdf.packages;

public class CharacterMetric
{
  private long offset;
  private int advance;
  private int length;
  private int code;
  private int flags;

  public CharacterMetric(long offset, int code, int advance, int length, int flags)
  {
    this.offset = offset;
    this.code = code;
    this.advance = advance;
    this.length = length;
    this.flags = flags;
  }

  public int getAdvance()
  {
    return this.advance;
  }

  public int getCode() {
    return this.code;
  }

  public long getOffset() {
    return this.offset;
  }

  public int getFlags() {
    return this.flags;
  }

  public int getLength()
  {
    return this.length;
  }
}
