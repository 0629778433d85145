package com.spire.pdf.packages;

/**
 * Code page 20106, IA5 German (ISO 646 German): ASCII with eight of its signs
 * standing for German letters and the section sign. Characters it lacks are written as '?'.
 */
public class Cp20106Encoding extends ByteCodec {
   private static final String ASCII = "@[\\]{|}~";
   private static final String NATIONAL = "\u00A7\u00C4\u00D6\u00DC\u00E4\u00F6\u00FC\u00DF";

   public Cp20106Encoding() {
      super(20106);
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
