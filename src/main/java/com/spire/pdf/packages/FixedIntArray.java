/*
 * Fixed-length int array with zeroing, whole-array copy and an encoded setter; the length set at
 * construction never changes.
 */
package com.spire.pdf.packages;

public class FixedIntArray {
   private int[] values;
   private int length;

   public FixedIntArray(int length) {
      this.length = length;
      this.values = new int[length];
      this.clear();
   }

   public void setAt(int index, int value) {
      this.values[index] = value;
   }

   public void clear() {
      for(int index = 0; index < this.length; index++) {
         this.values[index] = 0;
      }
   }

   public FixedIntArray copy() {
      FixedIntArray result = new FixedIntArray(this.length);
      System.arraycopy(this.values, 0, result.values, 0, this.length);
      return result;
   }

   public int get(int index) {
      return this.values[index];
   }

   public void copyFrom(FixedIntArray other) {
      // Copies this array's length of elements, so other must be at least as long.
      System.arraycopy(other.values, 0, this.values, 0, this.length);
   }

   public void setEncoded(int index, int shift, int addend) {
      // Stores shift shifted left by itself, plus addend; shift 2 and addend 1 give (2 << 2) + 1 =
      // 9.
      this.values[index] = (shift << shift) + addend;
   }

   public int size() {
      return this.length;
   }
}
