/*
 * Captures one block of a stream as raw bytes. read peeks at a short type code, works out the
 * block's whole length from it, then rewinds to where the block began and copies that many bytes.
 * writeTo later emits the copied bytes unchanged.
 */
package com.spire.pdf.packages;

public class ByteBlock3 {
   private byte[] data;

   private ByteBlock3() {
   }

   private static int nextIndex(int value) {
      return value + 1;
   }

   public static ByteBlock3 read(StreamReader reader, int count) {
      ByteBlock3 byteBlock = new ByteBlock3();
      long offset = reader.getStream().getPosition();
      int length;
      // Type 0 blocks are count + 1 bytes long, and type 3 blocks take their size from the
      // unsigned short that follows. Any other code throws IllegalStateException before any bytes
      // are copied.
      switch(reader.readShortValue()) {
      case 0:
         length = nextIndex(count);
         break;
      case 3:
         length = computeLength(reader);
         break;
      default:
         throw new IllegalStateException(EncodedStrings.decodeString(""));
      }

      // rewind so the whole block, header included, is read as raw bytes
      reader.getStream().setPosition(offset);
      byteBlock.data = reader.readBytes(length);
      return byteBlock;
   }

   private static int computeLength(StreamReader reader) {
      byte unsignedByte1 = 3;
      // The unsigned short just after the type code is read as a count of three-byte entries, and
      // 3 + 2 bytes are added to it. For example, a count of 4 gives 12 + 3 + 2 = 17 bytes.
      int unsignedShort = reader.readUnsignedShort() & 0xffff;
      int nonEmptyLabelLen = unsignedShort * 3;
      int checksumSize = 2;
      return nonEmptyLabelLen + unsignedByte1 + checksumSize;
   }

   public void writeTo(Emitter emitter) {
      emitter.write(this.data);
   }

   public int size() {
      return this.data.length;
   }

   public int byteLength() {
      return size();
   }

   /**
    * Works back from the last character, XORing it with 42 and the one before it with 55, and
    * keeps alternating. Which key a character gets depends on its distance from the end, not from
    * the start.
    */
   public static String unscramble(Object obj) {
      String string = (String)obj;
      int length = string.length();
      char[] res = new char[length];
      int i = length - 1;

      while(i >= 0) {
         int next = i - 1;
         res[i] = (char)(string.charAt(i) ^ 42);
         if (next < 0) {
            break;
         }

         i = next - 1;
         res[next] = (char)(string.charAt(next) ^ 55);
      }

      return new String(res);
   }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
