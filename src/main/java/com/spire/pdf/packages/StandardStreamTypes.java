/*
 * Holds five integer constants from 0 to 4, and registers the class with TypeRegistry4 as
 * Integer-typed when the class is initialized.
 */
package com.spire.pdf.packages;

public final class StandardStreamTypes extends TypeRegistry4 {
   private StandardStreamTypes() {
   }

   public static final
   int NULL
         =
         0x0;
   public static final
   int UTF32
         =
         0x1;
   public static final
   int ASCII
         =
         0x2;
   public static final
   int UTF8
         =
         0x3;
   public static final
   int UTF16
         =
         0x4;

   static {
      TypeRegistry4.register(new TypeRegistration(StandardStreamTypes.class, Integer.class));
   }
}
