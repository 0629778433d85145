package com.spire.pdf.packages;

/**
 * Code page 20924, IBM EBCDIC Latin-1 with the euro (IBM 924): the layout of code page 1047
 * with the eight characters by which ISO 8859-15 differs from ISO 8859-1 in place of theirs.
 */
public class Cp20924Encoding extends CodePageBase {
   private static final String LATIN1 = "\u00A4\u00A6\u00A8\u00B4\u00B8\u00BC\u00BD\u00BE";
   private static final String LATIN9 = "\u20AC\u0160\u0161\u017D\u017E\u0152\u0153\u0178";

   private final Cp1047Encoding base = new Cp1047Encoding();

   public Cp20924Encoding() {
      super(20924);
   }

   @Override
   public byte encodeChar(char ch) {
      int i = LATIN9.indexOf(ch);
      if (i >= 0) {
         return base.encodeChar(LATIN1.charAt(i));
      }
      // the Latin-1 signs that Latin-9 replaced have no byte here
      return LATIN1.indexOf(ch) >= 0 ? base.encodeChar('?') : base.encodeChar(ch);
   }

   @Override
   public char decodeByte(byte b) {
      char ch = base.decodeByte(b);
      int i = LATIN1.indexOf(ch);
      return i >= 0 ? LATIN9.charAt(i) : ch;
   }
}
