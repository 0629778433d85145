package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OrderedSegment
  extends MarkerSegment
  implements Comparable
{
  public final int rank;
  public final int weight;
  public final byte[] payload;
  
  public OrderedSegment(int marker, int dataSize, InputStream in)
    throws CodecException, IOException
  {
    super(marker, dataSize, in);
    if (startsWith(data, SegmentPrefixes.HEADER))
    {
      ByteArrayInputStream stream = new ByteArrayInputStream(data);
      expectBytes(stream, SegmentPrefixes.HEADER, SegmentReadText.decodeString(""));
      rank = readByte(DsaKeySpec.decodeString(""), stream, 
      
        SegmentReadText.decodeString(""));
      weight = readByte(DsaKeySpec.decodeString(""), stream, 
        SegmentReadText.decodeString(""));
      int payloadLen = dataSize - SegmentPrefixes.HEADER.length - 2;
      payload = readBytes(DsaKeySpec.decodeString(""), payloadLen, stream, 
        SegmentReadText.decodeString(""));
    }
    else
    {
      rank = -1;
      weight = -1;
      payload = null;
    }
  }
  
  public OrderedSegment(int marker, byte[] data)
    throws CodecException, IOException
  {
    this(marker, data.length, new ByteArrayInputStream(data));
  }
  
  @Override
  public int compareTo(Object obj)
  {
    OrderedSegment other = (OrderedSegment)obj;
    return rank - other.rank;
  }
}
