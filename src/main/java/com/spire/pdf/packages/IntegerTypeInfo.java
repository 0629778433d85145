/*
 * Type descriptor with default flags 2, a String filter type, decoded length 0 and options 32.
 */
package com.spire.pdf.packages;

public class IntegerTypeInfo extends StringTypeDescriptor {
   public IntegerTypeInfo() {
      this.defaultFlags = 2;
   }

   public RuntimeType2 getFilterType() {
      return TypeUtil.typeOf(String.class);
   }

   public int getDecodedLength() {
      return 0;
   }

   public int getOptions() {
      return 32;
   }
}
