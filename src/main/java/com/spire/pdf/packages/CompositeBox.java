/*
 * Writes and reads a container record made of a fixed header followed by up to six optional child
 * boxes. doAccept emits the header, then each non-null child in a fixed order, then seeks back to
 * rewrite the header with the byte count of what followed. doEncode checks the header, then for
 * each child in the same order tests the next header and, on a match, creates and decodes that
 * child. Both methods must keep this child order, or written output will not read back.
 */
package com.spire.pdf.packages;

public class CompositeBox extends PdfNodeEncoder {
   public ObjectFactory2 infoBox;
   public FinalBox finalBox;
   public ImageBox tableBox;
   public BoxFactory colorBox;
   public DimensionBox dimensionBox;
   public DataBox dataBox;
   public PackedHeader headerBox = new PackedHeader();

   /**
    * Builds a new header on every call with version 15, instance 0 and record type 61442; doAccept
    * writes it and doEncode compares the incoming header against it.
    */
   public static Box createHeader() {
      Box header = new Box();
      header.setVersion((short)15);
      header.setInstance((short)0);
      header.setRecordType(61442);
      return header;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      // Replaced on every write, so a header read earlier by doEncode is never the one written
      // out.
      this.headerBox = createHeader().toPackedHeader();
      // Remembers where the header starts so it can be overwritten once the children's length is
      // known.
      long start = writer.getOutput().position();
      this.headerBox.accept(writer);
      if (this.dimensionBox != null) {
         this.dimensionBox.accept(writer);
      }

      if (this.infoBox != null) {
         this.infoBox.accept(writer);
      }

      if (this.tableBox != null) {
         this.tableBox.accept(writer);
      }

      if (this.dataBox != null) {
         this.dataBox.accept(writer);
      }

      if (this.colorBox != null) {
         this.colorBox.accept(writer);
      }

      if (this.finalBox != null) {
         try {
            this.finalBox.accept(writer);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // rewrite the header now that the total length is known
      long end = writer.getOutput().position();
      writer.getOutput().seek(start);
      // The 8 subtracted is the header's own size, so extra counts only the children: a header at
      // 1000 followed by 100 child bytes ends at 1108 and stores 100. The output must allow
      // seeking back.
      this.headerBox.setExtra(end - start - 8L);
      this.headerBox.accept(writer);
      // Restores the position so later writes follow this record instead of landing on top of it.
      writer.getOutput().seek(end);
   }

   @Override
   public void doEncode(InputReader reader) {
      try {
         // The exception for a header mismatch is caught just below, so decoding goes on after the
         // trace is printed.
         if (!Box.matches(createHeader(), reader)) {
            throw new Exception(FontCacheStore.decodeString(""));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.headerBox.encode(reader);

      try {
         if (Box.matches(DimensionBox.newHeader(), reader)) {
            this.dimensionBox = new DimensionBox();
            this.dimensionBox.encode(reader);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (Box.matches(ObjectFactory2.newHeader(), reader)) {
            this.infoBox = new ObjectFactory2();
            this.infoBox.encode(reader);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (Box.matches(ImageBox.newHeader(), reader)) {
            this.tableBox = new ImageBox();
            this.tableBox.encode(reader);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (Box.matches(DataBox.newHeader(), reader)) {
            this.dataBox = new DataBox();
            this.dataBox.encode(reader);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // Unlike the other children, the header to match comes from BoxFactory.readBox on the
         // same reader rather than from a newHeader call.
         if (Box.matches(BoxFactory.readBox(reader), reader)) {
            this.colorBox = new BoxFactory();
            this.colorBox.encode(reader);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (Box.matches(FinalBox.newHeader(), reader)) {
            this.finalBox = new FinalBox();
            this.finalBox.encode(reader);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
