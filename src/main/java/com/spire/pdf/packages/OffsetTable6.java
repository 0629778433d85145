/*
 * Holds a table laid out as an 8-byte header followed by 4-byte integer offsets, one per entry
 * plus a trailing one, and reads those offsets from its source only on first use. Index lookups go
 * through loadOffsets, which fills the list and activates the table, while reload drops the list
 * so the next access rereads it. Writing copies the raw bytes when nothing was loaded, and
 * rewrites each cached offset otherwise.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OffsetTable6 extends LookupTable<LookupEntry> {
  private List<Integer> offsets;
  
  private OffsetTable6() {
    super(8, 1);
  }
  
  private OffsetTable6(AnnotationSettings settings, int streamOffset, int streamLength) {
    super(settings, streamOffset, streamLength);
  }
  
  private OffsetTable6(ByteBuffer3 buffer, int start, int length) {
    super(buffer, start, length);
  }
  
  public static OffsetTable6 createEmpty() {
    return new OffsetTable6();
  }
  
  public static OffsetTable6 fromBuffer(ByteBuffer3 src, int offset, int startLabel, int endLabel) {
    // For labels 10 to 12 this gives 4 offsets, so the slice is 8 + 4 * 4 = 24 bytes.
    int length = computeLength(src, offset, startLabel, endLabel);
    return new OffsetTable6(src.slice(offset, length), startLabel, endLabel);
  }
  
  public static OffsetTable6 fromSource(AnnotationSettings loader, int offset, int startLabel, int endLabel) {
    int length = computeLength(loader, offset, startLabel, endLabel);
    return new OffsetTable6(loader.slice(offset, length), startLabel, endLabel);
  }
  
  private void readHeader(AnnotationSettings loader) {
    if (offsets == null) {
      offsets = new ArrayList<>();
    } else {
      offsets.clear();
    } 
    if (loader != null) {
      // One offset more than the entry span is read so the last entry also has an end; a null
      // loader leaves the list empty.
      int size = getLength() - getBaseOffset() + 1 + 1;
      int i = 0, bufIndex = 0;
      while (i < size) {
        offsets.add(Integer.valueOf(loader.readInt(8 + bufIndex++ * 4)));
        i = bufIndex;
      }
    } 
  }
  
  // 8-byte header followed by one 4-byte offset per entry plus a trailing one
  private static int computeLength(AnnotationSettings loader, int startOffset, int startLabel, int endLabel) {
    int entryCount = endLabel - startLabel + 1 + 1;
    return 8 + entryCount * 4;
  }
  
  private List<Integer> loadOffsets() {
    if (offsets == null) {
      AnnotationSettings loader = currentSource();
      readHeader(loader);
      activate();
    } 
    return this.offsets;
  }
  
  @Override
  public Iterator<Element2> entries() {
    return new RecordIterator(this);
  }
  
  @Override
  public void reload() {
    super.reload();
    offsets = null;
  }
  
  @Override
  public int getCount() {
    // Before loading, the size is the source's own size; after loading it is recomputed from the
    // list, so 4 offsets give 24 bytes.
    return (offsets == null) ? 
      currentSource().size() : (8 + offsets.size() * 4);
  }
  
  @Override
  public void notifyChanged() {
    // Any change discards the cached offsets, so the next lookup rereads them.
    reload();
  }
  
  @Override
  public int getDelta(int idx) {
    int bufIndex = computeValue(idx);
    return ((Integer)loadOffsets().get(bufIndex)).intValue();
  }
  
  @Override
  public int getOffset() {
    // The trailing offset only closes the last entry, so there is one fewer entry than there are
    // offsets.
    return loadOffsets().size() - 1;
  }
  
  @Override
  public int fillBuffer(ByteBuffer3 out) {
    int pos = super.writeTo(out);
    // Without a loaded list, the bytes after the header are copied unchanged.
    if (!isActive()) {
      pos += currentSource().slice(8).copyTo(out.slice(8));
    } else {
      for (Integer idx : offsets)
        pos += out.putInt(pos, idx.intValue()); 
    } 
    return pos;
  }
  
  @Override
  public boolean hasCapacity() {
    return (offsets != null);
  }
  
  public void setOffsets(List<Integer> offsets) {
    // The given list itself is stored, so later edits by the caller show in the table.
    this.offsets = offsets;
    activate();
  }
  
  @Override
  public int getValue(int idx) {
    int offset = computeValue(idx);
    List<Integer> offsets = loadOffsets();
    // An entry's length is the next offset minus its own, so offsets 16 and 40 give 24.
    return offsets.get(offset + 1).intValue() - offsets.get(offset).intValue();
  }
  
  public List<Integer> getOffsets() {
    return loadOffsets();
  }
  
  @Override
  public LookupEntry createItem(AnnotationSettings loader) {
    return new LookupEntry(loader, getBaseOffset(), getLength(), null);
  }
}
