/*
 * Replays a fixed byte sequence through the SecureRandom interface, so callers that ask for seeds,
 * bytes, ints or longs get the given bytes in order. The constructors join all chunks into one
 * array. Every read moves a shared position forward, and reading past the end throws from the
 * array access.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class ByteArrayRandom
  extends SecureRandom
{
  private byte[] data;
  private int position;
  // data.length % 4 if requested in the constructor; consumed by nextInt()
  private int remainder;
  
  public ByteArrayRandom(boolean useRemainder, byte[] bytes)
  {
    this(useRemainder, new byte[][] { bytes });
  }
  
  public ByteArrayRandom(boolean useRemainder, byte[][] chunks)
  {
    int i = 0;
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try
    {
      while (i != chunks.length) {
        stream.write(chunks[(i++)]);
      }
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException(PdfGraphicsUtils.decodeString(""));
    }
    data = stream.toByteArray();
    if (useRemainder) {
      // Only a length that is not a multiple of four sets this, and nextInt consumes only the
      // values 1 and 2.
      remainder = (data.length % 4);
    }
  }
  
  public ByteArrayRandom(byte[] bytes)
  {
    this(false, new byte[][] { bytes });
  }
  
  public ByteArrayRandom(byte[][] chunks)
  {
    this(false, chunks);
  }
  
  private int readUnsignedByte()
  {
    return data[(this.position++)] & 0xFF;
  }
  
  public boolean isExhausted()
  {
    return position == data.length;
  }
  
  @Override
  public byte[] generateSeed(int length)
  {
    byte[] bytes = new byte[length];
    nextBytes(bytes);
    return bytes;
  }
  
  @Override
  public void nextBytes(byte[] bytes)
  {
    // Throws rather than padding when fewer than bytes.length bytes remain.
    System.arraycopy(data, position, bytes, 0, bytes.length);
    position += bytes.length;
  }
  
  @Override
  public int nextInt()
  {
    // Bytes are read big-endian. With remainder 2, both the third and fourth reads are skipped:
    // for the source AA BB CC DD EE FF, the first call returns 0xAABB0000 and the second returns
    // 0xCCDDEEFF, which exhausts the source. With remainder 1, only the last read is skipped.
    int i = 0;
    i |= readUnsignedByte() << 24;
    i |= readUnsignedByte() << 16;
    if (remainder == 2) {
      remainder -= 1;
    } else {
      i |= readUnsignedByte() << 8;
    }
    if (remainder == 1) {
      remainder -= 1;
    } else {
      i |= readUnsignedByte();
    }
    return i;
  }
  
  @Override
  public long nextLong()
  {
    long l = 0L;
    l |= (long) readUnsignedByte() << 56;
    l |= (long) readUnsignedByte() << 48;
    l |= (long) readUnsignedByte() << 40;
    l |= (long) readUnsignedByte() << 32;
    l |= (long) readUnsignedByte() << 24;
    l |= (long) readUnsignedByte() << 16;
    l |= (long) readUnsignedByte() << 8;
    l |= readUnsignedByte();
    return l;
  }
}
