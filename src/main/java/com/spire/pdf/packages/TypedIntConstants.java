/*
 * Integer constants 0 to 12 in a class that cannot be instantiated; its static block registers
 * this class with Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class TypedIntConstants extends TypeRegistry4 {
   public static final int ZERO = 0;
   public static final int ONE = 1;
   public static final int TWO = 2;
   public static final int THREE = 3;
   public static final int FOUR = 4;
   public static final int FIVE = 5;
   public static final int SIX = 6;
   public static final int SEVEN = 7;
   public static final int EIGHT = 8;
   public static final int NINE = 9;
   public static final int TEN = 10;
   public static final int ELEVEN = 11;
   public static final int TWELVE = 12;

   private TypedIntConstants() {
   }

   static {
      // Runs only at class initialization, and reading a constant such as ONE does not trigger it,
      // since compile-time constants are inlined.
      TypeRegistry4.register(new TypeDescriptor(TypedIntConstants.class, Integer.class));
   }
}
