/*
 * Defines six int constants, 0 to 5, and its static block registers the class with Integer as the
 * value type in TypeRegistry4 when the class initializes.
 */
package com.spire.pdf.packages;

public final class IntegerTagTypes {
   /**
    * These are compile-time constants, so code that only reads them gets the values inlined and
    * does not by itself trigger the registration.
    */
   public static final int VALUE_ONE = 1;
   public static final int VALUE_FIVE = 5;
   public static final int VALUE_TWO = 2;
   public static final int VALUE_FOUR = 4;
   public static final int VALUE_ZERO = 0;
   public static final int VALUE_THREE = 3;

   static {
      TypeRegistry4.register(new TypeRegistration(IntegerTagTypes.class, Integer.class));
   }
}
