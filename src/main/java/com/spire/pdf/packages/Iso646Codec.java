package com.spire.pdf.packages;

/**
 * The seven-bit national variants of ASCII (ISO 646): each replaces some ASCII signs
 * by its own characters, the replaced signs (ascii) and their national characters
 * (national) standing at the same index.
 */
final class Iso646Codec {
   private Iso646Codec() {
   }

   static byte encode(char ch, String ascii, String national) {
      int i = national.indexOf(ch);
      if (i >= 0) {
         return (byte) ascii.charAt(i);
      }
      return ch < 0x80 && ascii.indexOf(ch) < 0 ? (byte) ch : (byte) '?';
   }

   static char decode(byte b, String ascii, String national) {
      int c = b & 0x7F;
      int i = ascii.indexOf(c);
      return i >= 0 ? national.charAt(i) : (char) c;
   }
}
