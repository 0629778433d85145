package com.spire.pdf.packages;

/**
 * Code page 20108, IA5 Norwegian (ISO 646 Norwegian): ASCII with six of its signs standing for
 * the Norwegian letters and the tilde for the overline. Characters it lacks are written as '?'.
 */
public class Ibm20108Encoding extends ByteCodec {
   private static final String ASCII = "[\\]{|}~";
   private static final String NATIONAL = "\u00C6\u00D8\u00C5\u00E6\u00F8\u00E5\u203E";

   public Ibm20108Encoding() {
      super(20108);
   }

   @Override
   public byte encodeChar(char ch) {
      return Iso646Codec.encode(ch, ASCII, NATIONAL);
   }

   @Override
   public char decodeByte(byte b) {
      return Iso646Codec.decode(b, ASCII, NATIONAL);
   }
}
