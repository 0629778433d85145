/*
 * Views a value stored at an offset in a TableWriter3 reader. Its type code is read from the
 * reader on every call, and only the low 16 bits select the view: 1 gives a dictionary, 2 a string
 * and 3 an array. A mismatched request throws IllegalStateException.
 */
package com.spire.pdf.packages;

/**
 * A value at an offset of a reader, viewed by its type code.
 */
public class PdfValue
{
  public long offset;
  public TableWriter3 reader;

  public PdfValue(long _off, TableWriter3 buf)
  {
    offset = _off;
    reader = buf;
  }

  public TableString asString()
  {
    if ((getTypeCode() & 0xFFFF) != 2)
      throw new IllegalStateException(StringDecoderA.decode(""));
    return new TableString(offset, reader);
  }

  public TableArray asArray()
  {
    if ((getTypeCode() & 0xFFFF) != 3)
      throw new IllegalStateException(StringLookupE.decodeString(""));
    return new TableArray(offset, reader);
  }

  public TableEntry asDictionary()
  {
    if ((getTypeCode() & 0xFFFF) != 1)
      throw new IllegalStateException(StringLookupE.decodeString(""));
    return new TableEntry(offset, reader);
  }

  public int getTypeCode()
  {
    return reader.getTypeCode(offset);
  }

}
