package com.spire.pdf.packages;

/**
 * Code page 20105, IA5 (the international reference version of ISO 646 as first published):
 * ASCII with the currency sign in place of the dollar sign. Characters it lacks are written as '?'.
 */
public class Ibm20105Encoding extends ByteCodec {
   private static final String ASCII = "$";
   private static final String NATIONAL = "\u00A4";

   public Ibm20105Encoding() {
      super(20105);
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
