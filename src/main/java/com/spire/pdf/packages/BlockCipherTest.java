/*
 * Self-test started from main through runSelfTest. For two wrapped types, ShortenedDigest must
 * report the size given to its constructor and the wrapped object's byte length, and must then
 * process a zeroed block of that size. A null wrapped object and a size of 50 must each raise
 * IllegalArgumentException.
 */
package com.spire.pdf.packages;

public class BlockCipherTest extends SelfTestBase {
   public static void main(String[] args) {
      runSelfTest(new BlockCipherTest());
   }

   @Override
   public String getDescription() {
      return StringDecoder.decode("");
   }

   @Override
   public void runTest() {
      BlockCipher encoder = new ChronologyRules();
      ShortenedDigest cipher = new ShortenedDigest(new ChronologyRules(), 10);
      if (cipher.getBlockSize() != 10) {
         fail(StringDecoder.decode(""));
      }

      if (cipher.getByteLength() != encoder.getByteLength()) {
         fail(ColorPair.decode(""));
      }

      cipher.process(new byte[10], 0);
      encoder = new DefaultCodec7();
      cipher = new ShortenedDigest(new DefaultCodec7(), 20);
      if (cipher.getBlockSize() != 20) {
         fail(StringDecoder.decode(""));
      }

      if (cipher.getByteLength() != encoder.getByteLength()) {
         fail(ColorPair.decode(""));
      }

      cipher.process(new byte[20], 0);

      try {
         // The empty catch is the passing path; fail runs only if construction does not throw.
         new ShortenedDigest((BlockCipher)null, 20);
         fail(StringDecoder.decode(""));
      } catch (IllegalArgumentException e) {
      }

      try {
         new ShortenedDigest(new ChronologyRules(), 50);
         fail(ColorPair.decode(""));
      } catch (IllegalArgumentException e) {
      }

   }
}
