/*
 * Reads and writes a fixed binary record: a LongPairRecord header, then an unsigned 16-bit
 * version, then three unsigned 32-bit fields, of which only the middle one is kept, as timestamp.
 */
package com.spire.pdf.packages;

public class VersionedRecord2 extends PdfNodeEncoder {
   public int version;
   private long timestamp;
   public LongPairRecord header = new LongPairRecord();

   @Override
   public void read(InputReader reader) {
      this.header.encode(reader);

      // Each field read sits in its own try, so a failing read is printed and skipped. That field
      // keeps its earlier value, and reading goes on to the next field.
      try {
         this.version = BinaryUtils.readUnsignedShort(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         BinaryUtils.readUnsignedInt(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         this.timestamp = BinaryUtils.readUnsignedInt(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         BinaryUtils.readUnsignedInt(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void write(PdfDataWriter writer) {
      this.header.accept(writer);

      try {
         BinaryUtils.writeShort(writer, this.version);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The two unkept fields are written as zero, so a record that is read and then written loses
      // whatever they held.
      try {
         BinaryUtils.writeInt(writer, 0L);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         BinaryUtils.writeInt(writer, this.timestamp);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         BinaryUtils.writeInt(writer, 0L);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
