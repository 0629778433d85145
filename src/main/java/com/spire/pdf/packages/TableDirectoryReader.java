/*
 * Reads a table directory through the inherited writer: a root version at byte 0, a count at byte
 * 4 and per-entry offsets after that, each entry becoming an IndexTable2 sharing the same writer.
 * A TableCache is created lazily on first request.
 */
package com.spire.pdf.packages;

public class TableDirectoryReader extends TableData {
   public TableDirectoryReader(FontFileHeader header, TableWriter3 writer) {
      super(header, writer);
   }

   public IndexTable2 readEntry(long index, TableHeader header) throws Exception {
      return new IndexTable2(this.readOffset(index, header), this.writer);
   }

   public long readCount() {
      return this.writer.readLongAt(4L);
   }

   // Offsets are stored as 4-byte entries starting at byte 8.
   public long readOffset(long index, TableHeader header) throws Exception {
      // The index is masked to unsigned 32 bits and the header count to 16 bits, so -1 becomes
      // 4294967295 and is rejected; index 2 reads at byte 16.
      if ((index & 4294967295L) >= ((long)header.getEntryCount() & 65535L)) {
         throw new IllegalArgumentException(IntervalSet2.decodeString(""));
      } else {
         return this.writer.readLongAt(8L + (index & 4294967295L) * 4L);
      }
   }

   public FontVersion readRoot() {
      return this.writer.readVersionAt(0L);
   }

   @Override
   public TableBase getCache() {
      if (this.cache == null) {
         this.cache = new TableCache();
      }

      return this.cache;
   }
}
