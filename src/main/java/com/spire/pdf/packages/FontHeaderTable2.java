/*
 * Reads fields of a font table at fixed byte offsets from the shared table data. Offset 0 holds a
 * version record, the even offsets from 4 to 32 except 10 hold signed 16-bit values, and offsets
 * 10 and 34 hold unsigned 16-bit values. Only the parsed table is cached, and getTable builds it
 * once.
 */
package com.spire.pdf.packages;

public class FontHeaderTable2 extends TableData {
   public FontHeaderTable2(FontFileHeader header, TableWriter3 writer) {
      super(header, writer);
   }

   public short getOffsetEight() {
      return data.readShort(8L);
   }

   public int getOffsetThirtyFour() {
      // Read unsigned, so values above 32767 come back as positive ints up to 65535.
      return data.readUnsignedShort(34L);
   }

   public short getOffsetTwentyTwo() {
      return data.readShort(22L);
   }

   public short getOffsetThirtyTwo() {
      return data.readShort(32L);
   }

   public short getOffsetSix() {
      return data.readShort(6L);
   }

   public short getOffsetTwentyFour() {
      return data.readShort(24L);
   }

   public FontVersion getHeaderRecord() {
      return data.readVersion(0L);
   }

   public short getOffsetTwentySix() {
      return data.readShort(26L);
   }

   public short getOffsetThirty() {
      return data.readShort(30L);
   }

   public short getOffsetTwelve() {
      return data.readShort(12L);
   }

   public short getOffsetFour() {
      return data.readShort(4L);
   }

   public short getOffsetTwenty() {
      return data.readShort(20L);
   }

   public short getOffsetFourteen() {
      return data.readShort(14L);
   }

   public short getOffsetSixteen() {
      return data.readShort(16L);
   }

   @Override
   public TableBase getTable() {
      // Built lazily on the first call and reused afterwards, so every caller shares one
      // TableCache.
      if(this.parsedTable == null) {
         this.parsedTable = new TableCache(this);
      }

      return this.parsedTable;
   }

   public short getOffsetTwentyEight() {
      return data.readShort(28L);
   }

   public int getOffsetTen() {
      return data.readUnsignedShort(10L);
   }

   public short getOffsetEighteen() {
      return data.readShort(18L);
   }
}
