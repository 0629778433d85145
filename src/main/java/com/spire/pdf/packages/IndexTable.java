package com.spire.pdf.packages;

public class IndexTable {

  public SixWordHeader[] sections;

  public ShortValue sizeField;

  public ShortValue reservedField;

  public ShortValue sectionCount;

  public IndexTable() {}

  public IndexTable(AccessMarker marker) {
    this();
  }

  public void readFrom(InputSource dis) throws Exception {
    InputReader wrapper = new InputReader(dis);

    this.sizeField = ShortValue.valueOf(wrapper.readShort() & 0xFFFF);
    this.sectionCount = ShortValue.valueOf(wrapper.readShort() & 0xFFFF);
    this.reservedField = ShortValue.valueOf(wrapper.readShort() & 0xFFFF);

    this.sections = new SixWordHeader[ShortValue.toInt(this.sectionCount)];
    for (int i = 0; i < ShortValue.toInt(this.sectionCount); i++) {
      SixWordHeader h = new SixWordHeader();
      h.readFrom(dis);
      this.sections[i] = h;
    }
  }
}
