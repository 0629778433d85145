/*
 * Yields the integers of each half-open range from computeStart(i) to computeEnd(i) for i from 0
 * to limit minus 1, skipping empty ranges; with ranges [3,5) and [7,8) it gives 3, 4, 7.
 */
package com.spire.pdf.packages;

public abstract class RangeIterator2 extends IntegerIterator {
   private final int limit;
   private int cursor;
   private int currentEnd;
   private int index = -1;

   public RangeIterator2(int limit) {
      this.limit = limit;
   }

   @Override
   public Integer nextValue() {
      // Does no bounds check, so hasNext must be called first to load the next range.
      return this.cursor++;
   }

   public abstract int computeEnd(int index);

   public abstract int computeStart(int index);

   @Override
   public boolean hasNext() {
      while(this.index < this.limit) {
         if (this.cursor < this.currentEnd) {
            return true;
         }

         ++this.index;
         if (this.index >= this.limit) {
            return false;
         }

         this.cursor = this.computeStart(this.index);
         this.currentEnd = this.computeEnd(this.index);
      }

      return false;
   }
}
