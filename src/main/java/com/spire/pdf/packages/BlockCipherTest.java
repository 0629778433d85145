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
      BlockCipher cipher = new BlockCipher(new ChronologyRules(), 10);
      if (cipher.getBlockSize() != 10) {
         fail(StringDecoder.decode(""));
      }

      if (cipher.getAlgorithm() != encoder.getAlgorithm()) {
         fail(ColorPair.decode(""));
      }

      cipher.process(new byte[10], 0);
      encoder = new DefaultCodec7();
      cipher = new BlockCipher(new DefaultCodec7(), 20);
      if (cipher.getBlockSize() != 20) {
         fail(StringDecoder.decode(""));
      }

      if (cipher.getAlgorithm() != encoder.getAlgorithm()) {
         fail(ColorPair.decode(""));
      }

      cipher.process(new byte[20], 0);

      try {
         new BlockCipher((BlockCipher)null, 20);
         fail(StringDecoder.decode(""));
      } catch (IllegalArgumentException e) {
      }

      try {
         new BlockCipher(new ChronologyRules(), 50);
         fail(ColorPair.decode(""));
      } catch (IllegalArgumentException e) {
      }

   }
}
