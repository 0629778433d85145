/*
 * Lazy tree whose cursors are IntValueOpList instances built with 1, and which reports a chunk
 * size of 1.
 */
package com.spire.pdf.packages;

public class TableIterator extends LazyTree<IntValueOp> {
   private static final int KIND_OTHER = 0;
   public static final int KIND_DEFAULT = 0;
   private static final int DEPTH = 1;

   public TableIterator(AnnotationSettings settings, int offset, boolean flag) {
      super(settings, offset, flag);
   }

   @Override
   public LazyIndexedList<IntValueOp> createCursor(AnnotationSettings settings) {
      return new IntValueOpList(settings, 1);
   }

   @Override
   public int getChunkSize() {
      return 1;
   }
}
