package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Code page 720, the DOS Arabic code page: ASCII in the lower half, and Arabic letters,
 * box-drawing characters, a few accented Latin letters and symbols in the upper half.
 * Characters it lacks are written as '?'.
 */
public class Cp720Encoding extends ByteCodec {
   /** The characters of the bytes 0x80 to 0xFF. */
   private static final String UPPER_HALF = ""
         + "\u0080\u0081\u00E9\u00E2\u0084\u00E0\u0086\u00E7"
         + "\u00EA\u00EB\u00E8\u00EF\u00EE\u008D\u008E\u008F"
         + "\u0090\u0651\u0652\u00F4\u00A4\u0640\u00FB\u00F9"
         + "\u0621\u0622\u0623\u0624\u00A3\u0625\u0626\u0627"
         + "\u0628\u0629\u062A\u062B\u062C\u062D\u062E\u062F"
         + "\u0630\u0631\u0632\u0633\u0634\u0635\u00AB\u00BB"
         + "\u2591\u2592\u2593\u2502\u2524\u2561\u2562\u2556"
         + "\u2555\u2563\u2551\u2557\u255D\u255C\u255B\u2510"
         + "\u2514\u2534\u252C\u251C\u2500\u253C\u255E\u255F"
         + "\u255A\u2554\u2569\u2566\u2560\u2550\u256C\u2567"
         + "\u2568\u2564\u2565\u2559\u2558\u2552\u2553\u256B"
         + "\u256A\u2518\u250C\u2588\u2584\u258C\u2590\u2580"
         + "\u0636\u0637\u0638\u0639\u063A\u0641\u00B5\u0642"
         + "\u0643\u0644\u0645\u0646\u0647\u0648\u0649\u064A"
         + "\u2261\u064B\u064C\u064D\u064E\u064F\u0650\u2248"
         + "\u00B0\u2219\u00B7\u221A\u207F\u00B2\u25A0\u00A0"
;

   private final String upperHalf;
   private final HashMap<Character, Byte> charToByte = new HashMap<Character, Byte>();

   public Cp720Encoding() {
      this(720, UPPER_HALF);
   }

   /** A DOS code page with ASCII in the lower half and the given characters in the upper half. */
   protected Cp720Encoding(int codePage, String upperHalf) {
      super(codePage);
      this.upperHalf = upperHalf;
      for (int i = 0; i < upperHalf.length(); i++) {
         charToByte.put(upperHalf.charAt(i), (byte) (0x80 + i));
      }
   }

   @Override
   public byte encodeChar(char ch) {
      if (ch < 0x80) {
         return (byte) ch;
      }
      Byte b = charToByte.get(ch);
      return b != null ? b.byteValue() : (byte) '?';
   }

   @Override
   public char decodeByte(byte b) {
      int i = b & 0xFF;
      return i < 0x80 ? (char) i : upperHalf.charAt(i - 0x80);
   }
}
