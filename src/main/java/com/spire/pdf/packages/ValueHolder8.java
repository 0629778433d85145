/*
 * Holds one public, replaceable object reference; toString forwards to it and throws
 * NullPointerException when the value is null.
 */
package com.spire.pdf.packages;

public class ValueHolder8 {
   public Object value;

   public ValueHolder8(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return this.value.toString();
   }
}
