package com.spire.pdf.packages;

public class TableEntry {
  public long offset;

  public TableWriter3 reader;

  public long entrySize() {
    return 6L;
  }

  public TableEntry(long paramLong, TableWriter3 paramTableWriter3) {
    this.offset = paramLong;
    this.reader = paramTableWriter3;
  }

  public int readSecondShort() {
    long l = this.offset & 0xFFFFFFFFL;
    l += 2L;
    return this.reader.readUShort(l);
  }

  public int readThirdShort() {
    long l = this.offset & 0xFFFFFFFFL;
    l += 4L;
    return this.reader.readUShort(l);
  }

  /**
   * Size in bytes of an OpenType value record with the given value format:
   * each of the eight defined format bits adds one 16-bit field.
   */
  public static int sizeOf(int valueFormat) {
    return 2 * Integer.bitCount(valueFormat & 0xFF);
  }

  public int readFirstShort() {
    return this.reader.readUShort(this.offset);
  }
}
