/*
 * Exposes a byte array as BytePair2 content; the array is stored and returned as is, so changes
 * made by either side are shared.
 */
package com.spire.pdf.packages;

public class ByteContent implements BytePair2 {
   public byte[] bytes;

   public ByteContent(byte[] bytes) {
      this.bytes = bytes;
   }

   public byte[] getBytes() {
      return this.bytes;
   }
}
