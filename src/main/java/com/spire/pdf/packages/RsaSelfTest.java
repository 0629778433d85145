/*
 * Self-test that checks Cramer-Shoup encryption round trips over ten random values. Each
 * encryption builds a fresh key pair and stores it in randomKeyPair, which the following
 * decryption reads, so every encrypt must be followed by its own decrypt before the next encrypt.
 * Each value is checked four ways: direct, with a label, and both again after turning the
 * ciphertext into bytes and back.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RsaSelfTest extends CipherConfig {
   private static final BigInteger ONE = BigInteger.valueOf(1L);
   private static final SecureRandom randInternal = new SecureRandom();
   /**
    * Replaced by every encrypt call and read by decrypt; its first part is used to encrypt and its
    * second to decrypt.
    */
   private NodePair2 randomKeyPair;

   private BigInteger decryptPlain(CipherMessage message) {
      return this.decrypt(message, null);
   }

   // Generates a fresh key pair and encrypts the value, optionally with a label.
   private CipherMessage encrypt(BigInteger value, String label) {
      KeyPairBuilder builder = new KeyPairBuilder();
      BigIntConstants generator = new BigIntConstants();
      generator.initialize(2048, 1, randInternal);
      ProjectivePoint point = generator.generatePoint(CurveDomain.DOMAIN);
      builder.init(new KeyGenParams(randInternal, point));
      this.randomKeyPair = builder.build();
      CramerShoupCipher cipher = new CramerShoupCipher();
      // A non-null label selects initWithLabel; decrypt makes the same choice, so the label passed
      // to both must match.
      if (label != null) {
         cipher.initWithLabel(true, this.randomKeyPair.getFirst(), label);
      } else {
         cipher.init(true, this.randomKeyPair.getFirst());
      }

      return cipher.encryptBlock(value);
   }

   private BigInteger roundTripLabelBytes(BigInteger value, String label) {
      // Rebuilding a CipherMessage from toBytes checks that the byte form carries everything
      // decryption needs.
      byte[] bytes = this.encrypt(value, label).toBytes();
      return this.decrypt(new CipherMessage(bytes), label);
   }

   private BigInteger roundTripPlain(BigInteger value) {
      return this.decryptPlain(this.encryptPlain(value));
   }

   private BigInteger roundTripLabel(BigInteger value, String label) {
      return this.decrypt(this.encrypt(value, label), label);
   }

   private CipherMessage encryptPlain(BigInteger value) {
      return this.encrypt(value, null);
   }

   private BigInteger roundTripPlainBytes(BigInteger value) {
      byte[] bytes = this.encryptPlain(value).toBytes();
      return this.decryptPlain(new CipherMessage(bytes));
   }

   public static void main(String[] args) {
      runSelfTest(new RsaSelfTest());
   }

   private BigInteger decrypt(CipherMessage message, String label) {
      CramerShoupCipher cipher = new CramerShoupCipher();
      if (label != null) {
         cipher.initWithLabel(false, this.randomKeyPair.getSecond(), label);
      } else {
         cipher.init(false, this.randomKeyPair.getSecond());
      }

      BigInteger result;
      // A CipherException is printed and turned into a null result, which the equality checks in
      // runTest then count as a mismatch.
      try {
         result = cipher.decryptBlock(message);
      } catch (CipherException e) {
         result = null;
         e.printStackTrace();
      }

      return result;
   }

   @Override
   public void runTest() throws Exception {
      // Random values are drawn between one and the domain order minus one.
      BigInteger upper = CurveDomain.DOMAIN.getOrder().subtract(ONE);
      int round = 0;

      int current;
      // round is set to current plus one before current increments, so both advance together and
      // the body runs exactly ten times.
      for(current = 0; round < 10; ++current) {
         BigInteger value = BigIntegers2.randomRange(ONE, upper, randInternal);
         BigInteger plain = this.roundTripPlain(value);
         BigInteger labelled = this.roundTripLabel(value, PdfStreamReader.decode(""));
         BigInteger plainBytes = this.roundTripPlainBytes(value);
         BigInteger labelledBytes = this.roundTripLabelBytes(value, IllegalLayoutException.decodeString(""));
         // Any one of the four results differing from the input fails the test.
         if (!value.equals(plain) || !value.equals(labelled) || !value.equals(plainBytes) || !value.equals(labelledBytes)) {
            this.fail(PdfStreamReader.decode(""));
         }

         round = current + 1;
      }

   }

   @Override
   public String getTitle() {
      return IllegalLayoutException.decodeString("");
   }
}
