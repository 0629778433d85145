package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A composite glyph bitmap of entry type 9: its eight-byte big metrics, the number of
 * components, and the components, four bytes each (the glyph and its x and y offsets).
 */
public class Type9Record extends OpenTypeTable {

  public int count;

  public HeaderRecord header;

  public ArrayList items;

  public Type9Record(HeaderRecord header, int count, ArrayList items2) {
    this.header = (HeaderRecord) header.deepClone();
    this.count = count;
    this.items = (ArrayList) items2.deepClone();
  }

  public HeaderRecord getHeader() {
    return (HeaderRecord) header.deepClone();
  }

  public RangeRecord getItem(int idx) {
    return (RangeRecord) items.get(0xFFFF & idx);
  }

  public int getCount() {
    return count;
  }

  @Override
  public Object deepClone() {
    return new Type9Record(header, count, items);
  }

  @Override
  public long getSize() {
    // the metrics' eight bytes and the count, then four bytes per component
    return 8L + 2L + (getCount() & 0xFFFF) * 4L;
  }
}
