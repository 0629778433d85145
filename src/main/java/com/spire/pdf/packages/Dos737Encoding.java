package com.spire.pdf.packages;

/**
 * Code page 737, the DOS Greek code page: ASCII in the lower half, and Greek
 * letters, box-drawing characters and a few symbols in the upper half.
 * Characters it lacks are written as '?'.
 */
public class Dos737Encoding extends Cp720Encoding {
   /** The characters of the bytes 0x80 to 0xFF. */
   private static final String UPPER_HALF = ""
         + "\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398"
         + "\u0399\u039A\u039B\u039C\u039D\u039E\u039F\u03A0"
         + "\u03A1\u03A3\u03A4\u03A5\u03A6\u03A7\u03A8\u03A9"
         + "\u03B1\u03B2\u03B3\u03B4\u03B5\u03B6\u03B7\u03B8"
         + "\u03B9\u03BA\u03BB\u03BC\u03BD\u03BE\u03BF\u03C0"
         + "\u03C1\u03C3\u03C2\u03C4\u03C5\u03C6\u03C7\u03C8"
         + "\u2591\u2592\u2593\u2502\u2524\u2561\u2562\u2556"
         + "\u2555\u2563\u2551\u2557\u255D\u255C\u255B\u2510"
         + "\u2514\u2534\u252C\u251C\u2500\u253C\u255E\u255F"
         + "\u255A\u2554\u2569\u2566\u2560\u2550\u256C\u2567"
         + "\u2568\u2564\u2565\u2559\u2558\u2552\u2553\u256B"
         + "\u256A\u2518\u250C\u2588\u2584\u258C\u2590\u2580"
         + "\u03C9\u03AC\u03AD\u03AE\u03CA\u03AF\u03CC\u03CD"
         + "\u03CB\u03CE\u0386\u0388\u0389\u038A\u038C\u038E"
         + "\u038F\u00B1\u2265\u2264\u03AA\u03AB\u00F7\u2248"
         + "\u00B0\u2219\u00B7\u221A\u207F\u00B2\u25A0\u00A0"
;

   public Dos737Encoding() {
      super(737, UPPER_HALF);
   }
}
