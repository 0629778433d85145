/*
 * An image segment holding one string, a single space by default. It writes the bytes 33 and -2,
 * then the value encoded as ASCII, passed on to BufferCodec.writeChunked.
 */
package com.spire.pdf.packages;

public class PdfNameObject
  extends ImageSegment
{
  public static final byte TERMINATOR = -2;
  public static final int SIGNATURE_TAG = 2;
  private String value = " ";
  
  public PdfNameObject() {}
  
  public PdfNameObject(String value)
  {
    this.value = value;
  }
  
  @Override
  public void writeTo(InputSource pdfStream)
  {
    if (pdfStream == null) {
      throw new NullValueException("stream");
    }
    pdfStream.writeByte((byte)33);
    // Same value as TERMINATOR.
    pdfStream.writeByte((byte)-2);
    byte[] data = CodePageEncoding.asciiEncoding().encodeString(value);
    BufferCodec.writeChunked(data, pdfStream);
  }
  
  /**
   * Null and empty values are rejected. Setting a value equal to the current one leaves the
   * modified flag untouched, and only a real change sets it to true.
   */
  public void setValue(String value)
  {
    if (value == null) {
      throw new NullValueException("value");
    }
    if (value.length() == 0) {
      throw new CalendarException("value", Messages5.decodeString(""));
    }
    if (!StringUtils2.equalsNullSafe(value, this.value))
    {
      this.value = value;
      setModified(true);
    }
  }
  
  public String getValue()
  {
    return value;
  }
}
