/*
 * Self-test of padding schemes used by a buffered block cipher mode over AesEngine. For each
 * CipherAlgorithm, runCipherTest can check the bytes addPadding writes into two fixed buffers
 * against expected arrays. It then round-trips random inputs of every length from 1 to 199 bytes
 * through encryption and decryption. runAllTests also checks that DesEngine.init on a fresh 8-byte
 * array throws with a specific message, and runSelfTests checks that the mode never reports a
 * negative output size. Each check reports through the inherited fail, and main runs the whole set
 * through runTest.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class CipherSelfTest6 extends CipherConfig {
   public static void main(String[] args) {
      runTest(new CipherSelfTest6());
   }

   @Override
   public void runAllTests() {
      // Seeded with 20 zero bytes, then with the current time; SecureRandom.setSeed adds to the
      // existing seed rather than replacing it, so each run gets different test data.
      SecureRandom random = new SecureRandom(new byte[20]);
      random.setSeed(System.currentTimeMillis());
      this.runCipherTest(new DesEngine(), random, ByteCodec4.encodeStringToBytes(LiteralPool.decode("")), ByteCodec4.encodeStringToBytes(TestStrings.decode("")));
      DesEngine engine = new DesEngine();

      try {
         // The call must throw PdfException8; returning normally fails the test, and an exception
         // with another message fails it with the exception appended.
         engine.init(new byte[8]);
         this.fail(LiteralPool.decode(""));
      } catch (PdfException8 exception) {
         if(!TestStrings.decode("").equals(exception.getMessage())) {
            this.fail(new StringBuilder().insert(0, LiteralPool.decode("")).append(exception).toString());
         }
      }

      // Null expectations skip both padding-byte checks, so these algorithms are only
      // round-tripped.
      this.runCipherTest(new Rc4Engine(), random, (byte[])null, (byte[])null);
      this.runCipherTest(new NullEngine(), random, (byte[])null, (byte[])null);
      this.runCipherTest(new BlowfishEngine(), random, ByteCodec4.encodeStringToBytes(TestStrings.decode("")), ByteCodec4.encodeStringToBytes(LiteralPool.decode("")));
      // Only the three-byte padding case is checked here.
      this.runCipherTest(new CastEngine(), random, ByteCodec4.encodeStringToBytes(TestStrings.decode("")), (byte[])null);
      this.runCipherTest(new TwofishEngine(), random, ByteCodec4.encodeStringToBytes(LiteralPool.decode("")), ByteCodec4.encodeStringToBytes(TestStrings.decode("")));
      this.runSelfTests();
   }

   private void runSelfTests() {
      BlockCipherMode mode = new BlockCipherMode(new AesEngine(), new DesEngine());
      KeyParameter key = new KeyParameter(ByteCodec4.encodeStringToBytes(TestStrings.decode("")));

      int next = 0;
      int index = 0;

      while(true) {
         // Tests lengths from 0 up to twice the block size minus one in both directions, e.g. 0 to
         // 15 for a block size of 8; the mode is re-initialised before each pair of queries.
         if(next >= mode.getBlockSize() * 2) {
            return;
         }

         mode.init(true, key);
         if(mode.getUpdateOutputSize(index) < 0) {
            this.fail((new StringBuilder()).insert(0, LiteralPool.decode("")).append(index).toString());
         }

         if(mode.getOutputSize(index) < 0) {
            this.fail((new StringBuilder()).insert(0, TestStrings.decode("")).append(index).toString());
         }

         mode.init(false, key);
         if(mode.getUpdateOutputSize(index) < 0) {
            this.fail((new StringBuilder()).insert(0, LiteralPool.decode("")).append(index).toString());
         }

         if(mode.getOutputSize(index) < 0) {
            this.fail((new StringBuilder()).insert(0, TestStrings.decode("")).append(index).toString());
         }

         next = index + 1;
         index = next;
      }
   }

   @Override
   public String getName() {
      return LiteralPool.decode("");
   }

   public void runCipherTest(CipherAlgorithm algorithm, SecureRandom random, byte[] expectedPadding, byte[] expectedFullPadding) {
      BlockCipherMode mode = new BlockCipherMode(new AesEngine(), algorithm);
      KeyParameter key = new KeyParameter(ByteCodec4.encodeStringToBytes(LiteralPool.decode("")));
      // Three 0xFF data bytes followed by five zero bytes; addPadding gets 3, the end of the data,
      // so the expected array shows exactly what the scheme writes after it.
      byte[] padded = new byte[]{(byte)-1, (byte)-1, (byte)-1, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
      if(expectedPadding != null) {
         algorithm.addPadding(padded, 3);
         if(!areEqual(padded, expectedPadding)) {
            this.fail((new StringBuilder()).insert(0, TestStrings.decode("")).append(algorithm.getAlgorithmName()).toString());
         }
      }

      int size = 1;
      if(expectedFullPadding != null) {
         byte[] fullPadded = new byte[8];
         // Same check on eight zero bytes, with 4 as the second argument.
         algorithm.addPadding(fullPadded, 4);
         if(!areEqual(fullPadded, expectedFullPadding)) {
            this.fail((new StringBuilder()).insert(0, LiteralPool.decode("")).append(algorithm.getAlgorithmName()).toString());
         }
      }

      int nextSize = 1;

      // size and nextSize both start at 1; each pass tests size bytes and the loop stops once
      // nextSize reaches 200, so lengths 1 to 199 are each tested once.
      while(nextSize != 200) {
         byte[] input = new byte[size];
         random.nextBytes(input);
         nextSize = size + 1;
         this.roundTripCheck(mode, algorithm, key, input);
         size = nextSize;
      }

   }

   private void roundTripCheck(BlockCipherMode mode, CipherAlgorithm algorithm, KeyParameter key, byte[] input) {
      // Eight bytes beyond the input are left for what doFinal adds; decrypted is exactly the
      // input length, so extra output has no room and missing output shows up as a mismatch.
      byte[] encrypted = new byte[input.length + 8];
      byte[] decrypted = new byte[input.length];

      try {
         mode.init(true, key);
         int encryptedLength = mode.processBytes(input, 0, input.length, encrypted, 0);
         // doFinal writes after what processBytes produced, so its count is added to give the full
         // ciphertext length used as the decrypt input.
         encryptedLength = encryptedLength + mode.doFinal(encrypted, encryptedLength);
         mode.init(false, key);
         int decryptedLength = mode.processBytes(encrypted, 0, encryptedLength, decrypted, 0);
         decryptedLength = decryptedLength + mode.doFinal(decrypted, decryptedLength);
         if(!areEqual(input, decrypted)) {
            this.fail((new StringBuilder()).insert(0, TestStrings.decode("")).append(input.length).append(LiteralPool.decode("")).append(algorithm.getAlgorithmName()).toString());
         }
      } catch (Exception exception) {
         this.fail((new StringBuilder()).insert(0, TestStrings.decode("")).append(exception.toString()).toString(), exception);
      }

   }
}
