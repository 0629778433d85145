/*
 * A SelfTestBase started from main through runTest, with an empty execute and a title taken from a
 * decoded string. Three static byte arrays are encoded from decoded strings during class
 * initialisation, in declaration order.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class SampleApp extends SelfTestBase {
   private static byte[] firstBytes = Base64Codec2.encodeStringToBytes(ErrorMessages8.decodeXorString(""));

   @Override
   public void execute() throws IOException {
   }

   @Override
   public String getTitle() {
      return SignerBuilder.decodeString("");
   }

   public static void main(String[] args) {
      runTest(new SampleApp());
   }

   private static byte[] secondBytes = ByteCodec4.encodeStringToBytes(SignerBuilder.decodeString(""));

   private static byte[] thirdBytes = ByteCodec4.encodeStringToBytes(ErrorMessages8.decodeXorString(""));
}
