package com.spire.pdf.packages;

/**
 * The property table record of a shape (record type 0xF00B, OfficeArtFOPT): its instance is
 * the number of properties, and its table holds the properties and then the data of the
 * complex ones.
 */
public class TertiaryBox extends PdfNodeEncoder {
   private RecordTable6 table = new RecordTable6();

   public RecordTable6 getTable() {
      return this.table;
   }

   public void setTable(RecordTable6 table) {
      this.table = table;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      PackedHeader header = new PackedHeader();
      header.setLowBits((short) 3);
      header.setMidBits((short) this.table.getKids().size());
      header.setHighBits(0xF00B);
      long start = writer.getOutput().position();
      header.accept(writer);
      this.table.accept(writer);

      // rewrite the header now that the table's length is known
      long end = writer.getOutput().position();
      writer.getOutput().seek(start);
      header.setExtra(end - start - 8L);
      header.accept(writer);
      writer.getOutput().seek(end);
   }

   @Override
   public void doEncode(InputReader reader) {
      PackedHeader header = new PackedHeader();
      header.encode(reader);
      long end = reader.getSource().getPosition() + header.getExtra();
      this.table = new RecordTable6(0xF00B, header.getMidBits());
      this.table.encode(reader);
      reader.getSource().seek(end);
   }
}
