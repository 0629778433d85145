package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * An index subtable of format 4: glyphs of any image size, listed by glyph id. After the header:
 * the number of glyphs, then a glyph id and offset pair for each and one pair more that ends the
 * list.
 */
public class Type4Container extends AbstractChecksumList
{
  public ArrayList entries;

  public Type4Container(int count, int length, ArrayList children, ArrayList entries) {
    super(count, length, children);
    this.entries = (ArrayList) entries.deepClone();
  }

  public long getEntryCount() {
    return this.entries.size();
  }

  /** The glyph id of the entry at the index. */
  public int getEntryValue(int index) {
    return ((Integer) this.entries.get(0xFFFF & index)).intValue();
  }

  /** The image of the last entry whose glyph id is the value; null for none. */
  public OpenTypeTable findEntry(int value) {
    OpenTypeTable table = null;
    for (int i = 0; (i & 0xFFFF) < getEntryCount(); i = (i & 0xFFFF) + 1) {
      if (value == getEntryValue(i)) {
        table = (OpenTypeTable) this.children.get(i & 0xFFFF);
      }
    }
    return table;
  }

  @Override
  public Object deepClone() {
    return new Type4Container(getCount(), getLength(), this.children, this.entries);
  }

  /** The header, the count, and four bytes for each glyph and for the pair that ends the list. */
  @Override
  public long computeLocalChecksum() {
    return 8 + 4 + (this.entries.size() + 1) * 4;
  }
}
