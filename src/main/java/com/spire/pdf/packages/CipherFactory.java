/*
 * Derives keys and IVs by repeatedly hashing the password, salt and iteration count that
 * PbeCipherEngineB holds, using the digest object passed to the constructor. Each public method
 * turns its bit sizes into bytes and checks that the requested bytes fit in one digest output. It
 * then runs buildKeyBytes and slices the result, with the key taken from byte 0 and the IV right
 * after it.
 */
package com.spire.pdf.packages;

public class CipherFactory extends PbeCipherEngineB {
   private final BlockCipher digest;

   public CipherFactory(BlockCipher digest) {
      super(digest);
      this.digest = digest;
   }

   // Hashes password and salt, then re-hashes the result for the remaining iterations.
   private byte[] buildKeyBytes() {
      // One buffer holds each round's output and is fed back in as the next round's input. An
      // iteration count of 1 or less leaves the first hash as the result, and a count of 3 gives
      // the first hash plus two rehashes.
      byte[] result = new byte[this.digest.getDigestSize()];
      this.digest.update(getPassword(), 0, getPassword().length);
      this.digest.update(getSalt(), 0, getSalt().length);
      this.digest.doFinal(result, 0);

      int next;
      for(int round = 1; round < this.getIterationCount(); round = next) {
         this.digest.update(result, 0, result.length);
         next = round + 1;
         this.digest.doFinal(result, 0);
      }

      return result;
   }

   @Override
   @Deprecated
   public CipherParameters2 createKeyPair(int keySize, int ivSize) {
      // Integer division turns bits into bytes, so 100 bits becomes 12 bytes.
      keySize /= 8;
      int ivBytes = ivSize / 8;
      // With a 20-byte digest, a 128-bit key and a 32-bit IV need 16 + 4 = 20 bytes and pass; a
      // 64-bit IV would need 24 bytes and throws ArgumentException.
      if (keySize + ivBytes > this.digest.getDigestSize()) {
         throw new ArgumentException(StringUtils2.concatAll(ConfigState2.decode(""), IntegerHelper.toDecimalString(keySize + ivBytes), BitmapWriter2.unscramble("")));
      } else {
         byte[] keyBytes = this.buildKeyBytes();
         // The IV is read from the same buffer at offset keySize for ivBytes bytes, so it starts
         // where the key ends and the two do not overlap.
         return new ParametersWithIV(new KeyParameter(keyBytes, 0, keySize), keyBytes, keySize, ivBytes);
      }
   }

   @Override
   @Deprecated
   public CipherParameters2 createKey(int keySize) {
      return this.createKeyOfBits(keySize);
   }

   @Override
   public CipherParameters2 createKeyOfBits(int keySize) {
      keySize /= 8;
      if (keySize > this.digest.getDigestSize()) {
         throw new ArgumentException(StringUtils2.concatAll(ConfigState2.decode(""), IntegerHelper.toDecimalString(keySize), BitmapWriter2.unscramble("")));
      } else {
         byte[] keyBytes = this.buildKeyBytes();
         return new KeyParameter(keyBytes, 0, keySize);
      }
   }

   public CipherParameters2 createCipherKey(String algorithm, int keySize) {
      keySize /= 8;
      if (keySize > this.digest.getDigestSize()) {
         throw new ArgumentException(StringUtils2.concatAll(ConfigState2.decode(""), IntegerHelper.toDecimalString(keySize), BitmapWriter2.unscramble("")));
      } else {
         // KeyFactory2 builds the key parameter for the named algorithm from the first keySize
         // bytes.
         return KeyFactory2.createKeyParameter(algorithm, this.buildKeyBytes(), 0, keySize);
      }
   }

   public CipherParameters2 createKeyPairFromText(String algorithm, int keySize, int ivSize) {
      keySize /= 8;
      ivSize /= 8;
      if (keySize + ivSize > this.digest.getDigestSize()) {
         throw new ArgumentException(StringUtils2.concatAll(ConfigState2.decode(""), IntegerHelper.toDecimalString(keySize + ivSize), BitmapWriter2.unscramble("")));
      } else {
         byte[] keyBytes = this.buildKeyBytes();
         KeyParameter key = KeyFactory2.createKeyParameter(algorithm, keyBytes, 0, keySize);
         return new ParametersWithIV(key, keyBytes, keySize, ivSize);
      }
   }
}
