/*
 * Binary record made of an int count followed by an EntryBody; write and read both handle the
 * count first, so the two orders must match.
 */
package com.spire.pdf.packages;

public class IntegerEntry extends PdfNodeEncoder
{
  private int count;
  
  private EntryBody body;
  
  public IntegerEntry()
  {
    body = new EntryBody();
  }
  
  @Override
  public void write(PdfDataWriter paramBinaryWriter)
  {
    paramBinaryWriter.writeInt(count);
    body.accept(paramBinaryWriter);
  }
  
  @Override
  public void read(InputReader paramBinaryReader)
  {
    count = paramBinaryReader.readInt();
    
    body.encode(paramBinaryReader);
  }
}
