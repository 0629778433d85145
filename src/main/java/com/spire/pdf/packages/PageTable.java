/*
 * Checksum-list node that pairs a list of Integer entry values with the inherited children by
 * index. findEntry maps a value to the child at the same position. The constructor stores the
 * deepClone results of the header and entries, and getHeader hands out a deepClone as well.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class PageTable extends AbstractChecksumList
{
  public long limit;
  
  public HeaderRecord header;
  
  public ArrayList entries;
  
  public PageTable(int count, int length, ArrayList children, long limit, HeaderRecord header, ArrayList entries) {
    super(count, length, children);
    setLimit(limit);
    setHeader(header);
    this.entries = (ArrayList)entries.deepClone();
  }
  
  public long getEntryCount() {
    return this.entries.size();
  }
  
  public int getEntryValue(int index) {
    // The index is masked to 16 bits, so -1 reads entry 65535.
    return ((Integer)this.entries.get(0xFFFF & index)).intValue();
  }
  
  // Returns the child of the last entry whose value matches.
  public OpenTypeTable findEntry(int value) {
    OpenTypeTable openTypeTable = null;
    // The counter is held within 0 to 65535, and every entry is checked even after a match.
    for (int i = 0; (i & 0xFFFF) < getEntryCount(); i = (i & 0xFFFF) + 1) {
      // children is indexed in step with entries, so it needs at least getEntryCount() items.
      if (value == getEntryValue(i))
        openTypeTable = (OpenTypeTable)this.children.get(i & 0xFFFF); 
    } 
    return openTypeTable;
  }
  
  public long getLimit() {
    return this.limit;
  }
  
  public void setLimit(long limit) {
    this.limit = limit;
  }
  
  public HeaderRecord getHeader() {
    return (HeaderRecord)this.header.deepClone();
  }
  
  public void setHeader(HeaderRecord header) {
    this.header = (HeaderRecord)header.deepClone();
  }
  
  @Override
  public Object deepClone() {
    // children is passed as is, while the header and entries go through deepClone again in the
    // constructor.
    return new PageTable(getCount(), getLength(), this.children, getLimit(), getHeader(), this.entries);
  }
  
  @Override
  public long computeLocalChecksum() {
    // The size is 24 plus 2 per entry. For example, 10 entries give 44.
    return 24 + this.entries.size() * 2;
  }
}
