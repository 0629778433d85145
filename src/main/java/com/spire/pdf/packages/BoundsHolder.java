/*
 * Mutable holder that pairs a ValueHolder3 with two int values; the accessors only store and
 * return the fields, with no checks.
 */
package com.spire.pdf.packages;

public class BoundsHolder {
   private ValueHolder3 holder;
   private int secondValue;
   private int firstValue;

   public void setHolder(ValueHolder3 holder) {
      this.holder = holder;
   }

   public ValueHolder3 getHolder() {
      return this.holder;
   }

   public void setSecondValue(int value) {
      this.secondValue = value;
   }

   public int getSecondValue() {
      return this.secondValue;
   }

   public int getFirstValue() {
      return this.firstValue;
   }

   public void setFirstValue(int value) {
      this.firstValue = value;
   }
}
