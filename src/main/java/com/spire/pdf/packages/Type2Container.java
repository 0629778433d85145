package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * An index subtable of format 2: glyphs whose image data all have one size and one set of big
 * metrics, one entry per glyph of its range. After the header: the image size, then the metrics.
 */
public class Type2Container extends AbstractChecksumList
{
  public long limit;

  public HeaderRecord header;

  public Type2Container(int count, int length, ArrayList children, long limit, HeaderRecord header) {
    super(count, length, children);
    this.limit = limit;
    this.header = (HeaderRecord) header.deepClone();
  }

  /** The size of each glyph's image data. */
  public long getLimit() {
    return this.limit;
  }

  public HeaderRecord getHeader() {
    return (HeaderRecord) this.header.deepClone();
  }

  public OpenTypeTable getEntry(int index, int start) {
    return (OpenTypeTable) this.children.get((index & 0xFFFF) - (start & 0xFFFF));
  }

  @Override
  public Object deepClone() {
    return new Type2Container(getCount(), getLength(), this.children, this.limit, this.header);
  }

  /** The header, the image size and the eight bytes of metrics. */
  @Override
  public long computeLocalChecksum() {
    return 20;
  }
}
