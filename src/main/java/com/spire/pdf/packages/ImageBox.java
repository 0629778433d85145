package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The container record of a group of shapes (record type 0xF003, OfficeArtSpgrContainer): one
 * entry for each shape or nested group it holds, in drawing order.
 */
public class ImageBox extends PdfNodeEncoder {
   private PackedHeader headerBox = new PackedHeader();
   private final List<Object> children = new ArrayList<Object>();

   /** The record header that starts this container. */
   public static Box create() {
      return newHeader();
   }

   public static Box newHeader() {
      Box header = new Box();
      header.setVersion((short) 15);
      header.setInstance((short) 0);
      header.setRecordType(0xF003);
      return header;
   }

   /** The entries of the group: each holds a shape or a nested group. */
   public List<Object> getChildren() {
      return this.children;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      this.headerBox = newHeader().toPackedHeader();
      long start = writer.getOutput().position();
      this.headerBox.accept(writer);
      for (Object child : this.children) {
         ((EncodableRecord) child).accept(writer);
      }

      // rewrite the header now that the total length is known
      long end = writer.getOutput().position();
      writer.getOutput().seek(start);
      this.headerBox.setExtra(end - start - 8L);
      this.headerBox.accept(writer);
      writer.getOutput().seek(end);
   }

   @Override
   public void doEncode(InputReader reader) {
      if (!Box.matches(newHeader(), reader)) {
         throw new PdfException2(ErrorMessages7.decrypt(""));
      }
      this.headerBox.encode(reader);
      InputSource source = reader.getSource();
      long end = source.getPosition() + this.headerBox.getExtra();
      this.children.clear();
      while (source.getPosition() + 8L <= end) {
         long start = source.getPosition();
         PackedHeader next = new PackedHeader();
         next.readFrom(reader);
         source.seek(start);
         BoxFactory entry = new BoxFactory();
         entry.encode(reader);
         if (entry.getBox() != null) {
            this.children.add(entry);
         } else {
            // a record the group does not keep: step over it
            source.seek(start + 8L + next.getExtra());
         }
      }
      source.seek(end);
   }
}
