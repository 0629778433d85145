package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TableHeader extends MarkerSegment
{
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

  @Override
  public String describe() {
    return SignatureBuilder.decodeString("") + (this.size - 65472) + ByteReader2.xorReverseString("") + getSegmentName() + SignatureBuilder.decodeString("");
  }
}
