/*
 * Reads a record at a fixed offset through the writer inherited from Record2. The record has a
 * 14-byte header holding unsigned 16-bit values at 6, 8, 10 and 12, followed by 6-byte entries
 * whose count is the value at 6.
 */
package com.spire.pdf.packages;

public class LookupTable5 extends Record2
{
  public LookupTable5(long dataOffset, TableWriter3 s)
  {
    super(dataOffset, s);
  }

  public int getValueAt10()
  {
    return this.writer.readUnsignedShort((this.offset & 0xffffffffL) + 10L);
  }

  @Override
  public int getEntrySize()
  {
    // For example, 3 entries give 14 + 3 * 6 = 32 bytes.
    return 14 + (getEntryCount() & 65535) * 6;
  }

  public int getEntryCount()
  {
    return this.writer.readUnsignedShort((this.offset & 0xffffffffL) + 6L);
  }

  public void readEntry(int index, int[] vectorIndex, int[] kerningFlags, short[] kerningValue)
  {
    if (index >= (getEntryCount() & 65535))
    {
      throw new IllegalArgumentException(TableStrings.decodeString(""));
    }
    // Entries of 6 bytes each follow a 14-byte header
    long dataOffset = (this.offset & 0xffffffffL) + 14 + index * 6;


    // Results come back in the first slot of each array, so callers must pass arrays of length at
    // least one; the value at +4 is read as signed, the two before it as unsigned.
    vectorIndex[0] = this.writer.readUnsignedShort(dataOffset);
    kerningFlags[0] = this.writer.readUnsignedShort((dataOffset & 0xffffffffL) + 2);
    kerningValue[0] = this.writer.readShort(
        (dataOffset & 0xffffffffL) + 4);
  }

  public int getValueAt12()
  {
    return this.writer.readUnsignedShort((this.offset & 0xffffffffL) + 12L);
  }


  public int getValueAt8()
  {
    return this.writer.readUnsignedShort((this.offset & 0xffffffffL) + 8L);
  }
}
