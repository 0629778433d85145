/*
 * A marker segment that checks whether its data begins with SegmentPrefixes.HEADER. If it does, it
 * reads a rank byte, a weight byte and then the remaining bytes as payload. If it does not, rank
 * and weight are -1 and payload is null. Segments compare by rank, so sorting a list of them puts
 * them in rank order.
 */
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
    // data has already been filled by the superclass constructor. The prefix check here picks the
    // branch, and the stream below reads the same bytes again from the start.
    if (startsWith(data, SegmentPrefixes.HEADER))
    {
      ByteArrayInputStream stream = new ByteArrayInputStream(data);
      expectBytes(stream, SegmentPrefixes.HEADER, SegmentReadText.decodeString(""));
      // readByte returns 0 to 255, so a parsed rank is never negative.
      rank = readByte(DsaKeySpec.decodeString(""), stream, 
      
        SegmentReadText.decodeString(""));
      weight = readByte(DsaKeySpec.decodeString(""), stream, 
        SegmentReadText.decodeString(""));
      // The payload is whatever is left after the prefix and the two single bytes. For example,
      // dataSize 20 with a 4-byte prefix gives 14.
      int payloadLen = dataSize - SegmentPrefixes.HEADER.length - 2;
      payload = readBytes(DsaKeySpec.decodeString(""), payloadLen, stream, 
        SegmentReadText.decodeString(""));
    }
    else
    {
      // -1 sits below every parsed rank (0 to 255), so unparsed segments sort ahead of parsed
      // ones.
      rank = -1;
      weight = -1;
      payload = null;
    }
  }
  
  public OrderedSegment(int marker, byte[] data)
    throws CodecException, IOException
  {
    // The array's length serves as dataSize, so the payload length is computed from the whole
    // array.
    this(marker, data.length, new ByteArrayInputStream(data));
  }
  
  /** Whether the bytes begin with the prefix. */
  private static boolean startsWith(byte[] bytes, byte[] prefix)
  {
    // Null or too-short data gives false, which sends the constructor to the -1/null branch
    // instead of failing.
    if (bytes == null || bytes.length < prefix.length)
      return false;
    for (int i = 0; i < prefix.length; i++)
    {
      if (bytes[i] != prefix[i])
        return false;
    }
    return true;
  }

  /** Reads the expected bytes; other bytes, or an end first, fail with the message. */
  private static void expectBytes(InputStream in, byte[] expected, String message)
    throws CodecException, IOException
  {
    for (byte b : expected)
    {
      int read = in.read();
      if (read < 0 || (byte)read != b)
        throw new CodecException(message);
    }
  }

  /** Reads one unsigned byte; a stream that ends first fails with the message and the field's name. */
  private static int readByte(String name, InputStream in, String message)
    throws CodecException, IOException
  {
    int read = in.read();
    if (read < 0)
      throw new CodecException(message + name);
    return read;
  }

  @Override
  public int compareTo(Object obj)
  {
    OrderedSegment other = (OrderedSegment)obj;
    // Ranks lie between -1 and 255, so this subtraction cannot overflow. A non-OrderedSegment
    // argument fails the cast above with ClassCastException.
    return rank - other.rank;
  }
}
