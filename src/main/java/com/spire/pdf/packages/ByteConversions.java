/*
 * Static helpers that copy reader or stream output into byte buffers, emulate unsigned right
 * shifts, and pass numbers through unchanged. Both read helpers follow one contract: they return 0
 * for an empty buffer without reading, -1 when the read returns 0, and otherwise the count copied
 * into buffer from offset on.
 */
package com.spire.pdf.packages;

public class ByteConversions
{
  // returns -1 when the reader delivered nothing
  public static Integer readCharsAsBytes(ByteReader2 reader, byte[] buffer, int offset, int count)
    throws Exception
  {
    Integer result = null;
    if (buffer.length == 0)
    {
      result = 0;
    }
    else
    {
      // The temporary array has the full buffer length so the read can use the same offset, and
      // each char keeps only its low 8 bits when cast to byte.
      char[] chars = new char[buffer.length];
      count = reader.read(chars, offset, count);
      if (count == 0)
      {
        result = -1;
      }
      else
      {
        int j = offset;
        int k = offset;
        while (j < offset + count)
        {
          byte b = (byte)chars[(k++)];
          buffer[(j++)] = b;
        }
        result = count;
      }
    }
    return result;
  }
  
  public static double toDouble(double value)
  {
    return value;
  }
  
  public static char[] toCharArray(byte[] bytes)
  {
    return ByteStringDecoder.getInstance().decode(bytes);
  }
  
  // logical right shift built from an arithmetic one
  public static int shiftRightInt(int value, int bits)
  {
    // For a negative value, the sign-extended top bits are cleared by adding 2 << (31 - bits),
    // because the shift count is taken mod 32. For example, -8 with bits 1 gives -4 + 0x80000000 =
    // 0x7FFFFFFC, which equals -8 >>> 1. With bits 0 the added term is 2 << 31, which is 0.
    return value >= 0 ? value >> bits : (value >> bits) + (2 << (bits ^ 0xFFFFFFFF));
  }
  
  public static byte[] toBytes(String text)
  {
    return ByteStringDecoder.getInstance().encode(text);
  }
  
  public static float toFloat(float value)
  {
    return value;
  }
  
  public static long toLong(long value)
  {
    return value;
  }
  
  // logical right shift built from an arithmetic one
  public static long shiftRightLong(long value, int bits)
  {
    // Works like shiftRightInt, but counts are taken mod 64, so the added term is 2L << (63 -
    // bits).
    return value >= 0L ? value >> bits : (value >> bits) + (2L << (bits ^ 0xFFFFFFFF));
  }
  
  // returns -1 when the source delivered nothing
  public static Integer readStreamAsBytes(InputSource source, byte[] buffer, int offset, int count)
    throws Exception
  {
    Integer result = null;
    if (buffer.length == 0)
    {
      result = 0;
    }
    else
    {
      byte[] bytes = new byte[buffer.length];
      count = source.read(bytes, offset, count);
      if (count == 0)
      {
        result = -1;
      }
      else
      {
        int j = offset;
        int k = offset;
        while (j < offset + count)
        {
          byte b = bytes[(k++)];
          buffer[(j++)] = b;
        }
        result = count;
      }
    }
    return result;
  }
  
  public static int shiftRightIntByLong(int value, long bits)
  {
    // The narrowing cast keeps the low bits, and those are all the shift uses.
    return shiftRightInt(value, (int)bits);
  }
  
  public static long shiftRightLongByLong(long value, long bits)
  {
    return shiftRightLong(value, (int)bits);
  }
}
