/*
 * Holds one binary font table record in a fixed layout: read fills the fields from an InputReader
 * in a set order, and write emits them to a PdfDataWriter. The record has a fixed header, three
 * arrays of 32-bit values, and four groups, each a short, a short length and that many bytes.
 * After those come fields present only for some flags values, then a trailing name whose length is
 * sourceId. write covers the part up to intE and intF only, and the flagged marker is neither read
 * nor written.
 */
package com.spire.pdf.packages;

public class FontTableData
{
  public long createdTime;
  public long flags;
  public long checksumValue;
  public byte[] header;
  public byte byteA;
  public byte byteB;
  public long modifiedTime;
  public int sizeValue;
  public int indexValue;
  public long[] valuesA;
  public long[] valuesB;
  public byte[] sourceName;
  public long sourceId;
  public long extraLongE;
  public int intA;
  public int intB;
  public int intC;
  public int intD;
  public int intE;
  public int intF;
  public int countB;
  public long extraLongD;
  public long extraLongC;
  public int countA;
  public long extraLongA;
  public long extraLongB;
  public int lengthA;
  public int lengthB;
  public long[] valuesC;
  public byte[] dataA;
  public byte[] dataB;
  public byte[] dataC;
  public byte[] dataD;
  public byte[] dataE;
  public byte[] dataF;
  public byte[] dataG;
  private boolean flagged;
  public int lengthD;
  public int lengthC;

  public FontTableData()
  {
    // Array sizes match the counts read expects; write loops over each array's own length, so a
    // replaced array of another size changes what is written.
    this.header = new byte[10];
    this.valuesA = new long[4];
    this.valuesB = new long[2];
    this.valuesC = new long[4];
    this.intA = 0;this.dataA = null;this.intB = 0;this.dataB = null;this.intC = 0;this.dataC = null;this.intD = 0;this.dataD = null;
    this.intE = 0;this.intF = 0;this.dataE = null;this.countA = 0;this.dataF = null;this.dataG = null;
    this.sourceName = null;
  }

  public boolean isFlagged()
  {
    return this.flagged;
  }

  public void read(InputReader reader)
    throws Exception
  {
    // sourceId, read second, is held until the end, where it gives the byte count of sourceName.
    this.createdTime = reader.readInt32();
    this.sourceId = reader.readInt32();
    this.flags = reader.readInt32();
    this.checksumValue = reader.readInt32();
    this.header = reader.readBytes(10);
    this.byteA = (byte) reader.readByte();
    this.byteB = (byte) reader.readByte();
    this.modifiedTime = reader.readInt32();
    this.sizeValue = reader.readShort();
    this.indexValue = reader.readShort();
    int i = 0;
    int j;
    // i bounds the loop while j indexes the array; both step together from 0 to 3.
    for (j = 0; i < 4; i++) {
      this.valuesA[(j++)] = reader.readInt32();
    }
    i = 0;
    for (j = 0; i < 2; i++) {
      this.valuesB[(j++)] = reader.readInt32();
    }
    this.extraLongE = reader.readInt32();

    i = 0;
    for (j = 0; i < 4; i++) {
      this.valuesC[(j++)] = reader.readInt32();
    }
    this.intA = reader.readShort();
    this.lengthA = reader.readShort();
    // The length passes through decimal text and DataConverter.parseIntSimple before it is used as
    // the byte count, so lengthA 12 reads 12 bytes.
    this.dataA = reader.readBytes(DataConverter.parseIntSimple(Integer.toString(this.lengthA)));

    this.intB = reader.readShort();
    this.lengthB = reader.readShort();
    this.dataB = reader.readBytes(DataConverter.parseIntSimple(Integer.toString(this.lengthB)));

    this.intC = reader.readShort();
    // The third group pairs intC and dataC with lengthD, and the fourth pairs intD and dataD with
    // lengthC; write keeps the same pairing.
    this.lengthD = reader.readShort();
    this.dataC = reader.readBytes(DataConverter.parseIntSimple(Integer.toString(this.lengthD)));

    this.intD = reader.readShort();
    this.lengthC = reader.readShort();
    this.dataD = reader.readBytes(DataConverter.parseIntSimple(Integer.toString(this.lengthC)));

    // The following fields depend on the table version stored in flags
    if ((this.flags & 0xFFFFFFFFL) != 65536) {
      this.intE = reader.readShort();
    }
    if ((this.flags & 0xFFFFFFFFL) != 65536) {
      this.intF = reader.readShort();
    }
    if ((this.flags & 0xFFFFFFFFL) != 65536) {
      // dataE takes its length from intF, which is read just before it.
      this.dataE = reader.readBytes(DataConverter.parseIntSimple(Integer.toString(this.intF)));
    }
    // Flags 131073 stops after intE, intF and dataE; 65536 has already skipped those three; any
    // other value goes on to read everything below.
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.extraLongD = reader.readInt32();
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.extraLongC = reader.readInt32();
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.countA = reader.readShort();
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.countB = reader.readShort();
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.dataF = reader.readBytes(DataConverter.parseIntSimple(Integer.toString(this.countB)));
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.extraLongA = reader.readInt32();
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      this.extraLongB = reader.readInt32();
    }
    if (((this.flags & 0xFFFFFFFFL) != 65536) && ((this.flags & 0xFFFFFFFFL) != 131073)) {
      // dataG takes its length from extraLongB, a 32-bit value held in a long.
      this.dataG = reader.readBytes(DataConverter.parseIntSimple(Long.toString(this.extraLongB)));
    }

    // Read last, for every flags value.
    this.sourceName = reader.readBytes(DataConverter.parseIntSimple(Long.toString(this.sourceId)));
  }

  public void write(PdfDataWriter writer)
    throws Exception
  {
    // Mirrors read up to intF. extraLongD through dataG and sourceName are not emitted whatever
    // flags holds, and intE and intF are written even for flags 65536.
    writer.writeInt32(this.createdTime);
    writer.writeInt32(this.sourceId);
    writer.writeInt32(this.flags);
    writer.writeInt32(this.checksumValue);
    writer.writeBytes(this.header);

    writer.writeByte(this.byteA);
    writer.writeByte(this.byteB);
    writer.writeInt32(this.modifiedTime);

    writer.writeShort(this.sizeValue);
    writer.writeShort(this.indexValue);
    long[] values = this.valuesA;
    int count = values.length;
    int i = 0;
    // j indexes the array and i counts; they advance together over every element.
    for (int j = 0; i < count; i++) { long l = values[j];
      writer.writeInt32(l);
      j++;
    }
    values = this.valuesB;
    count = values.length;
    i = 0;
    for (int j = 0; i < count; i++) { long l = values[j];
      writer.writeInt32(l);
      j++;
    }
    writer.writeInt32(this.extraLongE);

    values = this.valuesC;
    count = values.length;
    i = 0;
    for (int j = 0; i < count; i++) { long l = values[j];
      writer.writeInt32(l);
      j++;
    }
    writer.writeShort(this.intA);
    writer.writeShort(this.lengthA);
    // A group's bytes are written only when the low 16 bits of its length are nonzero, so the
    // constructor's null data with length 0 writes just the two shorts.
    if ((this.lengthA & 0xFFFF) != 0)
      writer.writeBytes(this.dataA);
    writer.writeShort(this.intB);
    writer.writeShort(this.lengthB);
    if ((this.lengthB & 0xFFFF) != 0)
      writer.writeBytes(this.dataB);
    writer.writeShort(this.intC);
    writer.writeShort(this.lengthD);
    if ((this.lengthD & 0xFFFF) != 0)
      writer.writeBytes(this.dataC);
    writer.writeShort(this.intD);
    writer.writeShort(this.lengthC);
    if ((this.lengthC & 0xFFFF) != 0)
      writer.writeBytes(this.dataD);
    writer.writeShort(this.intE);
    writer.writeShort(this.intF);
  }

  public void setFlagged(boolean flagged)
  {
    this.flagged = flagged;
  }
}
