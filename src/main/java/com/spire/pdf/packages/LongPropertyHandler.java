/*
 * Array record whose items are Long values, read with readUnsignedInt and written with writeInt
 * through BinaryUtils. Read and write failures are printed rather than thrown.
 */
package com.spire.pdf.packages;

public class LongPropertyHandler extends ArrayRecord {
   public LongPropertyHandler(long nRecSize) {
      super(nRecSize);
      this.setElementSize(0L);
   }

   @Override
   public void writeItem(PdfDataWriter writer, Object item) {
      try {
         BinaryUtils.writeInt(writer, (Long)item);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public Object readAuxItem(InputReader reader) {
      return null;
   }

   @Override
   public Object readItem(InputReader reader) {
      Long item = null;

      try {
         // On any exception the item stays null, so a null result means the read failed.
         item = BinaryUtils.readUnsignedInt(reader);
      } catch (Exception e) {
         item = null;
         e.printStackTrace();
      }

      return item;
   }

   /**
    * Aux items must be GlyphTableEntry instances; any other type fails with ClassCastException.
    * readAuxItem, by contrast, always yields null.
    */
   @Override
   public void writeAuxItem(PdfDataWriter writer, Object item) {
      ((GlyphTableEntry)item).writeTo(writer);
   }
}
