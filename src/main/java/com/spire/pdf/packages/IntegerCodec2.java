/*
 * Holds the codes 0, 1 and 2 and, when the class loads, binds itself to Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class IntegerCodec2 extends TypeRegistry4 {
   public static final int TWO_CODE = 2;
   public static final int ONE_CODE = 1;
   public static final int ZERO_CODE = 0;

   private IntegerCodec2() {
   }

   static {
      TypeRegistry4.register(new TypeBinding4(IntegerCodec2.class, Integer.class));
   }
}
