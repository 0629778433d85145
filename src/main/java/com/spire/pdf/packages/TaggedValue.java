/*
 * Property record holding an ObjectHeader and raw operand bytes. read decodes the header, then
 * picks the operand length from the header kind and code. For direct operands it reads a length
 * prefix and seeks back, so the data holds part or all of that prefix. setHeader derives flags
 * from the header, read adds flags to the byte count, and write emits the header code as a short
 * followed by the data.
 */
package com.spire.pdf.packages;

public class TaggedValue extends PdfNodeEncoder
{
  public TaggedValue()
  {
    setHeader(new ObjectHeader());
    data = null;
    flags = 0;
  }
  
  /**
   * Exceptions from writing the code are printed and writing continues, so the data may still be
   * written without its code.
   */
  @Override
  public void write(PdfDataWriter paramBinaryWriter)
  {
    
    OpcodeKind o = OpcodeKind.fromCode(getHeader().getCode());
    
    try
    {
      BinaryUtils.writeShort(paramBinaryWriter, getHeader().getCode());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    if (o == OpcodeKind.CODE_5) {}
    if (getData() != null) {
      paramBinaryWriter.writeBytes(getData());
    }
  }
  
  public void setContent(byte[] paramArrayOfByte)
  {
    setData(paramArrayOfByte);
  }
  
  /**
   * Matches on header code and data bytes only; two null arrays are equal, but one null and one
   * non-null are not.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    boolean bool1 = false;
    int i = 0;
    
    TaggedValue localOpcode = TypeUtil.castTo(paramObject, TaggedValue.class);
    if (localOpcode != null) {
      if (getHeader().getCode() == localOpcode.getHeader().getCode())
      {
        if ((getData() != null) && (localOpcode.getData() != null))
        {
          if (getData().length == localOpcode.getData().length)
          {
            bool1 = true;
            for (i = 0; i < getData().length; i++) {
              if (getData()[i] != localOpcode.getData()[i])
              {
                bool1 = false;
                break;
              }
            }
          }
        }
        else if ((getData() == null) && (localOpcode.getData() == null)) {
          bool1 = true;
        }
      }
    }
    return bool1;
  }
  
  public byte[] getContent()
  {
    return getData();
  }
  
  private byte[] data = null;
  
  private int offset = 0;
  
  /**
   * Data length plus 2 for the code: 3 data bytes give 5. The cast to short limits the range.
   */
  public short getLength()
  {
    return (short) (getData().length + 2);
  }
  
  public short getFlags()
  {
    return flags;
  }
  
  public void setFlags(short paramShort)
  {
    flags = paramShort;
  }
  
  private short flags;
  
  public ObjectHeader getHeader()
  {
    return header;
  }
  
  /** The sprm, as the section's margin reader names it. */
  public ObjectHeader getPropertyId()
  {
    return header;
  }
  
  /**
   * Flags reset to 0, then become 1 for direct headers and 2 for TABLE_DEFINITION; the constructor
   * sets flags back to 0 after calling this.
   */
  public void setHeader(ObjectHeader paramOSd)
  {
    header = paramOSd;
    setFlags((short) 0);
    if (SprmOperandKind.DIRECT == header.getKind())
    {
      setFlags((short) 1);
      switch (OpcodeKind.fromCode(header.getCode()))
      {
      case TABLE_DEFINITION: 
        setFlags((short) 2);
        break;
      case CODE_113: 
        setFlags((short) 1);
        break;
      default: 
        break;
      }
    }
  }
  
  private ObjectHeader header = new ObjectHeader();
  
  @Override
  public void read(InputReader paramBinaryReader)
  {
    getHeader().encode(paramBinaryReader);
    
    switch (getHeader().getKind())
    {
    case DIRECT: 
      switch (OpcodeKind.fromCode(getHeader().getCode()))
      {
      // Reads an unsigned short and keeps it minus 1, then steps back over both prefix bytes: a
      // prefix of 10 gives offset 9 and reads 11 bytes, the prefix included.
      case TABLE_DEFINITION: 
        try
        {
          offset = BinaryUtils.readUnsignedShort(paramBinaryReader) - 1;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        paramBinaryReader.getStream().seek(
          paramBinaryReader.getStream().getPosition() - 2L);
        setFlags((short) 2);
        setData(paramBinaryReader.readBytes(offset + getFlags()));
        return;
      case CODE_113: 
      case CODE_5: 
      case CODE_82: 
      case CODE_A: 
      case CODE_91: 
      case CODE_95: 
      case CODE_B: 
      case CODE_59: 
      case CODE_9: 
      case CODE_8: 
        // A signed short is read, but only one byte is stepped back; a value of 5 reads 6 bytes,
        // starting at the short's second byte.
        try
        {
          offset = BinaryUtils.readShort(paramBinaryReader);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        
        paramBinaryReader.getStream().seek(
          paramBinaryReader.getStream().getPosition() - 1L);
        setFlags((short) 1);
        setData(paramBinaryReader.readBytes(offset + getFlags()));
        return;
      }
      // Other direct codes use a one-byte unsigned length, which stays in the data: a length byte
      // of 4 yields 5 bytes.
      offset = (0xFF & paramBinaryReader.readByte());
      
      paramBinaryReader.getStream().seek(
        paramBinaryReader.getStream().getPosition() - 1L);
      setFlags((short) 1);
      setData(paramBinaryReader.readBytes(offset + getFlags()));
      
      return;
    // Fixed-size kinds read their width plus the current flags, which read leaves unchanged; a
    // kind not listed here reuses the previous offset.
    case BYTE: 
    case SIGNED_BYTE: 
      offset = 1;
      break;
    case SHORT: 
    case UNSIGNED_SHORT: 
    case CHAR: 
      offset = 2;
      break;
    case THREE_BYTES: 
      offset = 3;
      break;
    case INT: 
      offset = 4;
    }
    setData(paramBinaryReader.readBytes(offset + getFlags()));
  }
  
  public byte[] getData()
  {
    return data;
  }
  
  public void setData(byte[] paramArrayOfByte)
  {
    data = paramArrayOfByte;
  }
}
