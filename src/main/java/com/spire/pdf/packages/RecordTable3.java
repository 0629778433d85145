/*
 * Reads and writes a table of TableRecord4 items. The layout is an unsigned 32-bit count, that
 * many records, then, for each record, a 32-bit flags value followed by as many ItemEntry objects
 * as the record's kind. doEncode fills the records list from an InputReader, and doAccept writes
 * the list back in the same order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class RecordTable3 extends PdfNodeEncoder {
   private ArrayList records;
   private long flags;
   private long recordCount;

   public RecordTable3() {
      this.records = new ArrayList();
   }

   public ArrayList getRecords() {
      return this.records;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      writer.writeInt32(this.recordCount);

      Iterator iterator = this.records.iterator();
      while (iterator.hasNext()) {
         ((TableRecord4) iterator.next()).accept(writer);
      }

      for (int i = 0; i < (this.recordCount & 0xffffffffL); i++) {
         writer.writeInt32(this.flags);
         // The mask reads the kind as an unsigned byte, so a kind byte of -1 means 255 entries;
         // the mask on recordCount keeps it in the unsigned 32-bit range.
         for (int j = 0; j < (((TableRecord4)this.records.get(i)).getKind() & 0xff); j++) {
            ((TableRecord4)this.records.get(i)).getEntries()[j].accept(writer);
         }
      }

   }

   public void setRecords(ArrayList records) {
      this.records = records;
   }

   @Override
   public void doEncode(InputReader reader) {
      this.recordCount = reader.readUInt32();

      for (int i = 0; i < (this.recordCount & 0xffffffffL); i++) {
         TableRecord4 record = new TableRecord4();
         record.encode(reader);
         // Records are appended to the current list, which the constructor creates empty.
         msArrayList.add(this.records, record);
      }

      for (int i = 0; i < (this.recordCount & 0xffffffffL); i++) {
         this.flags = reader.readUInt32();
         for (int j = 0; j < (((TableRecord4)this.records.get(i)).getKind() & 0xff); j++) {
            ItemEntry entry = new ItemEntry();
            entry.encode(reader);
            ((TableRecord4)this.records.get(i)).getEntries()[j] = entry;
         }
      }

   }
}
