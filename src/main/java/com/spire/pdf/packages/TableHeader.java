package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TableHeader extends BlockBase
{
  /** Whether the segments print what they read, as they read it. */
  public static boolean debug;

  public final int type;
  public final int width;
  public final int height;
  public final int flags;

  public TableHeader(int pos, byte[] data) throws ImageReadException, IOException {
    this(pos, data.length, new ByteArrayInputStream(data));
  }

  public TableHeader(int pos, int size, InputStream in) throws ImageReadException, IOException {
    super(pos, size);

    if (isDebugEnabled()) System.out.println(SignatureBuilder.decodeString("") + size);
    this.type = readByte(ByteReader2.xorReverseString(""), in, SignatureBuilder.decodeString(""));
    this.width = readTwoBytes(ByteReader2.xorReverseString(""), in, SignatureBuilder.decodeString(""));
    this.height = readTwoBytes(ByteReader2.xorReverseString(""), in, SignatureBuilder.decodeString(""));
    this.flags = readByte(ByteReader2.xorReverseString(""), in, SignatureBuilder.decodeString(""));

    // skip the rest of the segment after the six bytes read above
    skipBytes(in, size - 6, ByteReader2.xorReverseString(""));

    if (isDebugEnabled()) System.out.println("");
  }

  /** The count byte that ends the segment's fixed part: how many entries follow it. */
  public int getEntryCount() {
    return this.flags;
  }

  private static boolean isDebugEnabled() {
    return debug;
  }

  /** Reads one byte; a stream that ends first fails with the message and the field's name. */
  private static int readByte(String name, InputStream in, String message) throws ImageReadException, IOException {
    int value = in.read();
    if (value < 0) {
      throw new ImageReadException(message + name);
    }
    return value;
  }

  /** Reads a 16-bit number, most significant byte first, as JPEG streams hold them. */
  private static int readTwoBytes(String name, InputStream in, String message) throws ImageReadException, IOException {
    int high = readByte(name, in, message);
    return high << 8 | readByte(name, in, message);
  }

  /** Skips count bytes; a stream that ends first fails with the message. */
  private static void skipBytes(InputStream in, int count, String message) throws ImageReadException, IOException {
    for (int i = 0; i < count; i++) {
      if (in.read() < 0) {
        throw new ImageReadException(message);
      }
    }
  }

  @Override
  public String describe() {
    return SignatureBuilder.decodeString("") + (this.marker - 65472) + ByteReader2.xorReverseString("") + getLabel() + SignatureBuilder.decodeString("");
  }
}
