/*
 * Reads and writes a fixed record made of a Box header and four ints. The header has version 0,
 * instance 0, record type 61455 and length 16, and the ints follow in the order offset, kind,
 * count, length. writeTo and readFrom use that same order, so a record written by one can be read
 * back by the other.
 */
package com.spire.pdf.packages;

public class PageHeaderRecord extends PdfNodeEncoder
{
  private int offset;
  private int kind;
  private int count;
  private int length;
  private PackedHeader dataBlock = new PackedHeader();

  public void setOffset(int value)
  {
    this.offset = value;
  }

  public PackedHeader getDataBlock()
  {
    return this.dataBlock;
  }

  public int getLength()
  {
    return this.length;
  }

  public void setCount(int value)
  {
    this.count = value;
  }

  public int getOffset()
  {
    return this.offset;
  }

  public int getCount()
  {
    return this.count;
  }

  public int getKind()
  {
    return this.kind;
  }

  @Override
  public void writeTo(PdfDataWriter writer)
  {
    // Writes a header newly built by createHeader rather than the stored dataBlock, so the written
    // header always holds the fixed values.
    newDataBlock().accept(writer);
    writer.writeInt(getOffset());
    writer.writeInt(getKind());
    writer.writeInt(getCount());
    writer.writeInt(getLength());
  }

  public static Box createHeader()
  {
    Box header = new Box();
    header.setVersion((short)0);
    header.setInstance((short)0);
    header.setRecordType(61455);
    // 16 equals the size of the four int fields that follow when each takes four bytes.
    header.setLength(16L);
    return header;
  }

  public PackedHeader newDataBlock()
  {
    return createHeader().toPackedHeader();
  }

  @Override
  public void readFrom(InputReader reader)
  {
    try
    {
      // Any exception from checking the stream against the expected header is printed, and reading
      // then goes on with the fields.
      Box.matches(createHeader(), reader);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    getDataBlock().encode(reader);
    setOffset(reader.readInt());
    setKind(reader.readInt());
    setCount(reader.readInt());
    setLength(reader.readInt());
  }

  public void setLength(int value)
  {
    this.length = value;
  }

  public void setKind(int value)
  {
    this.kind = value;
  }
}
