package com.spire.pdf.packages;

/**
 * Code page 20107, IA5 Swedish (ISO 646 Swedish for names): ASCII with eleven of its
 * signs standing for Swedish letters and the currency sign. Characters it lacks are written as '?'.
 */
public class Cp20107Encoding extends ByteCodec {
   private static final String ASCII = "$@[\\]^`{|}~";
   private static final String NATIONAL = "\u00A4\u00C9\u00C4\u00D6\u00C5\u00DC\u00E9\u00E4\u00F6\u00E5\u00FC";

   public Cp20107Encoding() {
      super(20107);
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
