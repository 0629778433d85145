/*
 * Reads bytes and big-endian integers from a stream opened on a DataSource, with seeks measured
 * from a base offset set at construction. The constructor opens the stream and seeks to relative
 * position 0, so reads start at that base offset. Multi-byte values are built high byte first, and
 * short reads of fixed-size values throw EOFException. close releases the stream only when the
 * source reports that it owns it.
 */
package com.spire.pdf.packages;

import java.io.EOFException;

public class FontDataReader
{
  private InputSource stream;
  private DataSource Source;
  /**
   * Added to every seek target, so callers give positions relative to the start of this data.
   */
  private long baseOffset;
  
  public FontDataReader(DataSource source, long offset)
    throws Exception
  {
    stream = source.openStream();
    Source = source;
    baseOffset = offset;
    
    seek(0L);
  }
  
  public byte readByte() throws Exception {
    int num = stream.readByte();
    // A -1 from the stream marks end of data and becomes EOFException rather than a returned byte.
    if (num == -1)
      throw new EOFException();
    return (byte)num;
  }
  
  public boolean isAtEnd()
    throws Exception
  {
    // True once position is at or past length, for example position 10 on a 10-byte stream.
    return position() > length() - 1L;
  }
  
  public void close() throws Exception {
    if (Source.ownsStream()) {
      stream.close();
    }
  }
  
  public byte[] readBytes(int len) throws Exception {
    byte[] buffer = new byte[len];
    int num = getStream().read(buffer, 0, len);
    // A short read returns a trimmed copy holding exactly the bytes read, so callers must check
    // the returned length.
    if (num != len) {
      byte[] buffer2 = new byte[num];
      System.arraycopy(buffer, 0, buffer2, 0, num);
      return buffer2;
    }
    return buffer;
  }
  
  public int readUInt16() throws Exception {
    byte[] buffer = new byte[2];
    int num = stream.read(buffer, 0, 2);
    // Fewer than two bytes is treated as end of data. Bytes 0x12 then 0x34 give 0x1234, which is
    // 4660, and the result always lies in 0..65535.
    if ((num == 0) || (num < 2)) {
      throw new EOFException();
    }
    return ((buffer[0] & 0xFF) << 8) + (buffer[1] & 0xFF);
  }
  
  public int readUInt16Checked() throws Exception
  {
    byte[] buffer = new byte[2];
    int num = stream.read(buffer, 0, 2);
    if ((num == 0) || (num < 2)) {
      throw new EOFException();
    }
    return ((buffer[0] & 0xFF) << 8) + (buffer[1] & 0xFF); }
  
  public long length() throws Exception {
    return stream.getSize();
  }
  
  public void seek(long offset) throws Exception {
    // Offsets given here are relative: seek(8) moves to baseOffset + 8.
    stream.readFrom(baseOffset + offset, 0);
  }
  
  public byte readByteValue() throws Exception
  {
    int num = stream.readByte();
    if (num == -1) {
      throw new EOFException();
    }
    return (byte)num;
  }
  
  public long position() throws Exception {
    return stream.getLength();
  }
  
  public int readBigEndianInt(int length) throws Exception {
    int value = 0;
    while (length-- > 0) {
      // Each byte is shifted in below the earlier ones, so length 3 over 01 02 03 gives 0x010203,
      // which is 66051. Beyond four bytes, only the last four stay in the int.
      value = value << 8 | readByteValue() & 0xFF;
    }
    return value;
  }
  
  public InputSource getStream() {
    return stream;
  }
}
