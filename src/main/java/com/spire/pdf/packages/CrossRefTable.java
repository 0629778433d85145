/*
 * Holds a table of offsets and records and moves it to and from a byte stream. doAccept writes
 * every offset, then every entry, pads the block with zeros to 511 bytes and ends with the entry
 * count. doEncode reads the count first, then count + 1 offsets and count records. The offsets
 * list is kept one longer than the entries list, so entry i spans offsets i to i + 1, which
 * tokenAt relies on. doEncode appends to the lists it finds, so it expects a new, empty instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class CrossRefTable extends PdfNodeEncoder {
   /**
    * Number of entries written after the padding; doAccept expects it to equal the size of the
    * entries list.
    */
   private short entryCount;
   /**
    * Records, written and read as ShortRecord, while tokenAt casts them to Token.
    */
   private ArrayList entries = new ArrayList();
   /**
    * Boxed Long positions, one more than the entries, bounding each entry's span.
    */
   private ArrayList offsets = new ArrayList();

   public short getEntryCount() {
      return this.entryCount;
   }

   public ArrayList getEntries() {
      return this.entries;
   }

   public ArrayList getOffsets() {
      return this.offsets;
   }

   public void setEntryCount(short value) {
      this.entryCount = value;
   }

   /**
    * The entry of the interval a position falls in, the table laid out as a plex: entry i stands
    * for the positions from offset i up to offset i + 1 (as a document's section table keeps each
    * section's properties); null for a position outside them all.
    */
   public Token tokenAt(long position) {
      // Both bounds are checked, so lists of unequal length never index past either one. Example
      // with offsets 0, 10, 20 and entries a, b: position 15 gives b, and position 20 gives null
      // because each end is exclusive.
      for (int i = 0; i < this.entries.size() && i + 1 < this.offsets.size(); i++) {
         long start = ((Long) this.offsets.get(i)).longValue();
         long end = ((Long) this.offsets.get(i + 1)).longValue();
         if (position >= start && position < end) {
            return (Token) this.entries.get(i);
         }
      }
      return null;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      // Checks the one-more-offset rule; a mismatch only prints a stack trace and writing goes on.
      if(this.getOffsets().size() - 1 != this.getEntries().size()) {
         try {
            throw new Exception(SvgOptions.decodeString(""));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // The count written at the end must match the entries actually written; a mismatch is
      // likewise printed, not thrown out of the method.
      if(this.getEntries().size() != this.getEntryCount()) {
         try {
            throw new Exception(TextKeyA.decodeString(""));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Output length before the table, so the bytes written below can be measured for padding.
      long initPosition = writer.getOutput().getLength();
      Iterator it = this.getOffsets().iterator();

      while(it.hasNext()) {
         long offset = ((Long)it.next()).longValue();

         try {
            // Each offset goes out through BinaryUtils.writeInt; a failure on one offset is
            // printed and the rest are still written.
            BinaryUtils.writeInt(writer, offset);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      it = this.getEntries().iterator();

      while(it.hasNext()) {
         ShortRecord record = (ShortRecord)it.next();
         // Entries follow all the offsets, in list order, each written by its own accept.
         record.accept(writer);
      }

      // The block is padded to 511 bytes before the entry count is written.
      short realLength = (short)((int)(writer.getOutput().getLength() - initPosition));
      // Example: if the offsets and entries took 200 bytes, 311 zero bytes follow, so for any
      // table that fits, the count starts 511 bytes after initPosition.
      if(realLength < 511) {
         int remainLen = 511 - realLength;
         writer.writeBytes(new byte[remainLen]);
      } else {
         // A table of 511 bytes or more gets no padding; the overflow is printed and the count is
         // written straight after it.
         try {
            throw new Exception(SvgOptions.decodeString(""));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      try {
         BinaryUtils.writeByte(writer, this.getEntryCount());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void doEncode(InputReader reader) {
      reader.getStream().setPosition(reader.getStream().getLength() + 511L);

      try {
         // The count is read first, since it fixes how many offsets and records follow.
         this.setEntryCount(BinaryUtils.readShort(reader));
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Steps back to 512 bytes before the stream's end to read the body.
      reader.getStream().setPosition(reader.getStream().getLength() - 512L);

      short i;
      // The inclusive bound reads count + 1 offsets, which includes the extra closing offset; a
      // count of 2 reads 3.
      for(i = 0; i <= this.getEntryCount(); ++i) {
         try {
            msArrayList.add(this.getOffsets(), Long.valueOf(BinaryUtils.readUnsignedInt(reader)));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Then exactly count records are decoded, starting where the offsets ended.
      for(i = 0; i < this.getEntryCount(); ++i) {
         ShortRecord record = new ShortRecord();
         record.encode(reader);
         msArrayList.add(this.getEntries(), record);
      }

   }
}
