/*
 * Builds, writes and parses tables of TABLE_SIZE 16-bit values, with a flags byte whose high
 * nibble sets the entry width and whose low nibble holds the format. fromTable scales a byte table
 * by a percentage and stores each entry at the ZIGZAG position. writeTables emits a two-byte
 * marker, a length, then each table's flags and entries, and readTables parses that layout back.
 * Both reach values through ORDER, so a written table reads back in the same slots.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class CompressedTable
{
  public byte flags;
  public int[] values = new int[DecoderConstants.TABLE_SIZE];

  public static CompressedTable fromTable(byte index, byte[] data, int power, boolean isDc) {
    CompressedTable table = new CompressedTable();
    int j = 0;
    table.setFormat(index);
    // High nibble 0 makes writeTables emit, and readTables expect, one byte per entry.
    table.setHighNibble((byte)0);
    int dv;
    for (int i = 0; j < DecoderConstants.TABLE_SIZE; i++)
    {
      // Scales by power percent with rounding: byte 16 at power 50 gives (800+50)/100 = 8. The
      // result is clamped to 1..32767, or to 1..255 when isDc, and data must hold at least
      // TABLE_SIZE bytes.
      dv = ((0xFF & data[i]) * power + 50) / 100;
      if (dv <= 0) {
        dv = 1;
      }
      if (dv > 32767) {
        dv = 32767;
      }
      if ((isDc) && (dv > 255)) {
        dv = 255;
      }
      table.values[ZigZagTable.ZIGZAG[i]] = (0xFFFF & dv); // given in zigzag order, kept in row order
      j++;
    }
    return table;
  }

  public static void writeTables(ShortWritingStream stream, CompressedTable[] tables)
  {
    stream.writeByte((byte)-1);
    stream.writeByte((byte)-37);

    int n = 2;
    CompressedTable[] items = tables; int j = tables.length; for (int i = 0; i < j; i++) { CompressedTable table = items[i];
      // The starting 2 counts the length field itself, and each table adds 65 plus TABLE_SIZE per
      // unit of its high nibble, kept to 16 bits; two byte-wide tables give n = 2 + 65 + 65 = 132.
      n = ((n & 0xFFFF) + ((table.getHighNibble() & 0xFF) * DecoderConstants.TABLE_SIZE + 65)) & 0xFFFF;
    }
    stream.writeShort(n);

    items = tables; j = tables.length; for (int i = 0; i < j; i++) { CompressedTable table = items[i];
      stream.writeByte(table.flags);
      int pos = 0;
      for (int k = 0; pos < DecoderConstants.TABLE_SIZE; k++)
      {
        if ((table.getHighNibble() & 0xFF) == 0)
          stream.writeByte((byte)(table.values[ZigZagTable.ORDER[k]] & 0xFF));
        else {
          stream.writeShort(table.values[ZigZagTable.ORDER[k]]);
        }
        pos++;
      }
    }
  }

  public static CompressedTable[] readTables(ByteStreamReader data) {
    List tables = new List();

    int[] v = new int[1];
    data.readShort(v);
    int length = v[0];
    int pos = 2;
    // pos starts at 2 for the length field and counts every byte read, so tables are read until
    // the declared length is used up; a length that ends inside a table still reads that whole
    // table.
    while (pos < length) {
      CompressedTable table = new CompressedTable();
      v = new int[1];
      data.readUnsignedByte(v);
      table.flags = (byte)v[0];
      pos++;

      int m = 0;
      for (int i = 0; m < DecoderConstants.TABLE_SIZE; i++) {
        int n = 0;
        // Same width rule as writeTables: high nibble 0 means one unsigned byte per entry,
        // anything else a short.
        if ((table.getHighNibble() & 0xFF) == 0) {
          v = new int[1];
          data.readUnsignedByte(v);
          n = v[0];
          pos++;
        }
        else {
          v = new int[1];
          data.readShort(v);
          n = v[0];

          pos += 2;
        }
        table.values[ZigZagTable.ORDER[i]] = (0xFFFF & n);
        m++;
      }
      tables.addItem(table);
    }
    return (CompressedTable[])tables.toArray(new CompressedTable[0]);
  }
  public void setFormat(byte format) {
    this.flags = ((byte)((this.flags & 0xFF & 0x168) | format & 0xFF));
  }
  /**
   * Example: flags 0x13 gives high nibble 1 and low nibble 3.
   */
  public byte getHighNibble() {
    return (byte)((this.flags & 0xFF) >> 4);
  }
  public byte getLowNibble() {
    return (byte)(this.flags & 0xFF & 0xF);
  }
  /**
   * ORs the value into the upper four bits, so bits already set there stay set.
   */
  public void setHighNibble(byte value) {
    this.flags = ((byte)(this.flags & 0xFF | (value & 0xFF) << 4));
  }
}
