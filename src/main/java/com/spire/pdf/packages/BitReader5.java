/*
 * Bit buffer state: bits holds the pending bits and bitsLeft counts how many remain; reset zeroes
 * both, along with position.
 */
package com.spire.pdf.packages;

public abstract class BitReader5
{
  public long bits;
  public int bitsLeft;
  public int position;

  public void skipToByteBoundary()
  {
    // Masking with ~7 keeps only whole bytes, so with 13 bits left this consumes 5 and leaves 8.
    int numToConsume = this.bitsLeft - (this.bitsLeft & 0xFFFFFFF8);
    consumeBits(numToConsume);
  }

  public void consumeBits(int numToConsume)
  {
    this.bits = TypeUtil.maskBits(TypeUtil.maskBits(this.bits, 10) >> numToConsume, 10);
    this.bitsLeft -= numToConsume;
  }

  public int peekBits(int neededBits)
  {
    return TypeUtil.signExtend(TypeUtil.maskBits(TypeUtil.lowBits(this.bits, 10) & (1 << neededBits) - 1, 11), 11);
  }

  public void reset()
  {
    this.bitsLeft = 0;
    this.position = 0;
    this.bits = 0L;
  }
}
