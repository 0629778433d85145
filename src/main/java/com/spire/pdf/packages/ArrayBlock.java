/*
 * Block that hands its stored points to a content processor as a triangle list, then runs the
 * inherited visit. It reports a fixed available figure of 88.
 */
package com.spire.pdf.packages;

public final class ArrayBlock extends IndexedRecordBlock {
   public ArrayBlock() {
   }

   public ArrayBlock(Point7[] items, IntRect header) {
      this.items = items;
      this.header = header;
   }

   public int available() {
      return 88;
   }

   /**
    * The items go to the processor before super.visit, so the triangles are added ahead of
    * whatever the base class does with the same processor, context and index.
    */
   public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
      processor.addTriangleList(this.items);
      super.visit(processor, context, index);
   }
}
