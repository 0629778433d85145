package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64
{
  private static final Codec2 codec = new Base64Codec();

  public static int encode(byte[] data, OutputStream out)
    throws IOException
  {
    return codec.writeEncodedBytes(data, 0, data.length, out);
  }

  public static String toEncodedString(byte[] data)
  {
    return BytesCodec.fromLatin1(encodeRangeToBytes(data, 0, data.length));
  }

  public static byte[] encode(byte[] data)
  {
    return encodeRangeToBytes(data, 0, data.length);
  }

  public static int decode(String text, OutputStream out)
    throws IOException
  {
    return codec.writeString(text, out);
  }

  public static String toEncodedString(byte[] data, int offset, int length)
  {
    return BytesCodec.fromLatin1(encodeRangeToBytes(data, offset, length));
  }

  public static byte[] encodeRangeToBytes(byte[] data, int offset, int length)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try
    {
      codec.writeEncodedBytes(data, offset, length, output);
    }
    catch (Exception e)
    {
      throw new NestedIllegalStateException(ContentException.xorText("") + e.getMessage(), e);
    }
    return output.toByteArray();
  }

  public static byte[] decodeToBytes(byte[] data)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try
    {
      codec.writeBytes(data, 0, data.length, output);
    }
    catch (Exception e)
    {
      throw new DecodeFailureException(DecodeException2.decodeText("") + e.getMessage(), e);
    }
    return output.toByteArray();
  }

  public static int encode(byte[] data, int offset, int length, OutputStream out)
    throws IOException
  {
    return codec.writeEncodedBytes(data, offset, length, out);
  }

  public static byte[] decode(String text)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try
    {
      codec.writeString(text, output);
    }
    catch (Exception e)
    {
      throw new DecodeFailureException(ContentException.xorText("") + e.getMessage(), e);
    }
    return output.toByteArray();
  }
}
