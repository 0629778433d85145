/*
 * Holds a header, a declared count and a list of range records, passing the header and list
 * through deepClone when storing them and the header again when returning it. The size is worked
 * out from the count alone, not from the list's length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ClassRangeTable extends OpenTypeTable {
  
  public int                  count;
  
  public TableHeader2 header;
  
  public ArrayList          items;
  
  public ClassRangeTable(TableHeader2 header, int count,
          ArrayList items2) {
    setHeader(header);
    setCount(count);
    items = (ArrayList) (items2.deepClone());
  }
  
  public void setHeader(TableHeader2 val) {
    header = ((TableHeader2) val.deepClone());
  }
  
  public void setCount(int val) {
    count = val;
  }
  
  public TableHeader2 getHeader() {
    return (TableHeader2) header.deepClone();
  }
  
  public RangeRecord getItem(int idx) {
    // The index is masked to its low 16 bits, so -1 asks for item 65535.
    return (RangeRecord) items.get(0xFFFF & idx);
  }
  
  public int getCount() {
    return count;
  }
  
  @Override
  public Object deepClone() {
    return new ClassRangeTable(getHeader(), getCount(), items);
  }
  
  @Override
  public long getSize() {
    // 8 bytes of fixed fields plus 4 bytes per item
    return ((5L + 1L & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL) + (getCount() & 0xFFFF) * 4;
  }
}
