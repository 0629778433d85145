/*
 * Holds either a string or a slice of a byte array, together with an offset, a length and a
 * boolean flag. The text constructors leave bytes null and the byte constructors leave text null,
 * so exactly one of the two is set. Only the byte constructors check offset and length against the
 * data.
 */
package com.spire.pdf.packages;

public class ByteSegment
{
  private String text;
  private byte[] bytes;
  private int offset;
  private int length;
  private boolean flag;

  public ByteSegment(String text)
  {
    this(text, 0, 0, false);
  }

  public ByteSegment(String text, int offset, int length)
  {
    this(text, offset, length, false);
  }

  public ByteSegment(String text, int offset, int length, boolean flag)
  {
    if (text == null)
      throw new NullValueException(KeyWrapper.decode(""));
    // For text, offset and length are stored as given, with no range check.
    setBytes(null);
    setOffset(offset);
    setLength(length);
    setFlag(flag);
    setText(text);
  }

  public ByteSegment(byte[] bytes)
  {
    // A null array yields length 0 here, so the four-argument constructor raises its own null
    // error instead of this line failing on getLength.
    this(bytes, 0, bytes != null ? ArrayBase2.asVector(bytes).getLength() : 0);
  }

  public ByteSegment(byte[] bytes, int offset, int length)
  {
    this(bytes, offset, length, false);
  }

  public ByteSegment(byte[] bytes, int offset, int length, boolean flag)
  {
    if (bytes == null)
      throw new NullValueException(Task.decode(""));
    int i = ArrayBase2.asVector(bytes).getLength();

    // The offset must point inside the array, so an empty array is always rejected, even with
    // length 0.
    if ((offset < 0) || (offset >= i))
      throw new CalendarException(KeyWrapper.decode(""));
    // Example: for a 10-byte array, offset 8 with length 3 reaches position 11 and is rejected,
    // while length 2 is accepted.
    if ((length < 0) || (offset + length > i))
      throw new CalendarException(Task.decode(""));
    setBytes(bytes);
    setOffset(offset);
    setLength(length);
    setFlag(flag);
    setText(null);
  }

  private void setFlag(boolean flag)
  {
    this.flag = flag;
  }

  private void setLength(int length)
  {
    this.length = length;
  }

  private void setBytes(byte[] bytes)
  {
    this.bytes = bytes;
  }

  private void setOffset(int offset)
  {
    this.offset = offset;
  }

  private void setText(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  public int getLength()
  {
    return length;
  }

  public byte[] getBytes()
  {
    return bytes;
  }

  public boolean isFlag()
  {
    return flag;
  }

  public int getOffset()
  {
    return offset;
  }
}
