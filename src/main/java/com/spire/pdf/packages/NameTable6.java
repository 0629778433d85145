/*
 * Holds a font's name records in memory, ordered and kept unique by platform, encoding, language
 * and name ID, and writes them back as binary name-table data. The first constructor copies every
 * record out of a TableReader2 and picks a default name; the second starts an empty, dirty table
 * for a new font. Edits go through findInsertIndex, which keeps the order, and each change sets
 * the inherited modified flag. buildTable first adds standard Mac and Windows names when the table
 * is dirty. It then encodes each record's text and lays out the header, the 12-byte records and
 * the packed string data.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class NameTable6 extends TableBase {
   /**
    * Written as the first 16-bit value of the built table; only the constructors and setFormat
    * change it.
    */
   public int format;
   /**
    * Text that buildTable uses for name IDs 1, 3, 4 and 6 when it fills a dirty table.
    */
   public String defaultName;
   /**
    * Set true by the builder constructor; while true, buildTable adds the standard names.
    */
   public boolean isDirty;
   /**
    * NameRecord objects, kept sorted by findInsertIndex, with no two sharing all four IDs.
    */
   public ArrayList records;

   public NameTable6(TableReader2 reader) {
      this.format = reader.getFormat();
      // The mask keeps only the low 16 bits of the count, so a value of -1 is read as 65535.
      this.records = new ArrayList(reader.getRecordCount() & '\uffff');
      // Tries name IDs 4, then 1, then 6, taking the first that is neither null nor empty; if all
      // three fail, a generated value is used.
      this.defaultName = reader.getNameText((short)4);
      if(StringUtils2.isNullOrEmpty(this.defaultName)) {
         this.defaultName = reader.getNameText((short)1);
      }

      if(StringUtils2.isNullOrEmpty(this.defaultName)) {
         this.defaultName = reader.getNameText((short)6);
      }

      if(StringUtils2.isNullOrEmpty(this.defaultName)) {
         this.defaultName = ByteSource2.create().toString();
      }

      int count = 0;
      int index = 0;

      // Each stored record goes through addRecord, so the list ends up sorted; a reader with two
      // records under the same four IDs makes addRecord throw IllegalStateException.
      while((count & '\uffff') < (reader.getRecordCount() & '\uffff')) {
         TableRecordEntry entry = reader.getRecordEntry(index);
         String text = reader.readNameText(entry.getPlatformId(), entry.getEncodingId(), entry.getLanguageId(), entry.getNameId());
         this.addRecord(entry.getPlatformId(), entry.getEncodingId(), entry.getLanguageId(), entry.getNameId(), text);
         count = (index & '\uffff') + 1;
         index = count;
      }

   }

   /** A new format 0 table, with no records yet, for the font that the builder makes. */
   public NameTable6(TableDirectoryBuilder font) {
      this.format = 0;
      this.records = new ArrayList();
      this.defaultName = ByteSource2.create().toString();
      // Marks the table so that buildTable supplies the standard names.
      this.isDirty = true;
   }

   /** Adds the name under the given ID for both the Windows and the Mac platform. */
   public void setRecord(NameId nameId, String text) {
      this.addWindowsName(nameId.getValue(), text);
      this.addMacName(nameId.getValue(), text);
   }

   private void addWindowsName(int nameId, String text) {
      // Platform 3 with language 1033 and the STANDARD Windows encoding; replaceExisting is false,
      // so a name already under that key is kept.
      this.addOrReplaceName(3, WindowsNameId.STANDARD.getValue(), 1033, nameId, text, false);
   }

   private void addMacName(int nameId, String text) {
      // Platform 1 with language 0 and the STANDARD Mac encoding; an existing name under the key
      // is likewise kept.
      this.addOrReplaceName(1, MacNameId.STANDARD.getValue(), 0, nameId, text, false);
   }

   public void addOrReplaceName(int platformId, int encodingId, int languageId, int nameId, String text, boolean replaceExisting) {
      // An existing key has its text replaced only when replaceExisting is true, and is otherwise
      // left alone without error; a new key is inserted at its ordered position.
      int insertIndex = this.findInsertIndex(platformId, encodingId, languageId, nameId);
      if(insertIndex == -1) {
         if(replaceExisting) {
            this.replaceRecord(platformId, encodingId, languageId, nameId, text);
         }
      } else {
         this.insertRecord(insertIndex, platformId, encodingId, languageId, nameId, text);
      }
   }

   public NameRecord getRecord(int index) {
      if((index & '\uffff') >= this.records.size()) {
         throw new IllegalArgumentException(BmpHeader.decodeString(""));
      } else {
         // Returns a deep clone, so changing the result never alters the table; the index is
         // masked to 16 bits, so -1 becomes 65535 and is rejected unless the table holds more
         // records than that.
         return (NameRecord)((NameRecord)this.records.get(index & '\uffff')).deepClone();
      }
   }

   public boolean insertRecord(int index, int platformId, int encodingId, int languageId, int nameId, String text) {
      // index may equal the size, which appends; only larger values are rejected.
      if((index & '\uffff') > this.records.size()) {
         throw new IllegalArgumentException(IndexRange2.decodeText(""));
      } else {
         this.records.add(index & '\uffff', new NameRecord(platformId, encodingId, languageId, nameId, text));
         this.modified = true;
         return true;
      }
   }

   public int getFormat() {
      return this.format;
   }

   public void setFormat(int format) {
      this.format = format;
      this.modified = true;
   }

   public void removeRecord(int platformId, int encodingId, int languageId, int nameId) {
      // Throws IllegalStateException when no record has all four IDs.
      int index = this.indexOfRecord(platformId, encodingId, languageId, nameId);
      if(index == -1) {
         throw new IllegalStateException(BmpHeader.decodeString(""));
      } else {
         this.removeRecordAt(index);
      }
   }

   public boolean removeRecordAt(int index) {
      if((index & '\uffff') >= this.records.size()) {
         throw new IllegalArgumentException(IndexRange2.decodeText(""));
      } else {
         this.records.remove(index & '\uffff');
         this.modified = true;
         return true;
      }
   }

   public int getRecordCount() {
      return this.records.size();
   }

   // Returns -1 if the key already exists, otherwise the position that keeps the records ordered.
   public int findInsertIndex(int platformId, int encodingId, int languageId, int nameId) {
      // An existing key gives -1, which callers use to choose between replacing, skipping or
      // throwing.
      if(this.indexOfRecord(platformId, encodingId, languageId, nameId) != -1) {
         return -1;
      } else if(this.records.size() == 0) {
         return 0;
      } else if(((NameRecord)this.records.get(0)).compareKey(platformId, encodingId, languageId, nameId) == 1) {
         return 0;
      } else {
         boolean found = false;
         int result = 0;
         int count = 0;
         int index = 0;

         // Scans neighbouring pairs for the first gap where the left record gives -1 and the right
         // gives 1, and inserts between them; e.g. results -1, -1, 1 for three records match at
         // the pair 1 and 2, giving index 2. With no such gap the key is appended.
         while(count < this.records.size() - 1) {
            NameRecord current = (NameRecord)this.records.get(index);
            NameRecord following = (NameRecord)this.records.get(index + 1);
            int currentOrder = current.compareKey(platformId, encodingId, languageId, nameId);
            int followingOrder = following.compareKey(platformId, encodingId, languageId, nameId);
            if(currentOrder == -1 && followingOrder == 1) {
               result = index + 1;
               found = true;
               break;
            }

            count = index + 1;
            index = count;
         }

         if(!found) {
            result = this.records.size();
         }

         return result;
      }
   }

   public void replaceRecord(int platformId, int encodingId, int languageId, int nameId, String text) {
      // Replaces the whole record at the key's index with a new NameRecord; throws
      // IllegalStateException when the key is absent.
      int index = this.indexOfRecord(platformId, encodingId, languageId, nameId);
      if(index == -1) {
         throw new IllegalStateException(BmpHeader.decodeString(""));
      } else {
         this.setRecordAt(index, platformId, encodingId, languageId, nameId, text);
      }
   }

   @Override
   public TableData buildTable() {
      ArrayList encodedNames = new ArrayList();
      // Adds name IDs 1 to 6 for both platforms; because addOrReplaceName skips existing keys, a
      // repeated call, or names set earlier through setRecord, leave those records unchanged.
      if(this.isDirty) {
         this.addMacName(1, this.defaultName);
         this.addMacName(2, BmpHeader.decodeString(""));
         this.addMacName(3, this.defaultName);
         this.addMacName(4, this.defaultName);
         this.addMacName(5, IndexRange2.decodeText(""));
         this.addMacName(6, this.defaultName);
         this.addWindowsName(1, this.defaultName);
         this.addWindowsName(2, BmpHeader.decodeString(""));
         this.addWindowsName(3, this.defaultName);
         this.addWindowsName(4, this.defaultName);
         this.addWindowsName(5, IndexRange2.decodeText(""));
         this.addWindowsName(6, this.defaultName);
      }

      // A 6-byte header plus 12 bytes per record; e.g. 2 records put the string data at offset 30.
      int stringOffset = this.records.size() * 12 + 6;
      int count = 0;
      int index = 0;
      int totalLength = 0;

      while((count & '\uffff') < this.records.size()) {
         NameRecord record = (NameRecord)this.records.get(index & '\uffff');
         // Each text is encoded by its record's platform and encoding, and the bytes go into
         // encodedNames at the same index as the record.
         byte[] encoded = TableReader2.encodeText(record.getText(), record.getPlatformId(), record.getEncodingId());
         msArrayList.add(encodedNames, encoded);
         // Running total of the encoded string bytes, used to size the writer.
         totalLength = (totalLength & '\uffff') + encoded.length;
         count = (index & '\uffff') + 1;
         index = count;
      }

      // Sized for header, records and strings; e.g. two records with 10-byte and 4-byte texts need
      // 30 + 14 = 44 bytes.
      TableWriter3 writer = new TableWriter3(this.records.size() * 12 + 6 + (totalLength & '\uffff'));
      // Header: format at 0, record count at 2, string-data offset at 4.
      writer.writeShort(this.format, 0L);
      writer.writeShort(this.records.size(), 2L);
      writer.writeShort(stringOffset, 4L);
      int written = 0;
      int recordIndex = 0;
      int dataOffset = 0;

      while((written & '\uffff') < this.records.size()) {
         byte[] encoded = (byte[])((byte[])encodedNames.get(recordIndex & '\uffff'));
         // Record i starts at i*12+6 and holds the platform, encoding, language and name IDs, then
         // the byte length and the offset into the string data, each as a 16-bit value.
         writer.writeShort(((NameRecord)this.records.get(recordIndex & '\uffff')).getPlatformId(), (recordIndex & '\uffff') * 12 + 6);
         writer.writeShort(((NameRecord)this.records.get(recordIndex & '\uffff')).getEncodingId(), (recordIndex & '\uffff') * 12 + 6 + 2);
         writer.writeShort(((NameRecord)this.records.get(recordIndex & '\uffff')).getLanguageId(), (recordIndex & '\uffff') * 12 + 6 + 4);
         writer.writeShort(((NameRecord)this.records.get(recordIndex & '\uffff')).getNameId(), (recordIndex & '\uffff') * 12 + 6 + 6);
         writer.writeShort(encoded.length, (recordIndex & '\uffff') * 12 + 6 + 8);
         writer.writeShort(dataOffset, (recordIndex & '\uffff') * 12 + 6 + 10);
         int byteCount = 0;
         int byteIndex = 0;

         while(byteCount < encoded.length) {
            byte value = encoded[byteIndex];
            byteCount = byteIndex + 1;
            // Each string is copied byte by byte to the string area plus this record's offset.
            writer.writeByte(value, byteIndex + ((dataOffset & '\uffff') + (stringOffset & '\uffff')));
            byteIndex = byteCount;
         }

         // Strings are packed back to back in record order; in the example above the second string
         // gets offset 10 and lands at bytes 40 to 43.
         dataOffset = (dataOffset & '\uffff') + encoded.length;
         written = (recordIndex & '\uffff') + 1;
         recordIndex = written;
      }

      // Returns a new TableReader2 over the written buffer.
      return new TableReader2(FontFileHeader.create(""), writer);
   }

   /**
    * Deep copy of the first record matching all four IDs, or null when none does.
    */
   public NameRecord findRecordCopy(int platformId, int encodingId, int languageId, int nameId, String text) {
      int count = 0;
      int index = 0;

      NameRecord copy = null;
      while(count < this.records.size()) {
         NameRecord record = (NameRecord)this.records.get(index);
         if(record.getPlatformId() == platformId && record.getEncodingId() == encodingId && record.getLanguageId() == languageId && record.getNameId() == nameId) {
            copy = (NameRecord)record.deepClone();
            break;
         }

         count = index + 1;
         index = count;
      }

      return copy;
   }

   public void addRecord(int platformId, int encodingId, int languageId, int nameId, String text) {
      int index = this.findInsertIndex(platformId, encodingId, languageId, nameId);
      if(index == -1) {
         throw new IllegalStateException(BmpHeader.decodeString(""));
      } else {
         this.insertRecord(index, platformId, encodingId, languageId, nameId, text);
      }
   }

   /**
    * Linear scan; -1 when no record matches all four IDs.
    */
   public int indexOfRecord(int platformId, int encodingId, int languageId, int nameId) {
      int count = 0;
      int index = 0;

      int result = -1;
      while(count < this.records.size()) {
         NameRecord record = (NameRecord)this.records.get(index);
         if(record.getPlatformId() == platformId && record.getEncodingId() == encodingId && record.getLanguageId() == languageId && record.getNameId() == nameId) {
            result = index;
            break;
         }

         count = index + 1;
         index = count;
      }

      return result;
   }

   public boolean setRecordAt(int index, int platformId, int encodingId, int languageId, int nameId, String text) {
      // Unlike insertRecord, the index must be below the size; the old record is replaced by a new
      // NameRecord.
      if((index & '\uffff') >= this.records.size()) {
         throw new IllegalArgumentException(IndexRange2.decodeText(""));
      } else {
         this.records.set(index & '\uffff', new NameRecord(platformId, encodingId, languageId, nameId, text));
         this.modified = true;
         return true;
      }
   }
}
