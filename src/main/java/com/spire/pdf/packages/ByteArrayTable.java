/*
 * Packs a list of byte arrays into one buffer plus an offset table, and reads or writes that form
 * through StreamReader and Emitter. Element n spans data from offsets[n]-1 up to offsets[n+1]-1.
 * So offsets has one more entry than there are elements, and its last entry minus one equals the
 * buffer length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ByteArrayTable
{
  private int size;
  private byte[] data;
  private int[] offsets;

  private ByteArrayTable()
  {
  }

  /**
   * Each list item must be a byte[], and items are appended in list order. For [a,b] and [c,d,e],
   * offsets become 1, 3, 6 and data holds five bytes.
   */
  public ByteArrayTable(ArrayList paramArrayList)
  {
    if (paramArrayList.size() == 0)
    {
      this.data = new byte[0];
      this.offsets = new int[0];
      this.size = 0;
    }
    else
    {
      ByteArrayStream localObject1 = null;
      try
      {
        localObject1 = new ByteArrayStream();
        this.size = paramArrayList.size();
        this.offsets = new int[this.size + 1];
        // Offsets are stored 1-based
        this.offsets[0] = 1;
        int i = 0;
        int j = 0;
        while (j < this.size)
        {
          byte[] arrayOfByte = (byte[])paramArrayList.get(i);
          localObject1.write(arrayOfByte, 0, arrayOfByte.length);
          this.offsets[(i + 1)] = ((int)localObject1.getLength() + 1);
          j = i + 1;
          i = j;
        }
        this.data = localObject1.toByteArray();
      }
      finally
      {
        if (localObject1 != null)
          localObject1.close();
      }
    }
  }

  public static ByteArrayTable readFrom(StreamReader paramDataReader)
  {
    ByteArrayTable localByteTable = new ByteArrayTable();
    localByteTable.size = (paramDataReader.readUnsignedShort() & 0xFFFF);
    if (localByteTable.size == 0)
    {
      localByteTable.data = new byte[0];
      localByteTable.offsets = new int[0];
    }
    else
    {
      // The short read first is handed to readIntArray together with the size+1 offsets to read,
      // mirroring the width that writeTo emits.
      localByteTable.offsets = paramDataReader.readIntArray(paramDataReader.readShort(), localByteTable.size + 1);
      localByteTable.data = paramDataReader.readBytes(localByteTable.offsets[localByteTable.size] - 1);
    }
    return localByteTable;
  }

  // Number of bytes needed to store an offset up to the given length
  private static short offsetWidth(int paramInt)
  {
    // The largest stored offset is length+1, so the width must fit that value. For example, a
    // length of 255 gives 256, which needs 2 bytes.
    paramInt++;
    return paramInt < 256 ? (short) 1 : paramInt < 65536 ? (short) 2 : paramInt < 16777216 ? (short) 3 : (short) 4;
  }

  public static int encodedSize(int paramInt1, int paramInt2)
  {
    // An empty table costs 2. For 2 elements and 5 data bytes the width is 1, so the result is
    // 3*1+3+5 = 11.
    return paramInt1 == 0 ? 2 : (paramInt1 + 1) * offsetWidth(paramInt2) + 3 + paramInt2;
  }

  public int[] getOffsets()
  {
    return this.offsets;
  }

  public void writeTo(Emitter paramDataWriter)
  {
    paramDataWriter.writeSize(this.size);
    if (this.size != 0)
    {
      short s = offsetWidth(this.data.length);
      paramDataWriter.writeWidth(s);
      paramDataWriter.writeOffsets(this.offsets, s);
      paramDataWriter.writeData(this.data);
    }
  }

  public int getSize()
  {
    return this.size;
  }

  /**
   * Copies out one element. With offsets 1, 3, 6, index 1 starts at data[2] and is 6-3 = 3 bytes
   * long; an index outside 0..size-1 throws IllegalArgumentException.
   */
  public byte[] getElement(int paramInt)
  {
    if ((paramInt < 0) || (paramInt >= this.size))
      throw new IllegalArgumentException(KeyPrefixDecoder.decodeString(""));
    int i = this.offsets[paramInt] - 1;
    int j = this.offsets[(paramInt + 1)] - this.offsets[paramInt];
    byte[] arrayOfByte = new byte[j];
    int k = 0;
    int m = 0;
    while (k < j)
    {
      byte b = this.data[(i + m)];
      k = m + 1;
      arrayOfByte[m] = b;
      m = k;
    }
    return arrayOfByte;
  }

  public int estimateSize()
  {
    return encodedSize(this.size, this.data.length);
  }

  public int getDataLength()
  {
    return this.data.length;
  }
}
