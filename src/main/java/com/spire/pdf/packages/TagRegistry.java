/*
 * Each code packs the four ASCII letters of a chunk type big-endian; for example, IHDR is
 * 0x49484452 = 1229472850. NONE is 0, which is not a four-letter code. The private constructor
 * prevents instances, and the static block registers the class with TypeRegistry4, paired with
 * Integer.class, when the class is first initialized.
 */
package com.spire.pdf.packages;

// PNG chunk type codes.
public final class TagRegistry extends TypeRegistry4 {
   public static final int HIST = 1749635924;
   public static final int TEXT = 1950701684;
   public static final int NONE = 0;
   public static final int IDAT = 1229209940;
   public static final int PLTE = 1347179589;
   public static final int ZTXT = 2052348020;
   public static final int IEND = 1229278788;
   public static final int IHDR = 1229472850;
   public static final int GAMA = 1732332865;
   public static final int CHRM = 1665684045;
   public static final int PHYS = 1883789683;
   public static final int SBIT = 1933723988;
   public static final int TRNS = 1951551059;
   public static final int BKGD = 1649100612;
   public static final int TIME = 1950960965;

   private TagRegistry() {
   }

   static {
      TypeRegistry4.register(new ObjectTypeRegistry(TagRegistry.class, Integer.class));
   }
}
