/*
 * Self-test for a CbcMac built on AesEngine, checked against a stored vector and for how it
 * handles an initial vector. runTest computes an 8-byte MAC of testPlaintext under testKey twice,
 * once in a single update and once split between single-byte and bulk updates, and fails unless
 * both equal testCiphertext. It then runs testCounterModeVectors, which compares MACs from fresh
 * two-engine CbcMac instances over a fixed message and key.
 */
package com.spire.pdf.packages;

public class CipherSelfTest3 extends CipherConfig {
   public static byte[] testKey = ByteCodec4.encodeStringToBytes(Visitable2.decodeText(""));
   public static byte[] testPlaintext = RsaKeyPairGenerator3.decodeString("").getBytes();
   public static byte[] testCiphertext = ByteCodec4.encodeStringToBytes(Visitable2.decodeText(""));

   public static void main(String[] args) {
      runSelfTest(new CipherSelfTest3());
   }

   @Override
   public String getName() {
      return RsaKeyPairGenerator3.decodeString("");
   }

   @Override
   public void runTest() {
      KeyParameter key = new KeyParameter(testKey);
      AesEngine engine = new AesEngine();
      MacAlgorithm mac = new CbcMac(engine);
      mac.init(key);
      mac.update(testPlaintext, 0, testPlaintext.length);
      // The result buffer is eight bytes long, and areEqual compares it with testCiphertext as a
      // whole.
      byte[] result = new byte[8];
      mac.doFinal(result, 0);
      if (!areEqual(result, testCiphertext)) {
         fail(RsaKeyPairGenerator3.decodeString("") + new String(ByteCodec4.encodeToBytes(testCiphertext)) + Visitable2.decodeText("") + new String(ByteCodec4.encodeToBytes(result)));
      }

      // Reset and init give the second pass the same starting state, so any mismatch comes only
      // from how the input was split.
      mac.reset();
      mac.init(key);

      // Feed the first half byte by byte and the rest as one block
      for(int i = 0; i != testPlaintext.length / 2; ++i) {
         mac.update(testPlaintext[i]);
      }

      // The bulk update takes whatever the byte loop left, so odd lengths are covered: a 9-byte
      // plaintext gives 4 single-byte updates and then one 5-byte update.
      mac.update(testPlaintext, testPlaintext.length / 2, testPlaintext.length - testPlaintext.length / 2);
      mac.doFinal(result, 0);
      if (!areEqual(result, testCiphertext)) {
         fail(RsaKeyPairGenerator3.decodeString("") + new String(ByteCodec4.encodeToBytes(testCiphertext)) + Visitable2.decodeText("") + new String(ByteCodec4.encodeToBytes(result)));
      }

      this.testCounterModeVectors();
   }

   private void testCounterModeVectors() {
      byte[] message = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};
      byte[] keyBytes = new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8};
      byte[] zeroIv = new byte[8];
      byte[] otherIv = new byte[]{5, 6, 7, 8, 1, 2, 3, 4};
      KeyParameter key = new KeyParameter(keyBytes);
      // The same key wrapped with an all-zero IV; the test requires this to give the same MAC as
      // the bare key.
      ParametersWithIV zeroIvParams = new ParametersWithIV(new KeyParameter(keyBytes), zeroIv);
      CbcMac mac = new CbcMac(new AesEngine(), new TwofishEngine());
      mac.init(key);
      mac.update(message, 0, message.length);
      byte[] plainResult = new byte[mac.getMacSize()];
      mac.doFinal(plainResult, 0);
      // Each case builds a new CbcMac, so no state carries over from the run before.
      mac = new CbcMac(new AesEngine(), new TwofishEngine());
      mac.init(zeroIvParams);
      mac.update(message, 0, message.length);
      byte[] zeroIvResult = new byte[mac.getMacSize()];
      mac.doFinal(zeroIvResult, 0);
      if (!ArrayUtils.areEqual(plainResult, zeroIvResult)) {
         fail(RsaKeyPairGenerator3.decodeString(""));
      }

      ParametersWithIV otherIvParams = new ParametersWithIV(new KeyParameter(keyBytes), otherIv);
      mac = new CbcMac(new AesEngine(), new TwofishEngine());
      mac.init(otherIvParams);
      mac.update(message, 0, message.length);
      byte[] otherIvResult = new byte[mac.getMacSize()];
      mac.doFinal(otherIvResult, 0);
      // A different IV must change the MAC, so an equal result counts as a failure.
      if (ArrayUtils.areEqual(plainResult, otherIvResult)) {
         fail(Visitable2.decodeText(""));
      }

   }
}
