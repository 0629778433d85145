/*
 * Holds a font's maxp table: the version and glyph count, plus thirteen limits that exist only
 * when the version is exactly 1.0 (0x00010000). A table is read from a stream, copied from a table
 * entry, or made new, and is then changed through setters, each of which sets dirty. The version
 * gates every limit getter and setter, which throw IllegalStateException for any other version,
 * while the glyph count and version stay open. toBytes and serialize turn the fields back into
 * table bytes, the second wrapped in a maxp table entry.
 */
package com.spire.pdf.packages;

public class MaxpTable extends TableBase implements ContentSink {
  /**
   * Read as a 32-bit value; only 0x00010000 unlocks the limit fields below.
   */
  public FontVersion header;
  /**
   * Kept as an int so that a 16-bit unsigned count up to 65535 keeps its value; it is written back
   * as its low 16 bits.
   */
  public int numGlyphs;
  public int maxPoints;
  public int maxContours;
  public int maxCompositePoints;
  public int maxCompositeContours;
  public int maxZones;
  public int maxTwilightPoints;
  public int maxStorage;
  public int maxFunctionDefs;
  public int maxInstructionDefs;
  public int maxStackElements;
  public int maxSizeOfInstructions;
  public int maxComponentElements;
  public int maxComponentDepth;
  /** Whether a value was changed since the table was read. */
  private boolean dirty;

  /** Reads the table from the stream, positioned at its start (version, numGlyphs, then for 1.0 the maxima). */
  public MaxpTable(CmapInput input) {
    // The reads follow the table's layout of four bytes of version, then two-byte fields in order;
    // for any version but 1.0, reading stops after six bytes and the limits stay 0.
    this.header = new FontVersion(input.readInt());
    this.numGlyphs = input.readUShort();
    if ((this.header.getVersion() & 0xFFFFFFFFL) == 0x00010000L) {
      this.maxPoints = input.readUShort();
      this.maxContours = input.readUShort();
      this.maxCompositePoints = input.readUShort();
      this.maxCompositeContours = input.readUShort();
      this.maxZones = input.readUShort();
      this.maxTwilightPoints = input.readUShort();
      this.maxStorage = input.readUShort();
      this.maxFunctionDefs = input.readUShort();
      this.maxInstructionDefs = input.readUShort();
      this.maxStackElements = input.readUShort();
      this.maxSizeOfInstructions = input.readUShort();
      this.maxComponentElements = input.readUShort();
      this.maxComponentDepth = input.readUShort();
    }
  }

  /** A new version 1.0 table for the font that the builder makes: no glyphs yet, one zone (no twilight zone). */
  public MaxpTable(TableDirectoryBuilder font) {
    // 0x00010000 is the version that the accessors test for, so every limit accessor works on a
    // new table.
    this.header = new FontVersion(0x00010000);
    // The glyph count and every other limit start at 0.
    this.maxZones = 1;
    // Marked as changed from the start, since this table was never read.
    this.dirty = true;
  }

  public MaxpTable(TableEntry4 entry) {
    // The limits are copied only for version 1.0; for any other version they stay 0.
    this.header = entry.getHeader();
    this.numGlyphs = entry.getNumGlyphs();
    if ((this.header.getVersion() & 0xFFFFFFFFL) == 0x00010000L) {
      this.maxPoints = entry.getMaxPoints();
      this.maxContours = entry.getMaxContours();
      this.maxCompositePoints = entry.getMaxCompositePoints();
      this.maxCompositeContours = entry.getMaxCompositeContours();
      this.maxZones = entry.getMaxZones();
      this.maxTwilightPoints = entry.getMaxTwilightPoints();
      this.maxStorage = entry.getMaxStorage();
      this.maxFunctionDefs = entry.getMaxFunctionDefs();
      this.maxInstructionDefs = entry.getMaxInstructionDefs();
      this.maxStackElements = entry.getMaxStackElements();
      this.maxSizeOfInstructions = entry.getMaxSizeOfInstructions();
      this.maxComponentElements = entry.getMaxComponentElements();
      this.maxComponentDepth = entry.getMaxComponentDepth();
    }
  }

  public int getMaxSizeOfInstructions() {
    // The mask reads the signed int version as its unsigned 32-bit value before the compare; no
    // version other than 1.0 has the limit fields, so asking for one throws.
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxSizeOfInstructions;
  }

  public int getMaxStackElements() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxStackElements;
  }

  public int getMaxPoints() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxPoints;
  }

  public int getMaxCompositeContours() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxCompositeContours;
  }

  public int getMaxCompositePoints() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxCompositePoints;
  }

  public void setMaxTwilightPoints(int value) {
    // Setters share the getters' version check and mark the table changed only once that check
    // passes.
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxTwilightPoints = value;
    dirty = true;
  }

  public void setMaxComponentElements(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxComponentElements = value;
    dirty = true;
  }

  public void setMaxFunctionDefs(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxFunctionDefs = value;
    dirty = true;
  }

  /**
   * Open for every version, unlike the limit getters.
   */
  public int getNumGlyphs() {
    return this.numGlyphs;
  }

  /**
   * Another name for getNumGlyphs.
   */
  public int getGlyphCount() {
    return this.numGlyphs;
  }

  public FontVersion getHeader() {
    return this.header;
  }

  public void setMaxZones(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxZones = value;
    dirty = true;
  }

  public void setMaxInstructionDefs(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxInstructionDefs = value;
    dirty = true;
  }

  public void setHeader(FontVersion value) {
    // No version check: the version set here decides which limit accessors work afterwards, and
    // the stored limits keep their values.
    this.header = value;
    dirty = true;
  }

  public void setMaxSizeOfInstructions(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxSizeOfInstructions = value;
    dirty = true;
  }

  public void setGlyphCount(int value) {
    // Same field as setNumGlyphs; both names lead to one count and mark the table changed.
    setNumGlyphs(value);
  }

  /** Takes the subset's glyph count. */
  @Override
  public void write(int value) {
    setNumGlyphs(value);
  }

  /**
   * The table as the font file holds it: the version and glyph count, then, for version 1.0,
   * the thirteen limits, each a big-endian 16-bit number.
   */
  public byte[] toBytes() {
    // The sizes are 4 bytes of version plus 2 of glyph count, making 6; adding 13 limits of 2
    // bytes each makes 32.
    boolean full = (this.header.getVersion() & 0xFFFFFFFFL) == 0x00010000L;
    java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(full ? 32 : 6);
    out.putInt(this.header.getVersion());
    // The cast keeps only the low 16 bits, so a count of 70000 is written as 4464.
    out.putShort((short) this.numGlyphs);
    if (full) {
      // The array fixes the write order, which matches the order the stream constructor reads in.
      int[] limits = { this.maxPoints, this.maxContours, this.maxCompositePoints,
          this.maxCompositeContours, this.maxZones, this.maxTwilightPoints, this.maxStorage,
          this.maxFunctionDefs, this.maxInstructionDefs, this.maxStackElements,
          this.maxSizeOfInstructions, this.maxComponentElements, this.maxComponentDepth };
      for (int limit : limits) {
        // Each limit likewise keeps only its low 16 bits.
        out.putShort((short) limit);
      }
    }
    // ByteBuffer writes big-endian by default, and the writes fill the buffer exactly, so the
    // whole backing array is the result.
    return out.array();
  }

  public void setNumGlyphs(int value) {
    // No version check: the glyph count exists in every version.
    this.numGlyphs = value;
    dirty = true;
  }

  public void setMaxContours(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxContours = value;
    dirty = true;
  }

  public void setMaxCompositePoints(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxCompositePoints = value;
    dirty = true;
  }

  public int getMaxFunctionDefs() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxFunctionDefs;
  }

  public int getMaxComponentDepth() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxComponentDepth;
  }

  public void setMaxPoints(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxPoints = value;
    dirty = true;
  }

  public int getMaxContours() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxContours;
  }

  @Override
  public TableData serialize() {
    TableWriter3 writer;
    // Only version 0 takes the 6-byte form here; any other version, 1.0 included, is written in
    // full with all 32 bytes.
    if ((this.header.getVersion() & 0xFFFFFFFFL) == 0) {
      writer = new TableWriter3(6L);
      writer.writeVersion(this.header, 0L);
      writer.writeShort(this.numGlyphs, 4L);
    } else {
      writer = new TableWriter3(32L);
      // Each field goes at a fixed byte offset: the version at 0, the glyph count at 4, then the
      // limits two bytes apart from 6 to 30, in the same order as toBytes.
      writer.writeVersion(this.header, 0L);
      writer.writeShort(this.numGlyphs, 4L);
      writer.writeShort(this.maxPoints, 6L);
      writer.writeShort(this.maxContours, 8L);
      writer.writeShort(this.maxCompositePoints, 10L);
      writer.writeShort(this.maxCompositeContours, 12L);
      writer.writeShort(this.maxZones, 14L);
      writer.writeShort(this.maxTwilightPoints, 16L);
      writer.writeShort(this.maxStorage, 18L);
      writer.writeShort(this.maxFunctionDefs, 20L);
      writer.writeShort(this.maxInstructionDefs, 22L);
      writer.writeShort(this.maxStackElements, 24L);
      writer.writeShort(this.maxSizeOfInstructions, 26L);
      writer.writeShort(this.maxComponentElements, 28L);
      writer.writeShort(this.maxComponentDepth, 30L);
    }
    // The written bytes are wrapped in a table entry tagged maxp.
    return new TableEntry4(ObjectRef2.fromTag("maxp"), writer);
  }

  public void setMaxCompositeContours(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxCompositeContours = value;
    dirty = true;
  }

  public void setMaxStackElements(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxStackElements = value;
    dirty = true;
  }

  public int getMaxZones() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxZones;
  }

  public int getMaxComponentElements() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxComponentElements;
  }

  public int getMaxInstructionDefs() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxInstructionDefs;
  }

  public void setMaxComponentDepth(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxComponentDepth = value;
    dirty = true;
  }

  public int getMaxStorage() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxStorage;
  }

  public void setMaxStorage(int value) {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    this.maxStorage = value;
    dirty = true;
  }

  public int getMaxTwilightPoints() {
    if ((this.header.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
      throw new IllegalStateException();
    }
    return this.maxTwilightPoints;
  }
}
