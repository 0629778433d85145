/*
 * Reads a table header of three unsigned 16-bit values followed by one six-word record per count,
 * and writes the same layout back into a ByteBuffer3.
 */
package com.spire.pdf.packages;

public class IndexTable {

  public SixWordHeader[] sections;

  public ShortValue sizeField;

  public ShortValue reservedField;

  public ShortValue sectionCount;

  public IndexTable() {}

  /**
   * The marker is not used; this behaves like the no-argument constructor.
   */
  public IndexTable(AccessMarker marker) {
    this();
  }

  public void readFrom(InputSource dis) throws Exception {
    InputReader wrapper = new InputReader(dis);

    // Masking keeps each value within 0 to 65535, so a count read as 0xFFFF becomes 65535 rather
    // than negative.
    this.sizeField = ShortValue.valueOf(wrapper.readShort() & 0xFFFF);
    this.sectionCount = ShortValue.valueOf(wrapper.readShort() & 0xFFFF);
    this.reservedField = ShortValue.valueOf(wrapper.readShort() & 0xFFFF);

    // The array length is the count as read; a count of 0 leaves an empty array.
    this.sections = new SixWordHeader[ShortValue.toInt(this.sectionCount)];
    for (int i = 0; i < ShortValue.toInt(this.sectionCount); i++) {
      SixWordHeader h = new SixWordHeader();
      // Records are read from dis itself, after the wrapper has taken the three header shorts.
      h.readFrom(dis);
      this.sections[i] = h;
    }
  }

  /** The number the table's owner knows it by. */
  private int id;

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Writes the table as it is read: its format, the number of its records, the offset of its
   * strings, then each six-word record; gives the number of bytes written.
   */
  public int fillBuffer(ByteBuffer3 buffer) {
    // The count written is the actual array length, not sectionCount, and null header fields write
    // 0. The header shorts go to fixed offsets 0, 2 and 4, while each record field advances the
    // position by whatever putShort reports.
    int count = this.sections == null ? 0 : this.sections.length;
    buffer.putShort(0, this.sizeField == null ? 0 : ShortValue.toInt(this.sizeField));
    buffer.putShort(2, count);
    buffer.putShort(4, this.reservedField == null ? 0 : ShortValue.toInt(this.reservedField));
    int position = 6;
    for (int i = 0; i < count; i++) {
      SixWordHeader h = this.sections[i];
      position += buffer.putShort(position, ShortValue.toInt(h.platformId));
      position += buffer.putShort(position, ShortValue.toInt(h.encodingId));
      position += buffer.putShort(position, ShortValue.toInt(h.languageId));
      position += buffer.putShort(position, ShortValue.toInt(h.kind));
      position += buffer.putShort(position, ShortValue.toInt(h.length));
      position += buffer.putShort(position, ShortValue.toInt(h.offset));
    }
    return position;
  }
}
